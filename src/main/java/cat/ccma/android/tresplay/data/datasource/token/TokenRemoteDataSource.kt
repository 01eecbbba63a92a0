/*
 * Declares the suspending call that fetches a token for a catalogue service, which may yield null.
 */
package cat.ccma.android.tresplay.data.datasource.token

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.token.TokenBo

interface TokenRemoteDataSource {

    suspend fun getToken(service: ServiceBo): TokenBo?
}
