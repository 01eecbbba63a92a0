package cat.ccma.android.tresplay.common.domain.host

/**
 * @return list of valid host
 */
interface GetValidHostLocalUseCase {

    /**
     * Synchronous read of the stored host list, with no network call.
     */
    operator fun invoke(): List<String>
}
