// Stand-in for the Urban Airship SDK (not served by any registry here): only the members this project calls.
package com.urbanairship.messagecenter;

import android.util.Log;

/**
 * The message center. The stand-in has no inbox screen of its own: a show request goes to the
 * app's listener, and is otherwise only logged.
 */
public class MessageCenter {

    private static final MessageCenter SHARED = new MessageCenter();

    private volatile OnShowMessageCenterListener onShowMessageCenterListener;

    private MessageCenter() {
    }

    public static MessageCenter shared() {
        return SHARED;
    }

    public void setOnShowMessageCenterListener(OnShowMessageCenterListener listener) {
        this.onShowMessageCenterListener = listener;
    }

    /** A request to show the message center, or one message (messageId may be null). */
    boolean showMessageCenter(String messageId) {
        OnShowMessageCenterListener listener = onShowMessageCenterListener;
        if (listener != null && listener.onShowMessageCenter(messageId)) {
            return true;
        }
        Log.d("UAirship", "No message center screen to show for message " + messageId);
        return false;
    }

    public interface OnShowMessageCenterListener {
        /** True when the app shows the message center itself. */
        boolean onShowMessageCenter(String messageId);
    }
}
