/*
 * Holds the fixed pieces of PixUserManager's debug value. DIFFTIMER is only a prefix, completed
 * with the computed time gap.
 */
package cat.ccma.android.tresplay.home.ui.util

enum class PixUserValues(val value: String) {
    DIFFTIMER("diffTimer:"),
    ACCEPTCORS("acceptCORS:true"),
    STRINGBOOLPIXUSER("false-true-false-true-false"),
    STRINGBOOLPIXUSEREMPTY("true-false-false-true-false"),
    LOC("loc:https://www.broadcaster.example/3cat/"),
    ST("st:localStorage"),
    PID("pid:appMobil_3cat")
}
