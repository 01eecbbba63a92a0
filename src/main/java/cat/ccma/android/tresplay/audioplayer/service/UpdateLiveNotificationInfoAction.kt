/*
 * Applies display data captured at construction to an AudioVO: the image, title, subtitle,
 * notification icon and notification texts. When any field differs, it overwrites all six, sends
 * the full audio to listeners, rebuilds the media session and updates the notification.
 */
package cat.ccma.android.tresplay.audioplayer.service

import cat.ccma.android.tresplay.audioplayer.model.actions.ServiceAudioExoPlayerActions
import cat.ccma.android.tresplay.audioplayer.model.vo.AudioVO

internal class UpdateLiveNotificationInfoAction(
        private val imageUpdate: String,
        private val updateTitle: String,
        private val updateSubtitle: String,
        private val updatedNotificationTitle: String,
        private val updatedNotificationSubTitle: String,
        private val updatedNotificationIcon: String,
        private val service: AudioExoPlayerService) : (AudioVO) -> Unit
{

    override fun invoke(audio: AudioVO) {

        // An unchanged audio triggers no callback, no session rebuild and no notification update.
        // A single differing field is enough to rewrite every field.
        if ((audio.imageUrl != imageUpdate) || (audio.title != updateTitle)
                || (audio.subtitle != updateSubtitle)
                || (audio.notificationTitle != updatedNotificationTitle)
                || (audio.notificationSubtitle != updatedNotificationSubTitle)
                || (audio.notificationIcon != updatedNotificationIcon)) {

            audio.imageUrl = imageUpdate
            audio.title = updateTitle
            audio.subtitle = updateSubtitle
            audio.notificationIcon = updatedNotificationIcon
            audio.notificationTitle = updatedNotificationTitle
            audio.notificationSubtitle = updatedNotificationSubTitle
            // Listeners are notified only after all six fields are set, so they never see a
            // half-updated audio.
            service.sendCallback(ServiceAudioExoPlayerActions.UpdateAllDataAudioEvent(audio))
            service.initializeMediaSession(audio, false)
            service.actionUpdateNotification()
        }
    }
}
