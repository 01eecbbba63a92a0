package cat.ccma.android.tresplay.start

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Android runs the manifest's FirebaseInitProvider before Application.onCreate; Robolectric runs providers
 * only after it, so the host initialises Firebase from the app's resources at first use, as that
 * provider does, and binds Firebase's session service as Android binds a declared service.
 */
@Implements(FirebaseApp::class)
class ShadowFirebaseApp {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseApp {
            val app = RuntimeEnvironment.getApplication()
            FirebaseApp.getApps(app).firstOrNull()?.let { return it }
            val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
            val intent = Intent(app, sessions).setAction(android.os.Process.myPid().toString()).setPackage(app.packageName)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, sessions), Robolectric.buildService(sessions, intent).create().get().onBind(intent)
            )
            return FirebaseApp.initializeApp(app)!!
        }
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
