/*
 * Holds a time value as a string, empty by default.
 */
package cat.ccma.android.tresplay.data.model.pixMark

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class ServerTimeParamsBO(var time: String = "") : GenericBo()
