package cat.ccma.android.tresplay.common.domain.host

/**
 * Set valid host as local
 */
interface SetValidHostLocalUseCase {

    /**
     * Stores the given hosts as the local list of valid hosts.
     */
    operator fun invoke(host: List<String>)
}
