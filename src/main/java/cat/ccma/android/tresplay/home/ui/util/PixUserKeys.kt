/*
 * Lists the parameter names that PixUserManager writes, and each entry's key string is the name
 * that gets sent.
 */
package cat.ccma.android.tresplay.home.ui.util

enum class PixUserKeys(val key: String) {
    HMV("hmv"), MID("mid"), NRM("nrm"), SMV("smv"), VND("vnd"), TYPE("type"), CPU("cpu"),
    BRN("brn"), BRV("brv"), EN("en"), EV("ev"), CK("ck"), GEO("geo"), UID("uid"),
    PFL("pfl"), DEBUG("debug"), SN("sn"), LASTSAVE("ls"), ISCONSOLIDATED("isConsolidated"),
    KFALSE("kFalse"), KTRUE("kTrue"), ISCORSENABLED("isCorseEnabled")
}
