/*
 * Shows a podcast list in a dialog with no title, plus a SmartAdServer bottom banner and an
 * interstitial, inside a Flurry session that runs from onStart to onStop. onCreate has to call
 * initControls first, because it sets mResources, which the ad-preference check reads. Then it
 * takes the ad views, loads ads if the preference is on, and calls populateValues. With a
 * connection, populateValues starts DownloadPodcastsListTask. That task parses the podcast XML off
 * the UI thread into arrayPodcasts, then binds a PodcastListItemAdapter and hides the progress bar
 * on the UI thread. Without a connection it only records a preference flag and hides the progress
 * bar.
 */
package cat.tv3.eng.tresac.Classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.classesBase.PodcastDetails;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;

public class CustomDialogPodcasts extends Dialog implements AdapterView.OnItemClickListener {

    private Activity activity;
    private String name;
    private ReadyListener readyListener;
    private Resources mResources;
    private Context mContext;
    private TextView txtTitolLlistat;
    /**
     * Filled by the background task and read by onItemClick by position. It stays null until the
     * download finishes.
     */
    private ArrayList<PodcastDetails> arrayPodcasts = null;
    private ProgressBar pbLoading;
    /**
     * Ads are loaded in onCreate only while this is true, and populateValues sets it to false.
     */
    private Boolean firstTime = true;

    private SASBannerView mAdBannerViewInf; // Manage the bottom banner
    private SASInterstitialView mAdInterstitialView; // Manage the interstitial banner

    public CustomDialogPodcasts(Context context, Activity _currentActivity,
                                String name, ReadyListener readyListener) {
        super(context);
        this.mContext = context;
        this.activity = _currentActivity;
        this.name = name;
        this.readyListener = readyListener;
    }

    @Override
    public void onStart() {
        // Opens the Flurry session for this dialog's context, matched by onEndSession in onStop.
        super.onStart();
        // start Flurry session
        FlurryAgent.onStartSession(mContext);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Desactivam els banners d'SmartAdServer
        mAdBannerViewInf.onDestroy();
        // Both ad views are assigned in onCreate, so this relies on onCreate having run before the
        // dialog stops.
        mAdInterstitialView.onDestroy();

        // finalitzam flurry session
        FlurryAgent.onEndSession(mContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, or the call
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.podcast_list);

        // Must run before the preference check below, which reads mResources.
        initControls();


        //************************** SmartAdServer
        // Using an object from the base XML File
        mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_podcast);

        // Create the interstitial view
        mAdInterstitialView = new SASInterstitialView(activity);

        // The preference key comes from a string resource. When the preference is unset it
        // defaults to false, so no ads load.
        boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
        if (isPubliEnabled && firstTime) {
            initPubli();
        }

        // populateValues clears firstTime, so it runs after the ads are set up.
        populateValues();
    }

    // *************************************************************
    // Initialize the bottom banner and interstitial
    // *************************************************************
    private void initPubli() {
        // Site and page IDs are kept as string resources. The numeric ones are parsed with
        // Integer.valueOf, which throws NumberFormatException on non-numeric text.
        String PUBLI_SITE_ID = activity.getResources().getString(R.string.PUBLI_SITE_ID);
        String PUBLI_PAGE_ID = activity.getResources().getString(R.string.PUBLI_PAGE_ID_Podcast);

        mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID).intValue(),
                PUBLI_PAGE_ID, Integer.valueOf(activity.getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)).intValue(), true, "", new SASAdView.AdResponseHandler() {

            @Override
            public void adLoadingCompleted(SASAdElement sasAdElement) {
                Log.d("TV3", "AD LOADING COMPLETED");
                // Layout parameters are changed through runOnUiThread so the resize happens on the
                // UI thread, whichever thread calls the handler.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                        // The expanded height is read from a string resource and passed through
                        // Utils.convertPixelsToDps before being applied to the banner.
                        params.height = Utils.convertPixelsToDps(activity, Integer.valueOf(activity.getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                        mAdBannerViewInf.setLayoutParams(params);
                    }
                });
            }

            @Override
            public void adLoadingFailed(Exception e) {
                Log.d("TV3", "AD LOADING FAILED");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                        // A height of 0 collapses the banner, so a failed ad takes no space at the
                        // bottom of the list.
                        params.height = 0;
                        mAdBannerViewInf.setLayoutParams(params);
                    }
                });
            }
        });

        // Add a state change listener to resize the banner when its state changes
        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {

            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {

                // State 0 shows the banner at full size, states 1 and 2 hide it
                switch (stateChangeEvent.getType()) {
                    case 0:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                params.height = Utils.convertPixelsToDps(activity, Integer.valueOf(activity.getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;

                    case 1:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                params.height = 0;
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;

                    case 2:
                        activity.runOnUiThread(new Runnable() {
                            @Override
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


        // The interstitial uses the same site and page IDs with its own format ID. No response
        // handler is passed, so its load result is not observed here.
        mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID).intValue(),
                PUBLI_PAGE_ID, Integer.valueOf(activity.getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)).intValue(), true, "");
    }

    // *************************************************************
    // Initialize all the controls and layout
    // *************************************************************
    private void initControls() {
        // Resources come from the context given to the constructor, not from the activity.
        mResources = mContext.getResources();
        pbLoading = (ProgressBar) findViewById(R.id.loading_podcasts);
        txtTitolLlistat = (TextView) findViewById(R.id.txtTitolLlistatPodcasts);
        // Loads the font from the app assets each time the dialog is created.
        // Typeface.createFromAsset throws if the file is missing.
        Typeface tfBold = Typeface.createFromAsset(mContext.getAssets(), "fonts/HelveticaNeueBold.otf");
        txtTitolLlistat.setTypeface(tfBold);

        firstTime = true;
    }

    // *************************************************************
    // Populate controls with data
    // *************************************************************
    private void populateValues() {
        // With a connection, the progress bar stays visible until onPostExecute hides it. Without
        // one, no list is loaded.
        if (NetworkStatus.isInternetConnectionAvailable(mContext)) {
            // Show the loading progress bar
            pbLoading.setVisibility(View.VISIBLE);
            try {
                // AsyncTask.execute runs doInBackground on a worker thread and then onPostExecute
                // on the UI thread.
                new DownloadPodcastsListTask().execute();
            } catch (Exception e) {

            }
        } else // no hi ha connexio
        {
            // Only the first time with no connection is recorded in preferences. Later calls find
            // the flag set and do not write it again.
            boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(mContext.getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);
            if (!alertaConnexioMostrada) {
                // Desam la preferencia indicant que ja hem mostrat l'alerta de no connexio, per no tornar-la a mostrar
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(mContext.getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true).commit();
            }

            // Ocultam la barra de progres
            pbLoading.setVisibility(View.INVISIBLE);
        }

        // Set whether or not a connection was found, so ads are not requested again by this dialog
        // instance.
        firstTime = false;
    }

    // ******************************************************************************
    // Detectar quan ha fet clic en un element
    // ******************************************************************************
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Obtenim l'objecte del ID
        PodcastDetails dadesElement = arrayPodcasts.get(position);
    }


    // ********************************************************************
    // Obtenir les dades del llistat desde l'XML
    // ********************************************************************
    public ArrayList<PodcastDetails> getDadesLlistatPodcasts() {

        // The URL template is read from preferences and defaults to an empty string, which is
        // passed to the parser unchanged.
        String _url = PreferenceManager.getDefaultSharedPreferences(mContext).getString(mContext.getResources().getString(R.string.PREFERENCE_URL_PODCASTS), "");
        if (!_url.equals("")) {
            // Removes both paging parameters with their trailing "&". For example
            // "...?page=$PAGE$&pageItems=$ITEMS$&x=1" becomes "...?x=1". A placeholder without a
            // trailing "&" is left in place.
            _url = _url.replace("page=$PAGE$&", "").replace("pageItems=$ITEMS$&", "");
        }

        // Parsing runs on the calling thread, which is why it is called from doInBackground and
        // not from the UI thread.
        ArrayList<PodcastDetails> arrayElements = XmlParser.getElementsLlistatPodcasts(activity, _url);
        return arrayElements;
    }

    // **************************************************************
    // Farcim un update del llistat
    // **************************************************************
    public void updateDadesLlistat(ArrayList<PodcastDetails> _arrayElements) {
        // Each call builds a new adapter and replaces the list's previous one. Click handling goes
        // back to this dialog's onItemClick.
        ListView listView = (ListView) findViewById(R.id.listView_podcasts);
        PodcastListItemAdapter adapterLlistat = new PodcastListItemAdapter(activity, R.layout.podcast_list_item, _arrayElements);
        listView.setAdapter(adapterLlistat);
        listView.setOnItemClickListener(this);
    }

    // *****************************************************************************************
    // ASYNCTASK PER A LA DESCARREGA DE LES DADES DEL LLISTAT (EVITAR BLOQUEJOS A L'USUARI)
    // *****************************************************************************************
    private class DownloadPodcastsListTask extends AsyncTask<Void, Void, ArrayList<PodcastDetails>> {
        /**
         * Stores the result in arrayPodcasts as well as returning it, so onItemClick can later
         * index the same list the adapter shows.
         */
        protected ArrayList<PodcastDetails> doInBackground(Void... unused) {
            arrayPodcasts = getDadesLlistatPodcasts();
            return arrayPodcasts;
        }

        protected void onPostExecute(ArrayList<PodcastDetails> arrayElements) {
            // Runs on the UI thread, so it can change views directly.
            updateDadesLlistat(arrayElements);

            // Ocultam la barra de progres
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A callback that takes one string value. The dialog keeps the instance given to its
     * constructor.
     */
    public interface ReadyListener {
        public void ready(String value);
    }
}
