/*
 * Reads the locally stored valid hosts straight from the repository, with no default fallback.
 */
package cat.ccma.android.tresplay.common.domain.host

import cat.ccma.android.tresplay.data.repository.host.HostRepository

/**
 *  Get local valid host
 */
class GetValidHostLocalUseCaseImpl(private val repository: HostRepository) :
    GetValidHostLocalUseCase {

    override operator fun invoke(): List<String> = repository.getLocalValidHost()
}
