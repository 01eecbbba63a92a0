/*
 * Map keys and fixed values that the screen-view builders write into their analytics payloads;
 * each value pairs with its key by name, as v68ValueOn and v68ValueOff do with v68Key.
 */
package cat.ccma.android.tresplay.common.util.analytics

const val v23Key = "v23"
const val v55Key = "v55"
const val v63Key = "v63"
const val v71Key = "v71"
const val v53Key = "v53"
const val v68Key = "v68"
const val v73Key = "v73"
const val v74Key = "v74"
const val v87Key = "v87"
const val appNameKey = "nomApp"
const val sectionAppKey = "seccioApp"
const val subSectionAppKey = "subseccioApp"

const val appNameValue = "3cat"
const val v23Value = "3cat.app"
const val v68ValueOn = "notificacions ON"
const val v68ValueOff = "notificacions OFF"

const val subSectionAppValue = "No Informat"
