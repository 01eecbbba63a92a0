/*
 * Geographic scope values, each one paired with a string constant.
 */
package cat.ccma.android.tresplay.lives.model

enum class GeoTypeVO(val value: String) {
    ESPANYA("ESPANYA"),
    CATALUNYA("CATALUNYA"),
    TOTS("TOTS"),
    UNKNOWN(""),
}
