/*
 * Shows the About screen: a title and body text from string resources in two bundled fonts, plus
 * an optional bottom banner and an interstitial ad. onCreate inflates the layout, finds the banner
 * and creates the interstitial, and requests ads only when the stored ad preference is true. Both
 * ad views are held in fields so that onDestroy can release them. Ad callbacks and state events
 * set the banner's height, expanding it to a configured size or collapsing it to zero. Analytics
 * sessions run from onStart to onStop, and page tracking runs from onResume to onPause.
 */
package cat.tv3.eng.tresac;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.actionBarCompat.ActionBarActivity;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

/**
 * Activitat "About" de l'aplicació
 *
 */
public class AboutActivity extends ActionBarActivity implements View.OnClickListener {

    // Resources
    private Resources mResources;

    // Publicitat
    private SASBannerView mAdBannerViewInf;
    /**
     * The interstitial is created in onCreate even when ads are disabled, so onDestroy always has
     * an instance to release.
     */
    private SASInterstitialView mAdInterstitialView;


    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with onEndSession in onStop, so the analytics session lasts while the activity is
        // started.
        FlurryAgent.onStartSession(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // Ends the page tracking that onResume starts; each foreground period is bracketed by the
        // two calls.
        TrackingHelper.stopActivity();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        mResources= getResources();

        // Banner publicitari
        mAdBannerViewInf = (SASBannerView) findViewById(R.id.banner_inferior_about);
        // Built before the preference check, so it exists even when initPubli is never called.
        mAdInterstitialView = new SASInterstitialView(AboutActivity.this);

        // The preference key is read from a string resource, and a missing value defaults to
        // false, so no ad is requested until the flag is stored as true.
        boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
        if (isPubliEnabled) {
            initPubli();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    public void onResume()
    {
        super.onResume();
        TrackingHelper.startActivity(this);

        // Fonts de lletres
        TextView txtTitolAbout = (TextView)findViewById(R.id.lbl_about_titol);
        TextView txtTextAbout = (TextView)findViewById(R.id.lbl_about_text);

        // Text and fonts are applied on every resume rather than once in onCreate, so both font
        // assets are loaded again each time the screen returns to the foreground.
        txtTitolAbout.setText(getResources().getString(R.string.about_title));
        txtTextAbout.setText(getResources().getString(R.string.about_text));

        Typeface tfRegular= Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueRoman.otf");
        Typeface tfBold= Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeueBold.otf");

        txtTitolAbout.setTypeface(tfBold);
        txtTextAbout.setTypeface(tfRegular);

        // Reports an About page view to the shared measurement instance on every resume, so
        // returning to the screen is counted again.
        ADMS_Measurement _measure = ADMS_Measurement.sharedInstance(getApplication());
        TrackingHelper.trackAboutApp(_measure);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases both ad views built in onCreate, whether or not any ad was loaded.
        mAdBannerViewInf.onDestroy();
        mAdInterstitialView.onDestroy();
    }

    /** Creem els banners publicitris */
    private void initPubli() {
        // Site and format ids are stored as strings and parsed with Integer.valueOf, so a
        // non-numeric resource throws NumberFormatException while the ads are being set up.
        String PUBLI_SITE_ID= getResources().getString(R.string.PUBLI_SITE_ID);
        String PUBLI_PAGE_ID= getResources().getString(R.string.PUBLI_PAGE_ID_About);

        // Banner inferior
        mAdBannerViewInf.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)), true, "", new SASAdView.AdResponseHandler()
        {
            // Every height change in these callbacks is posted through runOnUiThread, so the
            // layout params are changed on the UI thread.
            @Override
            public void adLoadingCompleted(SASAdElement sasAdElement)
            {
                Log.d("TV3", "AD LOADING COMPLETED");

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                        // The configured pixel size goes through Utils.convertPixelsToDps and
                        // becomes the banner height; the cast assumes the banner's parent is a
                        // RelativeLayout.
                        p.height = Utils.convertPixelsToDps(AboutActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                        mAdBannerViewInf.setLayoutParams(p);
                    }
                });
            }

            @Override
            public void adLoadingFailed(Exception e)
            {
                Log.d("TV3", "AD LOADING FAILED");

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                        // A failed load collapses the banner to zero height, so it takes no space
                        // below the content.
                        p.height = 0;
                        mAdBannerViewInf.setLayoutParams(p);
                    }
                });
            }
        });

        // Listener de canvi d'estats: 0 mostra el banner, 1 i 2 l'amaguen
        mAdBannerViewInf.addStateChangeListener(new SASAdView.OnStateChangeListener()
        {
            @Override
            public void onStateChanged(SASAdView.StateChangeEvent stateChangeEvent)
            {
                // Event types are compared as raw integers: type 0 expands the banner to the same
                // height as a completed load, types 1 and 2 collapse it to zero, and any other
                // type leaves the height unchanged.
                switch (stateChangeEvent.getType())
                {
                    case 0:
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                p.height = Utils.convertPixelsToDps(AboutActivity.this, Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));
                                mAdBannerViewInf.setLayoutParams(p);
                            }
                        });
                        break;
                    }
                    case 1:
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                p.height = 0;
                                mAdBannerViewInf.setLayoutParams(p);
                            }
                        });
                        break;
                    }
                    case 2:
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                                p.height = 0;
                                mAdBannerViewInf.setLayoutParams(p);
                            }
                        });
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // Intersticial
        mAdInterstitialView.loadAd(Integer.valueOf(PUBLI_SITE_ID), PUBLI_PAGE_ID, Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Intersticial)), true, "");
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Adds the back option, whose opcio_back item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.back_menu, menu);
        return true;
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button and the back option both finish the activity, and the item is still
        // passed to the superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.opcio_back:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /* (non-Javadoc)
       * @see android.view.View.OnClickListener#onClick(android.view.View)
       */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // A click on the header button closes the screen, and clicks on any other view are
            // ignored.
            case R.id.headerButton:
            {
                finish();
                break;
            }
            default:
                break;
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // The search key is consumed here: if the banner exists it collapses to zero height, and
        // false is returned without calling the superclass. Every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            if (mAdBannerViewInf != null) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();
                p.height = 0;
                mAdBannerViewInf.setLayoutParams(p);
            }
        }
        else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
