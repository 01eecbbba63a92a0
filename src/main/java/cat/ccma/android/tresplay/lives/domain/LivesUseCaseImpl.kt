/*
 * Builds the list of live channels as a cold flow. It emits Loading, then fetches lives, geo,
 * good-morning and fast-channel data one after another, skipping any fetch whose service is null,
 * and finally emits one Success with the merged list. TV and radio entries are padded to equal
 * length and interleaved, then fast-channel, OCA and good-morning entries are appended. A last
 * pass stamps geo, availability and logo URLs onto entries that carry arafem data.
 */
package cat.ccma.android.tresplay.lives.domain

import cat.ccma.android.tresplay.data.model.apicatalogue.ServiceBo
import cat.ccma.android.tresplay.data.model.fastchannel.FastChannelResponseBo
import cat.ccma.android.tresplay.data.model.geo.GeoResponseBo
import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo
import cat.ccma.android.tresplay.data.model.goodmorning.GoodMorningResponseBo
import cat.ccma.android.tresplay.data.model.lives.ArafemBo
import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.model.lives.ImagesBo
import cat.ccma.android.tresplay.data.model.lives.LiveType
import cat.ccma.android.tresplay.data.repository.lives.LivesRepository
import cat.ccma.android.tresplay.data.repository.util.AsyncResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LivesUseCaseImpl(private val repository: LivesRepository): LivesUseCase {


    override suspend operator fun invoke (
        livesService: ServiceBo?,
        logoResourcesService: ServiceBo?,
        geoService: ServiceBo?,
        goodMorningService: ServiceBo?,
        fastChannelService: ServiceBo?
    ) : Flow<AsyncResult<List<ChannelBo>>> {
        // Nothing runs until the flow is collected, and each collection repeats every fetch.
        return flow {
            emit(AsyncResult.Loading(null))
            // Each fetch is awaited before the next starts; a null service leaves its value null,
            // so that source adds nothing.
            val livesAsyncValue = livesService?.let { repository.getLivesListItems(it).valueAsync().await() }
            val geoAsyncValue = geoService?.let { repository.getGeo(it).valueAsync().await() }
            val goodmorningAsyncValue = goodMorningService?.let { repository.getGoodMorning(it).valueAsync().await() }
            // Built before the main pass so it can be appended last; it already has its geo and
            // icon set.
            val goodMorningChannel: ChannelBo? = generateChannelFromGoodMorning(goodmorningAsyncValue, geoAsyncValue, logoResourcesService)
            val fastChannelAsyncValue = fastChannelService?.let { repository.getFastChannel(it).valueAsync().await() }
            // Mutable because lives of type FASTCHANNEL are appended after the channels built from
            // the fast-channel response.
            val fastChannelChannels: MutableList<ChannelBo> = generateChannelFromFastChannel(fastChannelAsyncValue)
            val lives = mutableListOf<ChannelBo>()
            val channels : MutableList<ChannelBo> = mutableListOf()
            val radioChannels: MutableList<ChannelBo> = mutableListOf()
            val ocaChannels: MutableList<ChannelBo> = mutableListOf()
            val result: MutableList<ChannelBo> = mutableListOf()

            livesAsyncValue?.data?.let {
                lives.addAll(it)

                // An entry named "c33" counts as TV whatever its tipus, even with no arafem.
                channels.addAll(lives.filter { channel ->
                    channel.arafem?.tipus == LiveType.VIDEO || (channel.name == "c33")
                })

                radioChannels.addAll(lives.filter { channel ->
                    channel.arafem?.tipus == LiveType.RADIO
                })

                fastChannelChannels.addAll(lives.filter { channel ->
                    channel.arafem?.tipus == LiveType.FASTCHANNEL
                })

                ocaChannels.addAll(lives.filter { channel ->
                    channel.arafem?.tipus == LiveType.OCA
                })
            }

            // Pads the shorter list with blank ChannelBo() entries so the loop below alternates
            // evenly. For example, 3 TV and 1 radio entries give radio 2 blanks, and the result is
            // TV, radio, TV, blank, TV, blank.
            if (channels.size > radioChannels.size) {
                radioChannels.addEmptyItems(channels.size - radioChannels.size)
            } else if (radioChannels.size > channels.size ) {
                channels.addEmptyItems(radioChannels.size - channels.size)
            }

            val tvIterator: Iterator<ChannelBo> =
                channels.iterator()

            val radioIterator: Iterator<ChannelBo> =
                radioChannels.iterator()

            // After padding, both lists are the same size, so this adds one TV entry and then one
            // radio entry on each pass.
            while (tvIterator.hasNext() || radioIterator.hasNext()) {

                if (tvIterator.hasNext()) {
                    result.add(tvIterator.next())
                }

                if (radioIterator.hasNext()) {
                    result.add(radioIterator.next())
                }
            }

            // Order after the interleaved pairs: fast channels, then OCA channels, then the
            // good-morning channel.
            result.addAll(fastChannelChannels)
            result.addAll(ocaChannels)
            goodMorningChannel?.let {
                result.add(it)
            }

            result.forEach { live ->
                val arafem = live.arafem
                if (arafem != null) {
                    // Geo is overwritten only when the geo response has data; otherwise the entry
                    // keeps the value it already had.
                    geoAsyncValue?.data?.let {
                        // A geo string that is not exactly a GeoTypeBo constant name becomes
                        // UNKNOWN.
                        arafem.geo = toGeoType(it.geo)
                    }
                    // This also turns on fast channels, which generateChannelFromFastChannel
                    // creates with isAvailable = false.
                    live.isAvailable = true

                    when (arafem.tipus) {
                        LiveType.VIDEO,
                        LiveType.RADIO,
                        LiveType.FASTCHANNEL -> {
                            // Fills the logo URL template. For example, "…/{id_logo}.{extension}"
                            // with codiCanal "tv3" becomes "…/tv3.png". With no logo service the
                            // icon is "".
                            arafem.appIcon = logoResourcesService?.url?.replace("{id_logo}", arafem.codiCanal)?.replace("{extension}", "png") ?: ""
                        }
                        LiveType.OCA -> {
                            // OCA logos use the arafem logo field with an "oca_" prefix instead of
                            // codiCanal.
                            arafem.appIcon = logoResourcesService?.url?.replace("{id_logo}", "oca_" + arafem.logo)?.replace("{extension}", "png") ?: ""
                        }
                        // The good-morning icon was already set when its channel was built.
                        LiveType.GOOD_MORNING -> {
                            // do nothing
                        }
                    }
                } else {
                    // Among entries without arafem, only "c33" gets one; blank padding and other
                    // names stay unchanged, including their isAvailable.
                    when (live.name) {
                        "c33" -> {
                            live.arafem = ArafemBo(
                                codiCanal = "c33",
                                appIcon = logoResourcesService?.url?.replace("{id_logo}", "c33")?.replace("{extension}", "png") ?: ""
                            )
                        }
                    }
                }
            }

            // Sources with no data simply contribute nothing, so Success is emitted even when the
            // list is empty.
            emit(AsyncResult.Success(result))
        }
    }

    /**
     * Returns null when the response or its data is missing; otherwise returns one available
     * channel whose icon falls back to " " when there is no logo service.
     */
    private fun generateChannelFromGoodMorning(
        goodMorningAsyncValue: AsyncResult<GoodMorningResponseBo>?,
        geo: AsyncResult<GeoResponseBo>?,
        logoResourcesService: ServiceBo?
    ): ChannelBo? {
        goodMorningAsyncValue?.data?.let {
            // Geo falls back to UNKNOWN when there is no geo data or its string matches no
            // constant.
            val arafem = ArafemBo(
                codiCanal = it.id,
                tipus = LiveType.GOOD_MORNING,
                titolPrograma = it.title,
                logo = it.logo,
                geoTypesList = listOf(it.geoType),
                geo = geo?.data?.let { it1 -> toGeoType(it1.geo) } ?: GeoTypeBo.UNKNOWN,
                images = listOf(ImagesBo(it.image)),
                appIcon = logoResourcesService?.url?.replace("{id_logo}", it.id)?.replace("{extension}", "png") ?: " ",
            )
            return ChannelBo(
                name = it.name,
                arafem = arafem,
                isAvailable = true,
                channelId = it.id
            )
        }

        return null
    }

    /**
     * Builds one unavailable channel per response item, in item order; images whose elements are
     * null are dropped.
     */
    private fun generateChannelFromFastChannel(fastChannelResponse: AsyncResult<FastChannelResponseBo>?): MutableList<ChannelBo> {
        val fastChannelList: MutableList<ChannelBo> = arrayListOf()

        fastChannelResponse?.data?.items?.forEach { item ->
            val arafem = item.imatges
                .filterNotNull()
                .map { image ->
                    ImagesBo(
                        url = image.text.toString(),
                        size = image.mida.toString(),
                        title = image.titol.toString(),
                        relName = image.relName.toString()
                    )
                }
            // Name and codiCanal are the item's canal ids joined by commas and lowercased. For
            // example, ids "A" and "B" become "a,b". When there are no images, destacatImatge is
            // "".
            val fastChannel = ChannelBo(
                item.canals.joinToString(separator = ",", transform = { it.id }).lowercase(),
                ArafemBo(
                    codiCanal = item.canals.joinToString(separator = ",", transform = { it.id }).lowercase(),
                    tipus = LiveType.FASTCHANNEL,
                    titolPrograma = item.titol,
                    avantTitleProgram = item.avantitol,
                    logo = "",
                    geoTypesList = listOf(
                        GeoTypeBo.CATALUNYA,
                        GeoTypeBo.ESPANYA,
                        GeoTypeBo.TOTS
                    ),
                    destacatImatge = arafem.firstOrNull()?.url ?: "",
                    images = arafem,
                    appIcon = "",
                    geo = GeoTypeBo.CATALUNYA
                ),
                isAvailable = false,
                channelId = item.id.toString()
            )

            fastChannelList.add(fastChannel)
        }

        return fastChannelList
    }

    /**
     * Matches the exact, case-sensitive enum constant name.
     */
    private fun toGeoType(geo: String): GeoTypeBo =
        GeoTypeBo.values().firstOrNull { it.name == geo } ?: GeoTypeBo.UNKNOWN

    /**
     * Appends itemsToAdd blank channels; zero or a negative count appends nothing.
     */
    private fun MutableList<ChannelBo>.addEmptyItems(itemsToAdd: Int) {
        repeat (itemsToAdd) {
            add(ChannelBo())
        }
    }
}
