/*
 * Three boolean flags, all false by default; as a data class it gets value-based equals and copy.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class GeoBo(
	var catalunya: Boolean = false,
	var espanya: Boolean = false,
	var tots: Boolean = false
) : GenericBo()
