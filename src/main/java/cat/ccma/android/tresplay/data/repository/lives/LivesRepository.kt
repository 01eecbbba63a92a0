/*
 * Declares the live-section data calls: FAST channel data, the live channel list, app icons per
 * channel, geo data and good-morning content. Each takes a ServiceBo and returns a
 * RepositoryResponse. None of them is suspend, so a caller gets the wrapper back without awaiting
 * the request here.
 */
package cat.ccma.android.tresplay.data.repository.lives

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.appicons.AppIconsChannelBo
import cat.ccma.android.tresplay.data.model.fastchannel.FastChannelResponseBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.model.goodmorning.GoodMorningResponseBo
import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

interface LivesRepository {
    fun getFastChannel(fastChannelServiceBo: ServiceBo): RepositoryResponse<FastChannelResponseBo>

    fun getLivesListItems(livesService: ServiceBo): RepositoryResponse<List<ChannelBo>>

    fun getAppIcons(appIconsService: ServiceBo): RepositoryResponse<List<AppIconsChannelBo>>

    fun getGeo(geoService: ServiceBo): RepositoryResponse<GeoResponseBo>

    fun getGoodMorning(goodMorningService: ServiceBo): RepositoryResponse<GoodMorningResponseBo>
}
