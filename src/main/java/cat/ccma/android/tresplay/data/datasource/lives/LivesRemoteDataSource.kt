/*
 * Groups the suspend calls for live content: geo data, good-morning data, a fast channel, channel
 * items and app icons, each keyed by a ServiceBo.
 */
package cat.ccma.android.tresplay.data.datasource.lives

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.appicons.AppIconsChannelBo
import cat.ccma.android.tresplay.data.model.fastchannel.FastChannelResponseBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.model.goodmorning.GoodMorningResponseBo
import cat.ccma.android.tresplay.data.model.lives.ChannelBo

interface LivesRemoteDataSource {

    suspend fun getGeo(service: ServiceBo): GeoResponseBo

    suspend fun getGoodMorning(service: ServiceBo): GoodMorningResponseBo

    /**
     * Unlike the other calls here, this result is nullable, so callers must handle an absent fast
     * channel response.
     */
    suspend fun getFastChannel(service: ServiceBo): FastChannelResponseBo?

    suspend fun getLivesListItems(service: ServiceBo): List<ChannelBo>

    suspend fun getAppIcons(service: ServiceBo): List<AppIconsChannelBo>
}
