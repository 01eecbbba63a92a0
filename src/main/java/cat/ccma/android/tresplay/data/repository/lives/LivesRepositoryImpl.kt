/*
 * Implements LivesRepository on top of LivesRemoteDataSource, with one method per remote call.
 * Every method builds an anonymous RemoteResponse that shares the injected AppDispatchers. Each
 * overrides the suspend requestRemoteCall to call the matching remote method with the given
 * ServiceBo, then returns build(). Only the live channel list is changed on the way through; the
 * other four results pass through unaltered.
 */
package cat.ccma.android.tresplay.data.repository.lives

import cat.ccma.android.tresplay.data.datasource.lives.LivesRemoteDataSource
import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.appicons.AppIconsChannelBo
import cat.ccma.android.tresplay.data.model.fastchannel.FastChannelResponseBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.model.goodmorning.GoodMorningResponseBo
import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.repository.util.AppDispatchers
import cat.ccma.android.tresplay.data.repository.util.RemoteResponse
import cat.ccma.android.tresplay.data.repository.util.RepositoryResponse

import java.util.Locale

class LivesRepositoryImpl(private val remote: LivesRemoteDataSource, private val appDispatchers: AppDispatchers) : LivesRepository {

    override fun getFastChannel(fastChannelServiceBo: ServiceBo) =
        object : RemoteResponse<FastChannelResponseBo>(appDispatchers) {
            override suspend fun requestRemoteCall() =
                    remote.getFastChannel(fastChannelServiceBo)

        }.build()

    /**
     * The filter runs inside requestRemoteCall after the remote list arrives, so an empty remote
     * list gives an empty result. Names are lowercased with Locale.ROOT so the match does not
     * change with the device language. For example, a channel named "C33" with no arafem is kept,
     * while any other channel with no arafem is dropped.
     */
    override fun getLivesListItems(livesService: ServiceBo) =
            object : RemoteResponse<List<ChannelBo>>(appDispatchers) {
                // Keeps channels with an "arafem" entry, plus the "c33" channel
                override suspend fun requestRemoteCall() =
                        remote.getLivesListItems(livesService).filter { it.arafem != null || it.name.toLowerCase(Locale.ROOT) == "c33" }

            }.build()

    override fun getAppIcons(appIconsService: ServiceBo) =
            object : RemoteResponse<List<AppIconsChannelBo>>(appDispatchers) {
                override suspend fun requestRemoteCall() =
                        remote.getAppIcons(appIconsService)

            }.build()

    /**
     * Reads geo data through LivesRemoteDataSource, not GeoRemoteDataSource, so this path does not
     * go through GeoRepositoryImpl.
     */
    override fun getGeo(geoService: ServiceBo) =
            object : RemoteResponse<GeoResponseBo>(appDispatchers) {
                override suspend fun requestRemoteCall() =
                        remote.getGeo(geoService)

            }.build()

    override fun getGoodMorning(goodMorningService: ServiceBo) =
            object : RemoteResponse<GoodMorningResponseBo>(appDispatchers) {
                override suspend fun requestRemoteCall() =
                        remote.getGoodMorning(goodMorningService)

            }.build()

}
