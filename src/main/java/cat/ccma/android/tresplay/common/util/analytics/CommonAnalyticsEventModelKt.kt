/*
 * Keys and fixed values that the event analytics builders put into their payload maps.
 */
package cat.ccma.android.tresplay.common.util.analytics

const val v19EventKey = "datapush"
const val v42EventKey = "evar42"
const val v44EventKey = "textPush"
const val v88EventKey = "horapush"
const val v43EventKey = "campanyapush"
const val v45EventKey = "pantallafavorits"
const val v40EventKey = "keywordscerca"
const val v41EventKey = "resultatscerca"

const val v43EventValue = "3cat"
const val emptyEventValue = "No Informat"
