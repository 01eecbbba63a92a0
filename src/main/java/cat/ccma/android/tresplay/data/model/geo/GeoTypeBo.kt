/*
 * Enumerates geo types with string values; only UNKNOWN's value differs from its name.
 */
package cat.ccma.android.tresplay.data.model.geo

enum class GeoTypeBo(val value: String) {
    ESPANYA("ESPANYA"),
    CATALUNYA("CATALUNYA"),
    TOTS("TOTS"),
    UNKNOWN("")
}
