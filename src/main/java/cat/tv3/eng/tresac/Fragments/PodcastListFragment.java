/*
 * Shows a list of podcasts inside a dialog and opens the chosen one in an outside app.
 * onCreateDialog inflates the list layout, prepares its controls and, when online, starts a
 * background task. That task reads the podcast feed URL from shared preferences, parses it through
 * XmlParser and fills the ListView, with this fragment as the click listener. A click opens the
 * podcast's subscribe or iTunes link with an ACTION_VIEW intent. An optional bottom banner ad
 * grows or collapses as ad events arrive, and onDestroy reports the list type that newInstance
 * stored in static fields.
 */
package cat.tv3.eng.tresac.Fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cat.tv3.eng.tresac.Classes.MultiScreenCompatManager;
import cat.tv3.eng.tresac.Classes.NetworkStatus;
import cat.tv3.eng.tresac.Classes.PodcastListItemAdapter;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.Classes.classesBase.PodcastDetails;
import cat.tv3.eng.tresac.HomeActivityTablet;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;
import cat.tv3.eng.tresac.xmlBind.XmlParser;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Doubles as the list's item click listener, registered in updateDadesLlistat once the adapter
 * exists.
 */
public class PodcastListFragment extends DialogFragment implements AdapterView.OnItemClickListener{


    private Resources mResources;
    private View vista;
    private TextView txtTitolLlistat;
    private ProgressBar pbLoading;
    /**
     * Written on the background thread in doInBackground and read by onItemClick; it stays null
     * until the download finishes, but clicks can only happen after the adapter is set from this
     * same list.
     */
    private ArrayList<PodcastDetails> arrayPodcasts = null;
    private DownloadPodcastsListTask mDownloadTask;
    /**
     * Static, so every instance shares the value from the most recent newInstance call.
     */
    private static String _strTipusLlistatProgrames;

    /**
     * Used only by the onDestroy tracking call; obrirPodcast uses its own local instance instead.
     */
    private static ADMS_Measurement _measure;

    Dialog d;
    /**
     * Set to true once onCreateDialog has built the dialog.
     */
    boolean dialog=false;

    @Override
    public void onStart() {
        Log.d("onStart", "tv3wayPLF");
        super.onStart();
        // The Flurry session lasts only while the fragment is started, matched by onEndSession in
        // onStop.
        FlurryAgent.onStartSession(getActivity());
    }

    @Override
    public void onStop() {
        Log.d("onStop", "tv3wayPLF");
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }

    public void onDestroy() {
        Log.d("onDestroy", "tv3wayPLF");
        super.onDestroy();
        // Tracking uses the static values set in newInstance, so it reports the last list type
        // requested, not necessarily this instance's.
        TrackingHelper.trackHome(_measure, _strTipusLlistatProgrames);
        if (mDownloadTask != null) {
            // Passing true may interrupt the download thread; onPostExecute is not called for a
            // cancelled task, so the list is not touched after destruction.
            mDownloadTask.cancel(true);
        }
        // Any exception is swallowed so destruction continues, for example a null vista (if no
        // dialog was built) or a null banner.
        try {
            unbindDrawables(vista);
            mAdBannerViewInf.onDestroy();

        } catch (Exception ex){}
    }

    /**
     * Walks the view tree depth first, clearing each background drawable's callback so it no
     * longer refers to its view, then empties each group after its children are handled.
     * AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                ((ViewGroup)view).removeAllViews();
            }
        }
    }

    /**
     * No arguments bundle is set; both values go into static fields, so a fragment recreated by
     * the system reads whatever the last call stored.
     */
    public static PodcastListFragment newInstance(ADMS_Measurement measure, String strTipusLlistatProgrames) {
        Log.d("newInstance", "tv3wayPLF");
        PodcastListFragment instance = new PodcastListFragment();
        _measure = measure;
        _strTipusLlistatProgrames = strTipusLlistatProgrames;

        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.d("onCreateDialog", "tv3wayPLF");
        vista = View.inflate(getActivity(), R.layout.podcast_list, null);

        // Must run before populateValues, which uses pbLoading, and before the preference lookup
        // below, which uses mResources.
        initControls();

        populateValues();

        d = new Dialog(getActivity(), R.style.FragmentDialogFondoTransparente);
        d.setContentView(R.layout.dialog_fragment_container);
        FrameLayout f = (FrameLayout) d.findViewById(R.id.frameDialog);
        // The list view is placed inside the generic dialog container frame.
        f.addView(vista);

        dialog=true;
        try {
            // Tapping the background view dismisses the dialog; if the layout has no such view,
            // the exception is ignored.
            d.findViewById(R.id.fondo).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception ex){}

        mAdBannerViewInf = (SASBannerView) d.findViewById(R.id.banner_inferior_podcast);
        // Ads load only when the preference is true; it defaults to false, so nothing loads unless
        // the preference is set.
        boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
        if(isPubliEnabled) {
            initPubli();
        }

        return d;
    }

    private void initControls() {
        Log.d("initControls", "tv3wayPLF");
        mResources = getResources();

        pbLoading = (ProgressBar) vista.findViewById(R.id.loading_podcasts);
        txtTitolLlistat = (TextView)vista.findViewById(R.id.txtTitolLlistatPodcasts);
        // Loads the font from assets on every call.
        Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");
        txtTitolLlistat.setTypeface(tfBold);
    }

    /**
     * Phones and tablets use different site and page ids. The ids are string resources parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException here.
     */
    private void initPubli(){
        Log.d("initPubli", "tv3wayPLF");
        String PUBLI_PAGE_ID;
        String PUBLI_SITE_ID;
        if(!MultiScreenCompatManager.isTablet(getActivity())){
            PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Podcast);
            PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
        } else {
            PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_Podcast);
            PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
        }
        mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID),
                PUBLI_PAGE_ID,
                Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)),
                true,
                "",
                new SASAdView.AdResponseHandler(){

                    @Override
                    public void adLoadingCompleted(SASAdElement sasAdElement) {
                        Log.d("TV3","AD LOADING COMPLETED");
                        // Layout changes are posted to the UI thread because the ad callbacks may
                        // arrive on another thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                // On success the banner height is set to the configured pixel
                                // value, converted by Utils.convertPixelsToDps.
                                params.height = Utils.convertPixelsToDps(getActivity(),Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                    }

                    @Override
                    public void adLoadingFailed(Exception e) {
                        Log.d("TV3","AD LOADING FAILED");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                // On failure the banner collapses to zero height so it leaves no
                                // empty space.
                                params.height = 0;
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                    }

                }

        );
        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener() {
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent) {
                // Event type 0 expands the banner to the configured size, types 1 and 2 collapse
                // it to zero, and any other type leaves it unchanged.
                switch (stateChangeEvent.getType()) {
                    case 0:
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                params.height = Utils.convertPixelsToDps(getActivity(),Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;
                    case 1:
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                params.height = 0;
                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;
                    case 2:
                        getActivity().runOnUiThread(new Runnable() {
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

    }

    private void populateValues() {
        Log.d("populateValues", "tv3wayPLF");
        // Offline, no download starts: the spinner is hidden and the list stays empty.
        if (NetworkStatus.isInternetConnectionAvailable(getActivity())){
            pbLoading.setVisibility(View.VISIBLE);
            try {
                mDownloadTask = new DownloadPodcastsListTask();
                // The task is started once per dialog creation, and any exception from starting it
                // is ignored.
                mDownloadTask.execute();
            } catch (Exception ex) {}
        } else {
            boolean alertaConnexioMostrada = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), false);

            // The flag is written only on the first offline visit, and it stays true after that.
            if (!alertaConnexioMostrada){

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                editor.putBoolean(getResources().getString(R.string.ESTAT_NO_CONNEXIO_NOTIFICAT), true)
                        .commit();
            }
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d("onItemClick", "tv3wayPLF");
        // The position indexes arrayPodcasts directly; this works because the adapter was built
        // from that same list in the same order.
        PodcastDetails podcast = arrayPodcasts.get(position);
        obrirPodcast(podcast);
    }

    /**
     * Runs on the background thread through DownloadPodcastsListTask. An empty preference URL is
     * passed to the parser as it is.
     */
    public ArrayList<PodcastDetails> getDadesLlistatPodcasts(){
        Log.d("getDadesLlistatPodcasts", "tv3wayPLF");
        ArrayList<PodcastDetails> arrayElements = null;
        String _url = "";

        _url = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(getResources().getString(R.string.PREFERENCE_URL_PODCASTS),"");

        if (!_url.equals(""))
            _url = _url.replace("page=$PAGE$&","").replace("pageItems=$ITEMS$&","");

        arrayElements = XmlParser.getElementsLlistatPodcasts(getActivity(), _url);

        return arrayElements;

    }

    /**
     * doInBackground runs off the UI thread and onPostExecute runs on it, so the ListView is
     * touched only from the UI thread.
     */
    private class DownloadPodcastsListTask extends AsyncTask<Void, Void, ArrayList<PodcastDetails>> {
        @Override
        protected ArrayList<PodcastDetails> doInBackground(Void... voids) {
            Log.d("doInBackground", "tv3wayPLF");
            arrayPodcasts = getDadesLlistatPodcasts();
            return arrayPodcasts;
        }

        @Override
        protected void onPostExecute(ArrayList<PodcastDetails> arrayElements) {
            Log.d("onPostExecute", "tv3wayPLF");
            updateDadesLlistat(arrayElements);
            // The spinner is hidden only after the adapter has been set.
            pbLoading.setVisibility(View.INVISIBLE);
        }
    }

    public void updateDadesLlistat(ArrayList<PodcastDetails> _arrayElements){
        Log.d("updateDadesLlistat", "tv3wayPLF");
        ListView listView = (ListView) vista.findViewById(R.id.listView_podcasts);
        // Builds a new adapter on every call instead of updating an existing one.
        PodcastListItemAdapter adapterLlistat = new PodcastListItemAdapter(getActivity(), R.layout.podcast_list_item, _arrayElements);
        listView.setAdapter(adapterLlistat);
        listView.setOnItemClickListener(this);
    }

    private void obrirPodcast(PodcastDetails podcast) {
        Log.d("obrirPodcast", "tv3wayPLF");
        // This local measurement instance hides the static _measure field for the rest of the
        // method.
        ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getActivity().getApplication());
        TrackingHelper.trackEvents(_measure, podcast.getTitol(), null, "Podcast");

        String strUrl = "";

        // The subscribe URL takes priority over the iTunes URL; a null or empty value counts as
        // absent for both.
        if (podcast.getSubscriureURL() != null && !podcast.getSubscriureURL().equals("")){
            strUrl = podcast.getSubscriureURL();
        } else if (podcast.getItunesURL() != null && !podcast.getItunesURL().equals("")){
            strUrl = podcast.getItunesURL();
        }

        if (!strUrl.equals("")){

            Intent intentPodcast = new Intent(Intent.ACTION_VIEW);
            intentPodcast.setData(Uri.parse(strUrl));

            List<ResolveInfo> list = getActivity().getPackageManager().queryIntentActivities(intentPodcast, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null) {
                // Open the podcast unless the only handler available is the stock browser
                if (! (list.size()<=1 && (list.size()!=1 || list.get(0).activityInfo.packageName.equals("com.android.browser")) )){
                    if (MultiScreenCompatManager.isTablet(getActivity())) {
                        ((HomeActivityTablet) getActivity()).podcastOpened = true;
                    }
                    startActivity(intentPodcast);

                } else {
                    if (list.size()==1 && list.get(0).activityInfo.packageName.equals("com.android.browser")){

                        // Only the stock browser can handle the link, so the user is told no
                        // player is available and a tracking event is recorded.
                        Toast.makeText(getActivity(), R.string.podcast_list_player_nodisponible, Toast.LENGTH_SHORT).show();
                        TrackingHelper.trackHomePodcast(_measure);

                    }
                }
            }

        } else {
            // Neither URL is present, so no intent is built; the user sees a message and the same
            // tracking event is recorded.
            Toast.makeText(getActivity(), R.string.podcast_list_nodisponible, Toast.LENGTH_SHORT).show();
            TrackingHelper.trackHomePodcast(_measure);
        }
    }

    /**
     * Assigned in onCreateDialog and null before that.
     */
    private SASBannerView mAdBannerViewInf;
}
