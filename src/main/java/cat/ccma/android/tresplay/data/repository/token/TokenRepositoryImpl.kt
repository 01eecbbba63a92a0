/*
 * Fetches a token for a service by wrapping the remote data source call in a RemoteResponse with
 * the shared dispatchers. build() makes the RepositoryResponse, and nothing here stores the token.
 */
package cat.ccma.android.tresplay.data.repository.token

import cat.ccma.android.tresplay.data.datasource.token.TokenRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.token.TokenBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

internal class TokenRepositoryImpl(private val remote: TokenRemoteDataSource,
                                   private val appDispatchers: AppDispatchers) : TokenRepository {

    override suspend fun getTokenRemote(service: ServiceBo): RepositoryResponse<TokenBo> =
            object : RemoteResponse<TokenBo>(appDispatchers) {

                // The result is nullable, so the remote source may yield no token.
                override suspend fun requestRemoteCall(): TokenBo? = remote.getToken(service)

            }.build()

}
