package cat.ccma.android.tresplay.start

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Android runs the manifest's FirebaseInitProvider before Application.onCreate; Robolectric runs providers
 * only after it (its issue 8461), so the host initialises Firebase from the app's resources at first use, as that provider does.
 */
@Implements(FirebaseApp::class)
class ShadowFirebaseApp {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseApp = FirebaseApp.getApps(RuntimeEnvironment.getApplication()).firstOrNull()
            ?: FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())!!
    }
}

/** This host has no Google Play services, so Cast is unavailable on it, as on a device without them. */
@Implements(CastContext::class)
class ShadowCastContext {
    companion object {
        @JvmStatic @Implementation fun getSharedInstance(context: Context): CastContext? = null
        @JvmStatic @Implementation fun getSharedInstance(): CastContext? = null
    }
}
