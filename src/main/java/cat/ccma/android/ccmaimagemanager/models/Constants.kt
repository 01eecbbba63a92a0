/*
 * Shared string constants: two image host prefixes, a main size label and a suffix string.
 */
package cat.ccma.android.ccmaimagemanager.models

const val IMAGE_DOMAIN = "img.ccma.cat/"
const val IMAGE_3CAT_DOMAIN = "img.3cat.cat/"
const val IMAGE_MAIN_SIZE = "MASTER"
const val IMAGE_SUFIX = "_"
