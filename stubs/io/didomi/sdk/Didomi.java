// Stand-in for the Didomi consent SDK (not served by any registry here): only the members this project calls.
package io.didomi.sdk;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.models.CurrentUserStatus;
import io.didomi.sdk.models.UserStatus;

/**
 * The consent manager. It keeps the user's choice per vendor in the app's SharedPreferences, so
 * the choice survives restarts, and asks for it with plain AlertDialogs. Nothing goes to the
 * network.
 *
 * initialize makes it ready on the main thread, where the onReady callbacks run. Until the user
 * has chosen, shouldUserStatusBeCollected is true and setupUI shows the notice; a choice made in
 * the notice hides it and sends hideNotice to every event listener.
 */
public class Didomi {

    private static final String TAG = "Didomi";
    private static final String PREFERENCES_NAME = "io.didomi.consent";
    private static final String KEY_CHOSEN = "status.chosen";
    private static final String KEY_UPDATED = "status.updated";
    private static final String KEY_VENDOR_PREFIX = "vendor.";

    /**
     * The vendors of this app's consent notice. The real SDK gets them from the notice's remote
     * configuration; offline the stand-in carries them here.
     */
    private static final String[] CONFIGURED_VENDORS = {"appsflyer-YrPdGF63"};

    private static final Didomi INSTANCE = new Didomi();

    private final Object lock = new Object();
    private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
    private final List<DidomiCallable> errorCallbacks = new ArrayList<>();
    private final List<EventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> vendorChoices = new LinkedHashMap<>();

    private Handler mainHandler;
    private boolean started;
    private boolean ready;
    private boolean failed;
    private SharedPreferences preferences;
    private boolean statusChosen;
    private long updatedAt;
    private WeakReference<FragmentActivity> pendingNoticeActivity;

    // Main thread only.
    private AlertDialog noticeDialog;

    private Didomi() {
    }

    public static Didomi getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK once; later calls are ignored. A missing API key is an error. */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        synchronized (lock) {
            if (started) {
                return;
            }
            started = true;
        }
        if (application == null || parameters == null || parameters.apiKey == null || parameters.apiKey.trim().isEmpty()) {
            Log.e(TAG, "Didomi cannot start without an application and an API key");
            mainHandler().post(this::fail);
            return;
        }
        SharedPreferences prefs = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        mainHandler().post(() -> becomeReady(prefs));
    }

    /** Runs the callback on the main thread once the SDK is ready (right away if it already is). */
    public void onReady(DidomiCallable callback) {
        if (callback == null) {
            return;
        }
        synchronized (lock) {
            if (!ready) {
                readyCallbacks.add(callback);
                return;
            }
        }
        mainHandler().post(() -> runCallback(callback));
    }

    /** Runs the callback on the main thread if the SDK fails to start. */
    public void onError(DidomiCallable callback) {
        if (callback == null) {
            return;
        }
        synchronized (lock) {
            if (!failed) {
                errorCallbacks.add(callback);
                return;
            }
        }
        mainHandler().post(() -> runCallback(callback));
    }

    public void addEventListener(EventListener listener) {
        if (listener != null) {
            eventListeners.add(listener);
        }
    }

    /** True once ready while the user has not chosen yet. */
    public boolean shouldUserStatusBeCollected() {
        synchronized (lock) {
            return ready && !statusChosen;
        }
    }

    /** Shows the notice in the activity if the user has not chosen yet; waits for ready first. */
    public void setupUI(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        synchronized (lock) {
            if (!ready) {
                pendingNoticeActivity = new WeakReference<>(activity);
                return;
            }
        }
        runOnMain(() -> showNoticeIfNeeded(activity));
    }

    /** Shows the per-vendor choices in the activity. */
    public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
        checkReady();
        if (activity != null) {
            runOnMain(() -> showPreferencesDialog(activity));
        }
    }

    public CurrentUserStatus getCurrentUserStatus() throws DidomiNotReadyException {
        synchronized (lock) {
            checkReady();
            Map<String, CurrentUserStatus.VendorStatus> vendors = new LinkedHashMap<>();
            for (String id : knownVendors()) {
                vendors.put(id, new CurrentUserStatus.VendorStatus(id, isVendorEnabled(id)));
            }
            return new CurrentUserStatus(vendors);
        }
    }

    public UserStatus getUserStatus() throws DidomiNotReadyException {
        synchronized (lock) {
            checkReady();
            return new UserStatus(consentString());
        }
    }

    /**
     * A script for a web view that puts the user's consent in window.didomiUserStatus and
     * announces it with a "didomi-user-status" event.
     */
    public String getJavaScriptForWebView() throws DidomiNotReadyException {
        synchronized (lock) {
            checkReady();
            JSONObject status = new JSONObject();
            try {
                JSONObject vendors = new JSONObject();
                for (String id : knownVendors()) {
                    vendors.put(id, isVendorEnabled(id));
                }
                status.put("consentString", consentString());
                status.put("collected", statusChosen);
                status.put("vendors", vendors);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return "(function(){var s=" + status + ";window.didomiUserStatus=s;"
                    + "try{window.dispatchEvent(new CustomEvent('didomi-user-status',{detail:s}));}catch(e){}})();";
        }
    }

    private void checkReady() throws DidomiNotReadyException {
        synchronized (lock) {
            if (!ready) {
                throw new DidomiNotReadyException();
            }
        }
    }

    private void becomeReady(SharedPreferences prefs) {
        List<DidomiCallable> callbacks;
        FragmentActivity noticeActivity;
        synchronized (lock) {
            preferences = prefs;
            statusChosen = prefs.getBoolean(KEY_CHOSEN, false);
            updatedAt = prefs.getLong(KEY_UPDATED, 0L);
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getKey().startsWith(KEY_VENDOR_PREFIX) && entry.getValue() instanceof Boolean) {
                    vendorChoices.put(entry.getKey().substring(KEY_VENDOR_PREFIX.length()), (Boolean) entry.getValue());
                }
            }
            ready = true;
            callbacks = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
            noticeActivity = pendingNoticeActivity == null ? null : pendingNoticeActivity.get();
            pendingNoticeActivity = null;
        }
        for (DidomiCallable callback : callbacks) {
            runCallback(callback);
        }
        if (noticeActivity != null) {
            showNoticeIfNeeded(noticeActivity);
        }
    }

    private void fail() {
        List<DidomiCallable> callbacks;
        synchronized (lock) {
            failed = true;
            callbacks = new ArrayList<>(errorCallbacks);
            errorCallbacks.clear();
            readyCallbacks.clear();
        }
        for (DidomiCallable callback : callbacks) {
            runCallback(callback);
        }
    }

    private void showNoticeIfNeeded(FragmentActivity activity) {
        if (!shouldUserStatusBeCollected() || (noticeDialog != null && noticeDialog.isShowing())
                || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        noticeDialog = new AlertDialog.Builder(activity)
                .setTitle("Your privacy")
                .setMessage("This app and its partners store and read data on your device to measure audience,"
                        + " personalise content and advertising. Agree to allow it or disagree to refuse."
                        + " You can change your choice at any time in the settings.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> noticeChoice(true))
                .setNegativeButton("Disagree", (dialog, which) -> noticeChoice(false))
                .show();
    }

    private void noticeChoice(boolean agree) {
        noticeDialog = null;
        saveChoices(allVendors(agree));
        fireHideNotice();
    }

    private void showPreferencesDialog(FragmentActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String[] vendors;
        boolean[] checked;
        synchronized (lock) {
            vendors = knownVendors().toArray(new String[0]);
            checked = new boolean[vendors.length];
            for (int i = 0; i < vendors.length; i++) {
                checked[i] = isVendorEnabled(vendors[i]);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Privacy preferences");
        if (vendors.length == 0) {
            builder.setMessage("There are no partners to choose.");
        } else {
            builder.setMultiChoiceItems(vendors, checked, (dialog, which, isChecked) -> checked[which] = isChecked);
        }
        builder.setPositiveButton("Save", (dialog, which) -> {
            Map<String, Boolean> choices = new LinkedHashMap<>();
            for (int i = 0; i < vendors.length; i++) {
                choices.put(vendors[i], checked[i]);
            }
            preferencesChoice(choices);
        });
        builder.setNeutralButton("Agree to all", (dialog, which) -> preferencesChoice(allVendors(true)));
        builder.setNegativeButton("Disagree to all", (dialog, which) -> preferencesChoice(allVendors(false)));
        builder.show();
    }

    /** A choice made in the preferences also answers the notice, if it is still showing. */
    private void preferencesChoice(Map<String, Boolean> choices) {
        saveChoices(choices);
        if (noticeDialog != null) {
            boolean wasShowing = noticeDialog.isShowing();
            noticeDialog.dismiss();
            noticeDialog = null;
            if (wasShowing) {
                fireHideNotice();
            }
        }
    }

    private void fireHideNotice() {
        HideNoticeEvent event = new HideNoticeEvent();
        for (EventListener listener : eventListeners) {
            listener.hideNotice(event);
        }
    }

    private Map<String, Boolean> allVendors(boolean enabled) {
        Map<String, Boolean> choices = new LinkedHashMap<>();
        synchronized (lock) {
            for (String id : knownVendors()) {
                choices.put(id, enabled);
            }
        }
        return choices;
    }

    private void saveChoices(Map<String, Boolean> choices) {
        synchronized (lock) {
            statusChosen = true;
            updatedAt = System.currentTimeMillis();
            vendorChoices.putAll(choices);
            SharedPreferences.Editor editor = preferences.edit()
                    .putBoolean(KEY_CHOSEN, true)
                    .putLong(KEY_UPDATED, updatedAt);
            for (Map.Entry<String, Boolean> choice : choices.entrySet()) {
                editor.putBoolean(KEY_VENDOR_PREFIX + choice.getKey(), choice.getValue());
            }
            editor.apply();
        }
    }

    // Callers hold the lock.
    private Set<String> knownVendors() {
        Set<String> vendors = new LinkedHashSet<>();
        for (String id : CONFIGURED_VENDORS) {
            vendors.add(id);
        }
        vendors.addAll(vendorChoices.keySet());
        return vendors;
    }

    // Callers hold the lock. No choice yet means no consent.
    private boolean isVendorEnabled(String id) {
        return statusChosen && Boolean.TRUE.equals(vendorChoices.get(id));
    }

    /**
     * Empty until the user has chosen; then the choice time and each vendor's choice, base64url
     * encoded.
     */
    private String consentString() {
        if (!statusChosen) {
            return "";
        }
        // This payload is what getUserStatus and the web view script carry as the consent string.
        // Didomi's SDK gives an IAB TCF consent string there instead, so a TCF parser will not
        // read this one.
        StringBuilder payload = new StringBuilder("v1;").append(updatedAt / 1000L).append(';');
        boolean first = true;
        for (String id : knownVendors()) {
            if (!first) {
                payload.append(',');
            }
            first = false;
            payload.append(id).append('=').append(isVendorEnabled(id) ? '1' : '0');
        }
        return Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void runCallback(DidomiCallable callback) {
        try {
            callback.call();
        } catch (Exception e) {
            Log.e(TAG, "Error in a Didomi callback", e);
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler().post(action);
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
