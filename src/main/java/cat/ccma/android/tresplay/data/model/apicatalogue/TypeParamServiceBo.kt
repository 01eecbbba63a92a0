/*
 * Parameter style of a service; create maps a string to the entry whose nameTypeParam matches it
 * exactly.
 */
package cat.ccma.android.tresplay.data.model.apicatalogue

enum class TypeParamServiceBo(val nameTypeParam: String) {
    QUERY("query"),
    BODY("body"),
    BODY_FORM_URL_ENCODED("bodyFromUrlEncoded"),
    NONE("");

    companion object {
        fun create(nameTypeParam: String): TypeParamServiceBo {
            // first throws when nothing matches, and runCatching turns that into NONE, so "Body"
            // gives NONE.
            return kotlin.runCatching {
                values().first {
                    it.nameTypeParam == nameTypeParam
                }
            }.getOrDefault(NONE)
        }
    }
}
