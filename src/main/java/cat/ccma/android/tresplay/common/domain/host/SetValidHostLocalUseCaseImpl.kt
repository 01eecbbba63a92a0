/*
 * Saves the given host list as the locally stored valid hosts by handing it to the repository.
 */
package cat.ccma.android.tresplay.common.domain.host

import cat.ccma.android.tresplay.data.repository.host.HostRepository

class SetValidHostLocalUseCaseImpl(private val repository: HostRepository) :
    SetValidHostLocalUseCase {

    override operator fun invoke(host: List<String>) = repository.setLocalValidHost(host)
}
