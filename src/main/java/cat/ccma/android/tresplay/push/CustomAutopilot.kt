/*
 * Configures the Airship SDK at startup and, once the SDK is ready, registers handlers for message
 * center, push and in-app message events. The Autopilot calls createAirshipConfigOptions first,
 * which builds the options from the key constants and the allowedURLs patterns. Later,
 * onAirshipReady installs the listeners. When a notification is opened, its handler builds an
 * explicit intent to the app's navigation host activity, records an analytics event and fires the
 * intent through a PendingIntent.
 */
package cat.ccma.android.tresplay.push

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Build
import cat.ccma.android.analytics.AnalyticsManager
import cat.ccma.android.tresplay.common.util.analytics.generatePushAnalyticsEventData
import cat.ccma.android.tresplay.push.utils.DEVELOPMENT_APP_KEY
import cat.ccma.android.tresplay.push.utils.DEVELOPMENT_APP_SECRET
import cat.ccma.android.tresplay.push.utils.PRODUCTION_APP_KEY
import cat.ccma.android.tresplay.push.utils.PRODUCTION_APP_SECRET
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.UAirship.getApplicationContext
import com.urbanairship.automation.InAppAutomation
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.InAppMessageListener
import com.urbanairship.iam.ResolutionInfo
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.MessageCenter.OnShowMessageCenterListener
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener

class CustomAutopilot : Autopilot() {

    /**
     * The one allowedURLs array feeds the general allow list and both the open-URL and
     * JavaScript-interface scopes, so adding a pattern widens all three. With
     * setInProduction(true) the SDK uses the production key and secret. Prompting for permission
     * when user notifications are enabled is switched off, so enabling them through UtilsPush does
     * not by itself ask the user.
     */
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val config = AirshipConfigOptions.newBuilder()
            .setDevelopmentAppKey(DEVELOPMENT_APP_KEY)
            .setDevelopmentAppSecret(DEVELOPMENT_APP_SECRET)
            .setProductionAppKey(PRODUCTION_APP_KEY)
            .setProductionAppSecret(PRODUCTION_APP_SECRET)
            .setNotificationIcon(R.drawable.ic_notification)
            .setNotificationChannel("com.urbanairship.default")
            .setSite("EU")
            .setInProduction(true)
            .setUrlAllowList(allowedURLs)
            .setUrlAllowListScopeOpenUrl(allowedURLs)
            .setUrlAllowListScopeJavaScriptInterface(allowedURLs)
            .setIsPromptForPermissionOnUserNotificationsEnabled(false)
        return config.build()
    }

    override fun onAirshipReady(airship: UAirship) {

        // Returning true tells the SDK that the app has handled the show request, so the SDK's
        // default message center screen is not opened.
        MessageCenter.shared().setOnShowMessageCenterListener(OnShowMessageCenterListener  {
            true
        })

        airship.pushManager.addPushListener { _, _ -> }
        // Only the open callback does any work. The posted, background-action and dismissed
        // callbacks are empty, and the foreground-action callback just returns false.
        airship.pushManager.notificationListener = object : NotificationListener {
            override fun onNotificationPosted(notificationInfo: NotificationInfo) {
                /* no-op */
            }

            // The intent names the activity by class string inside the app's own package, so
            // renaming that activity breaks it silently. The extra "notification_message" holds
            // the string form of the message's action values collection, not a parsed map.
            override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {
                val intent = Intent().setClassName(
                    getApplicationContext().packageName,
                    "cat.ccma.android.tresplay.NavHostActivity"
                ).putExtra(
                    "notification_message", notificationInfo.message.actions.values.toString()
                )
                // With CLEAR_TOP plus SINGLE_TOP, an existing instance of the activity already on
                // the stack gets the intent instead of a new instance being created.
                intent.flags = FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_CLEAR_TOP
                // Create the pending intent
                val pi: PendingIntent?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Create the pending intent
                    pi = PendingIntent.getActivity(
                        getApplicationContext(),
                        2,
                        intent,
                        FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                    )
                } else {
                    // create the pending intent
                    pi = PendingIntent.getActivity(
                        getApplicationContext(),
                        2,
                        intent,
                        FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
                    )
                }
                // The event label joins the title and the alert with " | ". For example, title
                // "News" and alert "Update" give "News | Update", and a null title becomes the
                // text "null".
                val mapEventAnalytics = generatePushAnalyticsEventData(notificationInfo.message.title + " | " + notificationInfo.message.alert)
                AnalyticsManager.trackEvent(mapEventAnalytics)
                if (pi != null) {
                    // Request code 2 together with FLAG_UPDATE_CURRENT means that each open reuses
                    // the same pending intent slot and replaces its extras.
                    pi.send(getApplicationContext(), 2, intent)
                }
                // Returning false lets the SDK go on with its default open handling after this
                // custom navigation.
                return false
            }

            override fun onNotificationForegroundAction(
                notificationInfo: NotificationInfo,
                actionButtonInfo: NotificationActionButtonInfo
            ): Boolean {
                return false
            }

            override fun onNotificationBackgroundAction(
                notificationInfo: NotificationInfo,
                actionButtonInfo: NotificationActionButtonInfo
            ) {
                /* no-op */
            }

            override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
                /* no-op */
            }
        }

        // The in-app listener is registered, but both of its callbacks are empty.
        InAppAutomation.shared().inAppMessageManager.addListener(object : InAppMessageListener {
            override fun onMessageDisplayed(
                scheduleId: String,
                message: InAppMessage
            ) {
                // no-op
            }

            override fun onMessageFinished(
                scheduleId: String,
                message: InAppMessage,
                resolutionInfo: ResolutionInfo
            ) {
                // no-op
            }
        })
    }

    /**
     * This is a property initializer, so it is filled during construction and is ready before the
     * SDK calls createAirshipConfigOptions. The patterns cover HTTPS hosts with any subdomain plus
     * the app's custom scheme.
     */
    private val allowedURLs = arrayOf(
        "https://*.ccma.cat/*",
        "https://*.tv3.cat/*",
        "https://*.tv3.video/*",
        "https://*.catradio.cat/*",
        "https://*.esport3.cat/*",
        "https://*.324.cat/*",
        "https://*.registreusuari.ccma.cat/*",
        "https://play.google.com/store/apps/*",
        "tv3://*",
        "https://*.instagram.com/*",
        "https://*.twitter.com/*",
        "https://*.twitch.tv/*",
        "https://*.tiktok.com/*"
    )

}
