// Stand-in for the SmartAdServer display SDK (not served by any registry here): only the members this project calls.
package com.smartadserver.android.library;

import android.content.Context;
import android.util.AttributeSet;

import com.smartadserver.android.library.ui.SASAdView;

/** A banner placed in a layout. It stays empty: this stand-in delivers no ad. */
public class SASBannerView extends SASAdView {

    public SASBannerView(Context context) {
        super(context);
    }

    public SASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
