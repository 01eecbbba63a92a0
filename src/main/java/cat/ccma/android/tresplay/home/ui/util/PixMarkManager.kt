/*
 * Builds a numbered list of parameters for a playback mark from fixed values and from state kept
 * between calls. configurePixMark should run before each mark so the cid and counter are current.
 * resetPixMark zeroes the counter and moves the current id into idAudioOld, which makes later
 * debug strings name both ids.
 */
package cat.ccma.android.tresplay.home.ui.util

import android.util.Log
import cat.ccma.android.tresplay.data.model.apicatalogue.ParamServiceBo
import java.net.URL
import java.util.Date
import javax.inject.Inject

class PixMarkManager @Inject constructor() {

    /**
     * Counts configurePixMark calls since construction or the last reset, and is reported in the
     * debug value.
     */
    private var counterMark = 0
    private var lastTime: Long = 0
    private var idAudioOld = ""
    private var idAudioActual = ""

    /**
     * Fixed at construction, so bostr and the sn suffix stay the same for every mark this instance
     * builds.
     */
    private val timeStamp: Long = System.currentTimeMillis()
    private val appName: String = "3Cat"

    fun getPixMarkParams(
        isLive: Boolean, serverTime: Long, timeCode: Long, userId: String, deviceId: String,
        format: String, trackView: String, versionName: String
    ): List<ParamServiceBo> {

        val paramsValue = mutableMapOf<String, Any>()

        paramsValue[PixMarkKeys.PID.key] = PixMarkValues.PID.value
        paramsValue[PixMarkKeys.CAST.key] = false
        paramsValue[PixMarkKeys.CID.key] = idAudioActual
        paramsValue[PixMarkKeys.CVAR.key] = ""
        paramsValue[PixMarkKeys.SBT.key] = false
        paramsValue[PixMarkKeys.UI.key] = userId
        paramsValue[PixMarkKeys.UID.key] = deviceId
        paramsValue[PixMarkKeys.RI.key] = PixMarkValues.CCMA.value
        paramsValue[PixMarkKeys.TYPE.key] = PixMarkValues.AUDIO.value
        paramsValue[PixMarkKeys.LIVE.key] =
            if (isLive) PixMarkValues.DIRECTE.value else PixMarkValues.DIFERIT.value

        // Math.floor returns a Double, so plid starts with text such as 50001.0 and is followed by
        // the current epoch milliseconds.
        val numRandom = Math.floor((Math.random() * 100000) + 1)
        val date = Date()
        paramsValue[PixMarkKeys.PLID.key] = "$numRandom${date.time}"
        // Live marks send 0. Otherwise integer division drops the remainder, so 90500 becomes 90.
        paramsValue[PixMarkKeys.TC.key] = if (isLive) 0L else timeCode / 1000
        paramsValue[PixMarkKeys.FORMAT.key] = format
        paramsValue[PixMarkKeys.QUALITY.key] = ""
        paramsValue[PixMarkKeys.BOSTR.key] = timeStamp
        // Compares against the construction timestamp, not the current time: serverTime 5000 and
        // timeStamp 2000 give 3000.
        paramsValue[PixMarkKeys.DEBUG.key] =
            getDiffTimerFormat(serverTime, timeStamp, idAudioOld, idAudioActual, counterMark)
        paramsValue[PixMarkKeys.LOC.key] = trackView
        paramsValue[PixMarkKeys.ST.key] = PixMarkValues.LOCAL_STORAGE.value
        paramsValue[PixMarkKeys.REF.key] = ""
        // Runs after FORMAT is set so that a live mark can replace it, and the key keeps its
        // earlier place in the map.
        setCustomParams(paramsValue, timeStamp, isLive, format, deviceId)
        paramsValue[PixMarkKeys.FREQ.key] =
            if (isLive) PixMarkValues.FREQLIVE.value.toInt() else PixMarkValues.FREQVOD.value.toInt()
        paramsValue[PixMarkKeys.VERSION_APP.key] =
            "$appName $versionName"

        // mutableMapOf keeps insertion order, so indexes start at 0 in the order keys were first
        // added, and toString turns booleans and numbers into text.
        var countParams = 0
        return paramsValue.toList()
            .map { it -> ParamServiceBo(it.first, it.second.toString(), countParams++) }
    }

    private fun setCustomParams(
        paramsValue: MutableMap<String, Any>, timeStamp: Long,
        isLive: Boolean, format: String, deviceId: String
    ) {
        if (isLive) {
            paramsValue[PixMarkKeys.FORMAT.key] =
                if (format.isEmpty()) PixMarkValues.BROADCAST.value else format
        } else {
            paramsValue[PixMarkKeys.AN.key] = false
        }
        // deviceId needs at least 24 characters, or substring throws, and only the first 24 are
        // kept before the timestamp.
        paramsValue[PixMarkKeys.SN.key] = "${deviceId.substring(0, 24)}$timeStamp"
    }

    /**
     * Produces a form with no space after the prefixes: serverTime 5000, timeCode 2000, counter 1
     * and no old id give diffTime:3000| | counter:1.
     */
    private fun getValueParamDebug(serverTime: Long, timeCode: Long): String {
        var str = "${PixMarkValues.DIFFTIMER.value}${serverTime.toInt() - timeCode}"
        var positionArray: String? = ""
        if (idAudioOld.isNotEmpty()) {
            positionArray =
                "${PixMarkValues.CIDACTUAL.value}$idAudioActual ${PixMarkValues.CIDOLD.value}$idAudioOld"
        }
        str += "| $positionArray| ${PixMarkValues.COUNTERMARK.value}$counterMark"
        return str
    }

    /**
     * Sets the id that the next mark sends as cid and counts the call. lastTime changes only while
     * it is 0, when it takes this timeCode.
     */
    fun configurePixMark(pIdAudioActual: String, timeCode: Long) {
        val tcMark = timeCode - lastTime
        idAudioActual = pIdAudioActual
        counterMark++
        if (lastTime == 0L) {
            lastTime = tcMark
        }
    }

    /**
     * Zeroes the counter and lastTime, and keeps the current id as the old one for the next debug
     * string.
     */
    fun resetPixMark() {
        lastTime = 0
        idAudioOld = idAudioActual
        counterMark = 0
    }

    private fun getURL(url: String): String {
        var url1 = ""
        try {
            val parsedUrl = URL(url)
            parsedUrl.host?.let { url1 = it }
        } catch (e: Throwable) {
            Log.e("MalformedURLException", e.message.orEmpty())
        }

        return url1
    }

    private fun getDiffTimerFormat(
        serverTime: Long, timeStamp: Long,
        idAudioOld: String, idAudioActual: String, counterMark: Int
    ): String {
        var str: String = String.format(
            "%s %d",
            PixMarkValues.DIFFTIMER.value,
            (serverTime - timeStamp).toInt()
        )
        var playerIdMessage = ""
        if (idAudioOld.isNotEmpty()) playerIdMessage = String.format(
            "%s %s %s %s %s",
            PixMarkValues.PLAYERIDREPETIT.value,
            PixMarkValues.CIDACTUAL.value, idAudioActual, PixMarkValues.CIDOLD.value,
            idAudioOld
        )
        // With old id A, current id B and counter 2, this appends | playerIdRepetit: cid actual B
        // cid anterior A| counter: 2. With no old id it appends only | counter: 2.
        str += if (playerIdMessage.isNotEmpty()) String.format(
            "| %s| %s %d",
            playerIdMessage, PixMarkValues.COUNTERMARK.value, counterMark
        ) else String.format("| %s %d",     PixMarkValues.COUNTERMARK.value, counterMark)

        return str
    }

}
