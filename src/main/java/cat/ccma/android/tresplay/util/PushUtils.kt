package cat.ccma.android.tresplay.util

import android.content.Intent

/**
 * Checks if a notification has been received based on the intent.
 *
 * @param intent The intent to check.
 * @return true if a notification message is found, false otherwise.
 */
fun isNotificationReceived(intent: Intent?): Boolean {
    val message = intent?.getStringExtra("notification_message")
    // A null intent, a missing extra and an empty string all count as no notification.
    return message != null && message.isNotEmpty()
}
