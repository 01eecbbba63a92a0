package cat.ccma.android.tresplay.data.datasource.pixUser

/**
 * Keeps the PixUser timestamp as a raw Long value.
 */
interface PixUserSessionDataSource {
    /**
     * Gets PixUser timestamp
     */
    fun getPixUserTime(): Long

    /**
     * Sets PixUser timestamp
     */
    fun setPixUserTime(time: Long)
}
