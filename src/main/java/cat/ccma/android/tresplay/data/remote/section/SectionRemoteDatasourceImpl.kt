/*
 * Fetches the section list. executeGenericCall runs the request described by the ServiceBo,
 * SectionResponseDTO parses the JSON it returns, and only the items list of the parsed response is
 * handed back.
 */
package cat.ccma.android.tresplay.data.remote.section

import cat.ccma.android.tresplay.data.datasource.section.SectionRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.error.KoreException
import cat.ccma.android.tresplay.data.model.section.SectionBO
import cat.ccma.android.tresplay.data.remote.error.RemoteErrorManagement
import cat.ccma.android.tresplay.data.remote.section.dto.SectionResponseDTO
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall
import java.util.concurrent.CancellationException

class SectionRemoteDatasourceImpl: SectionRemoteDataSource {

    override suspend fun getSections(serviceBo: ServiceBo): List<SectionBO>{
        try {
            return SectionResponseDTO.toBo(executeGenericCall(serviceBo)).response.items
        } catch (cancellationE: CancellationException){
            throw cancellationE
        }
        catch (e: Throwable) {
            throw KoreException(RemoteErrorManagement.processError(e))
        }

    }
}
