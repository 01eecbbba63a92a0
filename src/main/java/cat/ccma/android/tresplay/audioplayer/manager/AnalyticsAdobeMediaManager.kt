/*
 * Reports audio playback to the Adobe Media tracker as one session at a time. playAudio builds the
 * context data and media object, opens the session once and sends a play event; pauseAudio sends a
 * pause; stopAudio ends the session and clears its state so the next playAudio opens a new one.
 * The fields hold state between these calls on the one shared instance. The IDs and version name
 * stored by playAudio are read by replaceCustomValues while the context data is built.
 */
package cat.ccma.android.tresplay.audioplayer.manager

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import java.text.SimpleDateFormat
import java.util.Calendar

class AnalyticsAdobeMediaManager {

    /**
     * Null means no session is open: playAudio creates it and stopAudio sets it back to null.
     */
    private var audioMediaTracker: MediaTracker? = null
    /**
     * Keeps repeated pause calls from sending more than one pause event; each playAudio and
     * stopAudio resets it.
     */
    private var isPauseAudio = false
    /**
     * Starts empty rather than null, so the isNullOrEmpty check in playAudio builds it on the
     * first call, and again after stopAudio nulls it.
     */
    private var mediaObject: Map<String, Any>? = emptyMap()

    /**
     * pauseAudio and stopAudio do nothing unless playAudio has set this to Audio, so they are
     * ignored before the first play or after a stop.
     */
    private var mediaType: Media.MediaType? = null
    private var versionName: String? = null
    private var userID: String? = null
    private var adobeID: String? = null
    private var deviceUUID: String? = null

    /**
     * Metadata, duration and context data only take effect on the call that opens a session; later
     * calls before stopAudio just send trackPlay.
     */
    fun playAudio(
        metadata: Map<String, Any>,
        idAudio: String,
        customerC2: String,
        versionName: String?,
        userID: String,
        adobeID: String,
        deviceUUID: String,
        duration: Long,
        currentTime: Long,
        isLive: Boolean,
        adobeAnalyticsParametres: Map<String, Any>
    ) {

        val adobeAnalyticsList = adobeAnalyticsParametres.mapValues { it.value.toString() }
            .toMutableMap()


        // Stored before replaceCustomValues runs, because it reads these fields.
        this.userID = userID
        this.adobeID = adobeID
        this.deviceUUID = deviceUUID
        this.versionName = versionName
        val metadataMap = metadata.toMutableMap()
        // An empty value keeps any "c2" entry already in the parameters.
        if (customerC2.isNotEmpty()) {
            adobeAnalyticsList["c2"] = customerC2
        }

        // Live streams have no length, so they report "nan". On-demand audio reports its duration
        // as text. Both go with the session's context data.
        if (isLive) adobeAnalyticsList["ns_st_cl"] = "nan" else adobeAnalyticsList["ns_st_cl"] =
            duration.toString()
        // Only keys already in the map are rewritten; none are added.
        replaceCustomValues(adobeAnalyticsList)

        mediaType = Media.MediaType.Audio
        isPauseAudio = false

        // The title is the "nom" metadata as text, and a missing key gives "null". The stream type
        // depends on duration alone: on-demand duration 180 gives length 180.0 and "aod", while
        // duration 0 gives "linear".
        if (mediaObject.isNullOrEmpty()) {
            mediaObject = Media.createMediaObject(
                metadataMap["nom"].toString(),
                idAudio,
                if (isLive) 0.0 else duration.toDouble(),
                if (duration > 0) "aod" else "linear",
                Media.MediaType.Audio
            )
        }

        // The session starts only when the tracker is created, so resuming after a pause stays in
        // the same session.
        if (audioMediaTracker == null) {
            audioMediaTracker = Media.createTracker()
            mediaObject?.let {
                audioMediaTracker?.trackSessionStart(it, adobeAnalyticsList)
            }
        }

        audioMediaTracker?.trackPlay()
    }

    fun pauseAudio() {
        if (mediaType == Media.MediaType.Audio && !isPauseAudio) {
            isPauseAudio = true
            audioMediaTracker?.trackPause()
        }
    }

    /**
     * A second call does nothing, since mediaType is already null.
     */
    fun stopAudio() {
        if (mediaType == Media.MediaType.Audio) {
            mediaType = null
            isPauseAudio = false
            audioMediaTracker?.trackSessionEnd()
            mediaObject = null
            audioMediaTracker = null
        }
    }

    // Fills the known analytics variables with fixed values or the current session data
    private fun replaceCustomValues(params: MutableMap<String, String>) {
        // Both the eVar and prop form of a key get the same value, and a null stored field becomes
        // empty. Other keys keep their value.
        for (param in params) {
            val key = param.key
            when (key) {
                "eVar23", "prop23" -> params[key] = "mediaco.example"
                "eVar61", "prop61" -> params[key] = getDate()
                "eVar24", "prop24" -> params[key] = "Natiu"
                "eVar65", "prop65" -> params[key] = versionName ?: ""
                "eVar66", "prop66" -> params[key] = "OFF"
                "eVar63", "prop63" -> params[key] = "Amb login mediaco"
                "eVar71", "prop71" -> params[key] = userID ?: ""
                "eVar87", "prop87" -> params[key] = deviceUUID ?: ""
                "eVar73", "prop73" -> params[key] = adobeID ?: ""
                else -> params[key] = param.value
            }

        }
    }

    /**
     * Gives the local time as 12-hour "hh:mm", AM or PM, and the weekday name from the list below.
     * For example, Tuesday at 15:05 gives "03:05 PM|Dimarts".
     */
    private fun getDate(): String {
        val calendar = Calendar.getInstance()
        val pattern = "hh:mm"
        val simpleDateFormat = SimpleDateFormat(pattern)
        val date = simpleDateFormat.format(calendar.time)
        var am = ""
        when (calendar[Calendar.AM_PM]) {
            Calendar.AM -> am = "AM"
            Calendar.PM -> am = "PM"
        }
        var dia = ""
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> dia = "Dilluns"
            Calendar.TUESDAY -> dia = "Dimarts"
            Calendar.WEDNESDAY -> dia = "Dimecres"
            Calendar.THURSDAY -> dia = "Dijous"
            Calendar.FRIDAY -> dia = "Divendres"
            Calendar.SATURDAY -> dia = "Dissabte"
            Calendar.SUNDAY -> dia = "Diumenge"
        }
        return "$date $am|$dia"
    }

    companion object {

        /**
         * Single instance, so every caller works on the same session state.
         */
        val shared = AnalyticsAdobeMediaManager()
    }
}
