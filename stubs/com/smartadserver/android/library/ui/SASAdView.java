// Stand-in for the SmartAdServer display SDK (not served by any registry here): only the members this project calls.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdElement;

/**
 * An ad placement. This stand-in has no ad to deliver: every load ends, on the main thread, with
 * adLoadingFailed on its handler, and nothing is shown, so no state change is ever reported.
 */
public abstract class SASAdView extends FrameLayout {

    static final String TAG = "SASAdView";

    public interface AdResponseHandler {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception e);
    }

    public interface OnStateChangeListener {
        void onStateChanged(StateChangeEvent event);
    }

    /** A change of the ad's display state: 0 expanded, 1 collapsed, 2 closed. */
    public static class StateChangeEvent {
        private final int type;

        public StateChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public SASAdView(Context context) {
        super(context);
    }

    public SASAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target) {
        loadAd(siteId, pageId, formatId, master, target, null);
    }

    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target, final AdResponseHandler handler) {
        Log.d(TAG, "loadAd site " + siteId + " page " + pageId + " format " + formatId + ": no ad");
        if (handler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    handler.adLoadingFailed(new Exception("No ad to deliver"));
                }
            }
        });
    }

    /** No ad is ever shown, so the state never changes. */
    public void addStateChangeListener(OnStateChangeListener listener) {
    }

    /** No ad is ever shown, so its close button is never pressed. */
    public void addCloseButton(View.OnClickListener listener) {
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
