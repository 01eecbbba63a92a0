// Stand-in for the SmartAdServer display SDK (not served by any registry here): only the members this project calls.
package com.smartadserver.android.library;

import android.content.Context;

import com.smartadserver.android.library.ui.SASAdView;

/** A full-screen ad. It is never shown: this stand-in delivers no ad. */
public class SASInterstitialView extends SASAdView {

    public SASInterstitialView(Context context) {
        super(context);
    }
}
