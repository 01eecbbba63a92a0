/*
 * Shows an about dialog with a title and body text in custom fonts and, when an ads preference is
 * on, a bottom banner whose height follows the ad callbacks. newInstance stores the tracking
 * object and list type in static fields. onCreateDialog inflates the content, wraps it in a dialog
 * with a transparent style and may start the ad load. onDestroy sends a tracking event with the
 * stored values, then tears down the views, the banner and the database. The banner is shown by
 * giving it the expanded height and hidden by setting its height to 0, each time on the UI thread.
 */
package cat.tv3.eng.tresac.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.tv3.eng.tresac.Classes.MultiScreenCompatManager;
import cat.tv3.eng.tresac.Classes.Utils;
import cat.tv3.eng.tresac.R;
import cat.tv3.eng.tresac.sitecatalyst.TrackingHelper;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.android.dataframework.DataFramework;
import com.flurry.android.FlurryAgent;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

public class AboutFragment extends DialogFragment {
    int intPositionSelected = 0;
    boolean dialog = false;
    private View vista;
    /**
     * These are static, so every instance shares them: each newInstance call overwrites them, and
     * onDestroy reads whatever the latest call stored.
     */
    private static ADMS_Measurement _measure;
    private static String _strTipusLlistatProgrames;
    Dialog d;

    private SASBannerView mAdBannerViewInf;
    /**
     * Assigned in initControls; onCreateDialog reads it for the ads preference key, so
     * initControls must run first.
     */
    private Resources mResources;

    @Override
    public void onStart() {
        super.onStart();
        // The Flurry session opens and closes with the fragment's started state, paired with
        // onStop.
        FlurryAgent.onStartSession(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Sends a home tracking event with the values newInstance stored, each time this dialog is
        // destroyed.
        TrackingHelper.trackHome(_measure, _strTipusLlistatProgrames);

        // Any exception here is swallowed, and one thrown early skips the later steps; for
        // example, if unbindDrawables throws, the banner and the database are not closed.
        try {
	        unbindDrawables(vista);
	        mAdBannerViewInf.onDestroy();
	        DataFramework.getInstance().close();
        }catch(Exception e){}
    }
    /**
     * Walks the view tree depth first. It detaches each background drawable's callback and empties
     * each ViewGroup after its children are handled. AdapterView is left alone for removeAllViews
     * because that call throws UnsupportedOperationException on it.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            if (!(view instanceof AdapterView))
                ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * No Bundle arguments are set; the values live only in the static fields.
     */
    public static AboutFragment newInstance(ADMS_Measurement measure, String strTipusLlistatProgrames) {
        AboutFragment instance = new AboutFragment();
        _measure = measure;
        _strTipusLlistatProgrames = strTipusLlistatProgrames;

        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because it is added to the dialog's frame below.
        vista = View.inflate(getActivity(), R.layout.about_tablet, null);

        // Must come before the ads check below, because it assigns mResources.
        initControls();

        d = new Dialog(getActivity(), R.style.FragmentDialogFondoTransparente);
        d.setContentView(R.layout.dialog_fragment_container);
        FrameLayout f=(FrameLayout)d.findViewById(R.id.frameDialog);
        f.addView(vista);

        dialog = true;

        try {
            // Tapping the surrounding background view dismisses the dialog; the try lets the
            // dialog still open if that view is absent.
            d.findViewById(R.id.fondo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }catch (Exception e){}

        mAdBannerViewInf = (SASBannerView) d.findViewById(R.id.banner_inferior_about);

        // Ads load only when this preference exists and is true; the default is false.
        boolean isPubliEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(mResources.getString(R.string.PREFERENCE_PUBLI_ACTIVA), false);
        if (isPubliEnabled) {
            initPubli();
        }

        return d;
    }

    private void initControls() {
        mResources = getResources();

        TextView txtTitolAbout = (TextView) vista.findViewById(R.id.lbl_about_titol);
        TextView txtTextAbout = (TextView) vista.findViewById(R.id.lbl_about_text);

        txtTitolAbout.setText(getResources().getString(R.string.about_title));
        txtTextAbout.setText(getResources().getString(R.string.about_text));

        // Fonts are loaded from the app's assets each time the dialog is created; the bold one
        // goes to the title and the regular one to the body.
        Typeface tfRegular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueRoman.otf");
        Typeface tfBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/HelveticaNeueBold.otf");

        txtTitolAbout.setTypeface(tfBold);

        txtTextAbout.setTypeface(tfRegular);
    }

    private void initPubli() {
        String PUBLI_PAGE_ID, PUBLI_SITE_ID;

        // Phones and tablets read different page and site ids from resources.
        if (!MultiScreenCompatManager.isTablet(getActivity())) {
                PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_About);
                PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID);
        } else {
            PUBLI_PAGE_ID = getResources().getString(R.string.PUBLI_PAGE_ID_Tablet_About);
            PUBLI_SITE_ID = getResources().getString(R.string.PUBLI_SITE_ID_Tablet);
        }

        // The site and format ids are numeric strings in resources; Integer.valueOf throws
        // NumberFormatException if one is not.
        mAdBannerViewInf.loadAd(
                Integer.valueOf(PUBLI_SITE_ID),
                PUBLI_PAGE_ID,
                Integer.valueOf(getResources().getString(R.string.PUBLI_FORMAT_ID_Inf)),
                true,
                "",
                new SASAdView.AdResponseHandler() {
                    @Override
                    public void adLoadingCompleted(SASAdElement sasAdElement) {
                        Log.d("TV3", "AD LOADING COMPLETED");

                        // The callback can arrive after the fragment has detached, so it returns
                        // when there is no activity; the layout change is posted to the UI thread.
                        final Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();

                                // On a successful load the banner gets the expanded height from
                                // resources, passed through Utils.convertPixelsToDps.
                                params.height = Utils.convertPixelsToDps(activity, Integer.valueOf(activity.getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));

                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                    }

                    @Override
                    public void adLoadingFailed(Exception e) {
                        Log.d("TV3", "AD LOADING FAILED");

                        Activity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();

                                // On a failed load the banner collapses to zero height, so it
                                // takes no space.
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
                // state 0 opens the banner space, states 1 and 2 close it
                switch (stateChangeEvent.getType()) {
                    case 0:
                        // Applies the same expanded height as a successful load, on the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();

                                params.height = Utils.convertPixelsToDps(getActivity(), Integer.valueOf(getResources().getString(R.string.PUBLI_EXPANDED_BANNER_SIZE_PIXELS)));

                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;
                    case 1:
                        // Collapses the banner to zero height, as a failed load does.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAdBannerViewInf.getLayoutParams();

                                params.height = 0;

                                mAdBannerViewInf.setLayoutParams(params);
                            }
                        });
                        break;
                    case 2:
                        // espai publicitari es manté tancat
                        getActivity().runOnUiThread(new Runnable() {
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
}
