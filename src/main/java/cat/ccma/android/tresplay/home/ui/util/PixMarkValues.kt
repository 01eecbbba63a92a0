/*
 * Holds the fixed strings that PixMarkManager writes as values and debug prefixes. The two
 * frequency entries are numbers stored as text and parsed with toInt.
 */
package cat.ccma.android.tresplay.home.ui.util

enum class PixMarkValues(val value: String) {
    PID("appMobil_3cat"),
    CCMA("broadcaster"),
    AUDIO("audio"),
    BROADCAST("broadcast"),
    FREQVOD("30"),
    FREQLIVE("55"),
    DIFERIT("diferit"),
    DIRECTE("directe"),
    DIFFTIMER("diffTime:"),
    CIDACTUAL("cid actual"),
    CIDOLD("cid anterior"),
    PLAYERIDREPETIT("playerIdRepetit:"),
    COUNTERMARK("counter:"),
    LOCAL_STORAGE("ls")
}
