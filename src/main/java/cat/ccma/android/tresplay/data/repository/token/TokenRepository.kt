/*
 * Declares the contract for fetching a token for a given service from the remote side.
 */
package cat.ccma.android.tresplay.data.repository.token

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.token.TokenBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface TokenRepository {
    suspend fun getTokenRemote(service: ServiceBo): RepositoryResponse<TokenBo>
}
