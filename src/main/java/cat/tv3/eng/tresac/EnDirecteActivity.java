/*
 * Shows a list of live channels that is downloaded from an XML feed and opens the channel the user
 * picks in a player. The feed URL is read from shared preferences. onCreate, and onResume while no
 * list is held, start a DownloadXMLTask when the network is up. The task parses the feed off the
 * UI thread, stores the result in arrayDirectes and binds it to the ListView through
 * updateDadesLlistat. A bottom banner and an interstitial ad load only when an advertising
 * preference is on, and ad callbacks grow or collapse the banner's height.
 */
package cat.tv3.eng.tresac;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.EnDirecteListAdapter;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.EnDirecteCanal;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.objects.TV3Application;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;
import cat.tv3.mvp.MVPFSActivity;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;

public class EnDirecteActivity extends ActionBarActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    private ListView listView;
    private TextView txtTitol;
    /**
     * True from the task's onPreExecute until its onPostExecute or onCancelled; onResume checks it
     * so that no second download starts while one is running.
     */
    private boolean isLoadingData;
    private Resources mResources;
    private ProgressBar pbLoading;
    private SASBannerView mAdBannerViewInf;
    private SASInterstitialView mAdInterstitialView;
    /**
     * Stays null until a download returns a non-empty list; onResume retries while it is null, and
     * onItemClick indexes it by row position.
     */
    private ArrayList<EnDirecteCanal> arrayDirectes = null;


    @Override
    public void onStart() {
        super.onStart();
        // The Flurry session is opened here and closed in onStop, so it spans the time the
        // activity is visible.
        FlurryAgent.onStartSession(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with TrackingHelper.startActivity in onResume.
        TrackingHelper.stopActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();

        TrackingHelper.startActivity(this);

        // Retries the download when nothing has been loaded yet, for example after an offline
        // start. On first launch this is skipped because onCreate's execute() already ran
        // onPreExecute, which set isLoadingData before onResume.
        if((arrayDirectes == null) && !isLoadingData) {
            if (NetworkStatus.isInternetConnectionAvailable(this)) {
                pbLoading.setVisibility(View.VISIBLE);
                        /* Load in a background task the XML */
                try {
                    new DownloadXMLTask().execute();
                }
                catch (Exception ex) {
                }
            }
            else {
                // The offline alert appears only while the ESTAT_NO_CONNEXIO_NOTIFICAT flag is
                // false; once it is stored as true, later offline resumes only hide the spinner.
                // Nothing here resets the flag.
                boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
                if (!alertaConnexioMostrada) {
                    showAlertDialog(getResources().getString(R.string.no_network_title), getResources().getString(R.string.no_network_text), getResources().getString(R.string.no_network_button));
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
                }
                pbLoading.setVisibility(View.INVISIBLE);
            }
        }


        ADMS_Measurement _measure = ADMS_Measurement.sharedInstance( getApplication() );
        // The channel-list view is reported on every resume, whether or not a download starts.
        TrackingHelper.trackChannelList(_measure);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.en_directe);

        isLoadingData = false;
        mResources = getResources();
        // mResources and mContext are set before the network check below and before any task can
        // call getDadesLlistat, which reads mResources.
        mContext = this;

        txtTitol = (TextView) findViewById(R.id.lbl_en_directe_titol);


        //------ PUBLICITAT ------
        mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_graella);
        // The interstitial view is created even with ads off, because onDestroy calls onDestroy on
        // both ad views unconditionally.
        mAdInterstitialView = new SASInterstitialView(this);
        // Ads stay off when the preference has never been stored.
        boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
        if (isPubliEnabled) {
            initPubli();
        }

        //CONFIGURAR TIPUS DE LETRA
        Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");

        txtTitol.setTypeface(tfBold);

        // pbLoading must be assigned here in onCreate, since onResume and the task's onPostExecute
        // change its visibility.
        pbLoading = (ProgressBar)findViewById(R.id.loading_livechannels);
        listView = (ListView)findViewById(R.id.listView_en_directe);

        /* Load in a background task the XML */
        if (NetworkStatus.isInternetConnectionAvailable(mContext)) {
            try {
                new DownloadXMLTask().execute();
            }
            catch (Exception ex) {
            }
        }
        else {
            // Offline at creation, the alert is shown and the flag is stored, so the onResume that
            // follows skips a second alert.
            showAlertDialog(getResources().getString(R.string.no_network_title),getResources().getString(R.string.no_network_text),getResources().getString(R.string.no_network_button));
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        mAdBannerViewInf.onDestroy();
        mAdInterstitialView.onDestroy();
    }

    /**
     * Loads the bottom banner and the interstitial with site, page and format IDs taken from
     * string resources. Integer.valueOf throws NumberFormatException if any ID string is not
     * numeric.
     */
    private void initPubli() {
        final String PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
        final String PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_EnDirecte);

        mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler() {
            @Override
            public void adLoadingCompleted(SASAdElement sasAdElement) {
                Log.d("TV3", "AD LOADING COMPLETED");
                // Layout changes are posted with runOnUiThread so they run on the UI thread
                // whatever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Show baner
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                        // On success the height becomes Utils.convertPixelsToDps applied to the
                        // PUBLI_EXPANDED_BANNER_SIZE_PIXELS resource, the same value used for
                        // state type 0 below.
                        params.height = Utils.convertPixelsToDps(EnDirecteActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                        mAdBannerViewInf.setLayoutParams(params);
                    }
                });
            }

            @Override
            public void adLoadingFailed(Exception e) {
                Log.d("TV3", "AD LOADING FAILED");
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Hide de banner
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                        // A height of zero collapses the banner so it takes no space in the
                        // layout.
                        params.height = 0;
                        mAdBannerViewInf.setLayoutParams(params);
                    }
                });
            }
        });

        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
                // State type 0 restores the expanded height; types 1 and 2 both collapse the
                // banner to zero; any other type leaves its size unchanged.
                switch (stateChangeEvent.getType()) {
                    case 0:
                        runOnUiThread(new Runnable() {
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                params.height = Utils.convertPixelsToDps(EnDirecteActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;
                    case 1:
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Hide de banner
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                params.height = 0;
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;
                    case 2:
                        // hide the banner
                        runOnUiThread(new Runnable() {
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                params.height = 0;
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        // The interstitial uses the same site and page as the banner with its own format ID, and
        // no response handler is passed.
        mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        // Adds the back_menu items; returning true makes the menu shown.
        inflater.inflate(R.menu.back_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // When back button is pressed, close
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.opcio_back:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The search key collapses the banner and returns false, so it is reported as not handled;
        // every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            // Hide the banner.
            if (mAdBannerViewInf != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                params.height = 0;
                mAdBannerViewInf.setLayoutParams(params);
            }
        } else
            handled = super.onKeyDown(keyCode, event);

        return handled;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes arrayDirectes directly, which matches the rows because
        // updateDadesLlistat builds the adapter from that same list.
        final EnDirecteCanal directe = arrayDirectes.get(position);

        //Operativa nueva "MVP"
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            final String strCanalID = directe.getID();
            TV3Application app = (TV3Application) getApplicationContext();
            app.getCanal(strCanalID);

            try {

                //Obrim una activity de MVP
                Intent intent = new Intent(getBaseContext(), MVPFSActivity.class);

                // The player core URL comes from preferences and is an empty string if it was
                // never stored.
                String mvp = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_URL_MVP), "");

                //Parametres obligatoris
                intent.putExtra("playerCoreURL", mvp);
                intent.putExtra("autoplay", true);

                intent.putExtra("type", 0);
                intent.putExtra("params", directe.getCanalID());


                startActivity(intent);

            }
            catch (Exception ex) {
                // Any exception while building or starting the intent is only logged, and the list
                // stays on screen.
                Log. d("directes _MVP", "Excepcio engegant el directe");
            }
        } else {
            obrirPlayer(directe.getUrl());
        }
    }


    public void onClick(View v) {
        // Only the header button is handled, closing the activity like the back menu options;
        // clicks on other views are ignored.
        switch (v.getId()) {
            // When back button is pressed, close
            case R.id.headerButton:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Updates the data (without refreshing)
     */
    public void updateDadesLlistat(ArrayList<EnDirecteCanal> _arrayElements){
        listView = (ListView)findViewById(R.id.listView_en_directe);
        // The adapter is built from arrayDirectes rather than the parameter; onPostExecute assigns
        // arrayDirectes from the same list just before calling, so both are one object.
        EnDirecteListAdapter adapterLlistat = new EnDirecteListAdapter(this, R.layout.en_directe_list_item, arrayDirectes);
        listView.setAdapter(adapterLlistat);
        // The click listener is set only here, so taps reach onItemClick only after a list has
        // been loaded.
        listView.setOnItemClickListener(this);
    }

    /**
     * Called from doInBackground on a background thread. It reads the feed URL from preferences,
     * using an empty string when unset, and leaves parsing to XmlParser.getLiveChannels. Any
     * exception propagates to the task, which turns it into a null result.
     */
    public ArrayList<EnDirecteCanal> getDadesLlistat() {
        //Obtenim parametres de configuracio
        String _url = PreferenceManager.getDefaultSharedPreferences(this).getString(mResources.getString(R.string.PREFERENCE_URL_LLISTA_CANALS), "");

        //Obtenim una llista d'objectes EnDirecteCanal que omplirem a l'adaptador
        ArrayList<EnDirecteCanal> arrayElements = XmlParser.getLiveChannels(this, _url);
        return arrayElements;
    }

    private void obrirPlayer(String _urlPlayer) {
        // The player URL is passed under the key "Url" in the intent's extras.
        Intent i = new Intent(this, WebViewEnDirecteActivity.class);


        Bundle b = new Bundle();
        Log.d("TV3", "URL PLAYER: " + _urlPlayer);
        b.putString("Url", _urlPlayer);
        i.putExtras(b);

        startActivity(i);
    }

    /**
     * Builds a dialog whose single neutral button only dismisses it; no other action follows the
     * dismissal.
     */
    private void showAlertDialog(String strAlertTitle, String strAlertText, String strAlertButtonText) {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this).create();

        // Setting Dialog Title
        alertDialog.setTitle(strAlertTitle);

        // Setting Dialog Message
        alertDialog.setMessage(strAlertText);

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, strAlertButtonText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }




    /**
     * The AsyncTask runs in order: onPreExecute on the UI thread sets isLoadingData,
     * doInBackground fetches and parses the feed, then onPostExecute (or onCancelled if cancelled)
     * clears the flag.
     */
    private class DownloadXMLTask extends AsyncTask<Void, Void, ArrayList<EnDirecteCanal>> {

        private ArrayList<EnDirecteCanal> localList;

        @Override
        protected void onPreExecute() {

            // localList is reset here and then replaced in doInBackground by the fetched list, or
            // by null on error.
            localList = new ArrayList<EnDirecteCanal>();

            isLoadingData = true;
        }

        @Override
        protected ArrayList<EnDirecteCanal> doInBackground(Void... urls) {
            ArrayList<EnDirecteCanal> list = null;
            try {
                // Actualitzo el feed
                localList = getDadesLlistat();


                // If the task was cancelled during the fetch, the fetched data is dropped and null
                // is returned; onCancelled then runs instead of onPostExecute.
                if (isCancelled())
                    return list;

            } catch (Exception ex) {
                // In case of exception, a null list will be passed to onPostExecute
                localList =  null;
                Log.d("TV3", "Exception during refresh:", ex);
            }
            list = localList;
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<EnDirecteCanal> arrayElements) {
            // A null (error) or empty result leaves arrayDirectes unchanged, still null on the
            // first load, so the next onResume tries again; the spinner is hidden either way.
            if (arrayElements != null && !arrayElements.isEmpty()) {
                arrayDirectes = arrayElements;
                // Update the list
                updateDadesLlistat(arrayElements);
            }

            isLoadingData = false;
            pbLoading.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onCancelled() {

            // onCancelled only clears the flag, and the spinner keeps whatever visibility it had.
            isLoadingData = false;
        }
    }

}
