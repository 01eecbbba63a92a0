/*
 * Fetches a token: the shared helper runs the service and must return a JSON object, which
 * TokenDto turns into a TokenBo, or into null when a required key is absent.
 */
package cat.ccma.android.tresplay.data.remote.token

import cat.ccma.android.tresplay.data.datasource.token.TokenRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.token.TokenBo
import cat.ccma.android.tresplay.data.remote.token.dto.TokenDto
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class TokenRemoteDataSourceImpl : TokenRemoteDataSource {

    override suspend fun getToken(service: ServiceBo): TokenBo? = TokenDto.toBo(
        executeGenericCall(service)
    )

}
