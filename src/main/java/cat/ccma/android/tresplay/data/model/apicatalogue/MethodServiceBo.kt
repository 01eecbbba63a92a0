/*
 * HTTP method of a catalogue service; create falls back to GET for any name that is not an entry.
 */
package cat.ccma.android.tresplay.data.model.apicatalogue

enum class MethodServiceBo(val nameMethod: String) {
    GET("GET"),
    POST("POST");

    companion object {
        /**
         * valueOf is case-sensitive, so "post" yields GET.
         */
        fun create(nameMethod: String): MethodServiceBo {
            return try {
                valueOf(nameMethod)
            } catch (exception: Exception) {
                GET
            }
        }
    }
}
