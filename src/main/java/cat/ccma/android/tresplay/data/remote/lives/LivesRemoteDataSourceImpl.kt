/*
 * Fetches the live-section data for a given ServiceBo. Every method follows the same path:
 * executeGenericCall runs the request for the service, then the matching Dto companion converts
 * the result into business objects. Nothing is cached and no exception is caught, so failures
 * reach the suspending caller.
 */
package cat.ccma.android.tresplay.data.remote.lives

import cat.ccma.android.tresplay.data.datasource.lives.LivesRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.appicons.AppIconsChannelBo
import cat.ccma.android.tresplay.data.model.fastchannel.FastChannelResponseBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.model.goodmorning.GoodMorningResponseBo
import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.remote.appicons.AppIconsResponseDto
import cat.ccma.android.tresplay.data.remote.fastchannel.FastChannelResponseDto
import cat.ccma.android.tresplay.data.remote.geo.GeoResponseDto
import cat.ccma.android.tresplay.data.remote.goodmorning.GoodMorningResponseDto
import cat.ccma.android.tresplay.data.remote.lives.dto.ChannelsResponseDto
import cat.ccma.android.tresplay.data.remote.utils.executeGenericCall

class LivesRemoteDataSourceImpl : LivesRemoteDataSource {

    /**
     * Unwraps the channel list from the ChannelsResponseBo, so callers get only the channels
     * parsed from the "canal" array.
     */
    override suspend fun getLivesListItems(service: ServiceBo): List<ChannelBo> {
        return ChannelsResponseDto.toBo(executeGenericCall(service)).livesResponseBo
    }

    override suspend fun getAppIcons(service: ServiceBo): List<AppIconsChannelBo> {
        return AppIconsResponseDto.toBo(executeGenericCall(service)).canal
    }
    override suspend fun getGeo(service: ServiceBo): GeoResponseBo {
        return GeoResponseDto.toBo(executeGenericCall(service))
    }
    override suspend fun getGoodMorning(service: ServiceBo): GoodMorningResponseBo {
        return GoodMorningResponseDto.toBo(executeGenericCall(service))
    }
    /**
     * Nullable because FastChannelResponseDto.toBo can return null, which is passed through
     * unchanged.
     */
    override suspend fun getFastChannel(service: ServiceBo): FastChannelResponseBo? {
        return FastChannelResponseDto.toBo(executeGenericCall(service))
    }

}
