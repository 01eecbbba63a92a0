/*
 * Lists the parameter names that PixMarkManager writes. The key string is the name sent, not the
 * entry name: VERSION_APP sends versioapp.
 */
package cat.ccma.android.tresplay.home.ui.util

enum class PixMarkKeys(val key: String) {
    PID("pid"), CAST("cast"), CID("cid"), CVAR("cvar"), SBT("sbt"), UI("ui"), RI("ri"), TYPE("type"),
    LIVE("live"), PLID("plid"), TC("tc"), FORMAT("format"), QUALITY("quality"), BOSTR("bostr"),
    DEBUG("debug"), LOC("loc"), REF("ref"), FREQ("freq"), AN("an"), SN("sn"), ST("st"),
    UID("uid"), VERSION_APP("versioapp")
}
