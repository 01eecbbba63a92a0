/*
 * Declares the suspending call that fetches version-control data described by a catalogue service.
 */
package cat.ccma.android.tresplay.data.datasource.versionControl

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo

interface VersionControlRemoteDataSource {

    suspend fun getVersionControl(serviceBo: ServiceBo): VersionControlBo
}
