/*
 * Converts live channel data into view objects and groups them into titled sections for the lives
 * screen. createSections walks the list once and sends each channel to one of four sections by the
 * live type of its current programme. It returns the untitled default section first, then the
 * exclusives, fast channel and good-morning sections, each only when it holds at least one
 * channel. The toVO overloads copy each field across, and ArafemBo.toVO hands its type, geo and
 * geo-list fields to the enum mappers.
 */
package cat.ccma.android.tresplay.lives.ui.extensions

import android.content.Context

import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.data.model.geo.GeoTypeBo
import cat.ccma.android.tresplay.data.model.lives.ArafemBo
import cat.ccma.android.tresplay.data.model.lives.ChannelBo
import cat.ccma.android.tresplay.data.model.lives.LiveType
import cat.ccma.android.tresplay.lives.model.ArafemVO
import cat.ccma.android.tresplay.lives.model.ChannelSectionVO
import cat.ccma.android.tresplay.lives.model.ChannelVO
import cat.ccma.android.tresplay.lives.model.GeoTypeVO
import cat.ccma.android.tresplay.lives.model.LiveSectionTypeVO
import cat.ccma.android.tresplay.lives.model.LiveTypeVO

/**
 * Section order in the result is fixed whatever the input order, and channels keep their input
 * order within each section. Example: input [RADIO, OCA, VIDEO] yields default [RADIO, VIDEO] then
 * exclusives [OCA]. An empty input gives a list holding only the empty default section.
 */
fun List<ChannelBo>.createSections(context:Context): List<ChannelSectionVO> {
    val defaultSection = ChannelSectionVO()
    val exclusivesSection = ChannelSectionVO()
    val fastChannelSection = ChannelSectionVO()
    val goodMorningSection = ChannelSectionVO()
    val sections = ArrayList<ChannelSectionVO>()
    // The default section has no title. Exclusives and fast channel share the default section type
    // and differ only by title, while good morning gets its own type.
    defaultSection.sectionName = ""
    defaultSection.sectionType = LiveSectionTypeVO.DEFAULT_SECTION_TYPE
    exclusivesSection.sectionName = context.getString(R.string.live_digital_exclusives)
    exclusivesSection.sectionType = LiveSectionTypeVO.DEFAULT_SECTION_TYPE
    fastChannelSection.sectionName = context.getString(R.string.fast_channel_section_title)
    fastChannelSection.sectionType = LiveSectionTypeVO.DEFAULT_SECTION_TYPE
    goodMorningSection.sectionName = context.getString(R.string.live_good_day_tv)
    goodMorningSection.sectionType = LiveSectionTypeVO.GOOD_MORNING_SECTION_TYPE
    for (item in this) {
        val arafem = item.arafem
        if (arafem != null) {
            when (arafem.tipus) {
                // VIDEO and RADIO channels land together in the untitled default section.
                LiveType.VIDEO -> defaultSection.channels.add(item.toVO())
                LiveType.RADIO -> defaultSection.channels.add(item.toVO())
                LiveType.OCA -> exclusivesSection.channels.add(item.toVO())
                LiveType.GOOD_MORNING -> {
                    goodMorningSection.channels.add(item.toVO())
                }
                LiveType.FASTCHANNEL -> {
                    fastChannelSection.channels.add(item.toVO())
                }
            }
        } else {
            // Channels without a current programme keep the default channel id
            defaultSection.channels.add(
                ChannelVO(
                    item.name,
                    item.arafem?.toVO(),
                    item.isAvailable,
                    item.showProgress
                )
            )
        }
    }
    // The default section is added even when empty, so the returned list always has at least one
    // entry.
    sections.add(defaultSection)
    if (exclusivesSection.channels.isNotEmpty()) {
        sections.add(exclusivesSection)
    }
    if (fastChannelSection.channels.isNotEmpty()) {
        sections.add(fastChannelSection)
    }
    if (goodMorningSection.channels.isNotEmpty()) {
        sections.add(goodMorningSection)
    }
    return sections
}

/**
 * Unlike the fallback branch in createSections, this passes channelId through.
 */
fun ChannelBo.toVO(): ChannelVO {
    return ChannelVO(
        name,
        arafem?.toVO(),
        isAvailable,
        showProgress,
        channelId
    )
}


/**
 * The leading arguments are positional and must follow ArafemVO's constructor order. From codiEtic
 * onward they are named, so their order is free.
 */
fun ArafemBo.toVO(): ArafemVO {
    return ArafemVO(
        codiCanal,
        tipus.toVO(),
        codiOp,
        capitol,
        graella,
        codiPrograma,
        titolPrograma,
        avantTitleProgram,
        titolCapitol,
        titolTDT,
        sinopsi,
        startTime,
        endTime,
        durada,
        geoTypesList.toVOList(),
        codiEtic = codiEtic,
        destacat = destacat,
        destacatText = destacatText,
        destacatImatge = destacatImatge,
        hashtag = hashtag,
        codiHashtag = codiHashtag,
        audioDescripcio = audioDescripcio,
        subtitulatCatala = subtitulatCatala,
        subtitulatVO = subtitulatVO,
        logo = logo,
        idPrograma = idPrograma,
        images = images,
        appIcon = appIcon,
        geo = geo.toVO()
    )
}

/**
 * The when has no else branch, so a new LiveType constant fails to compile here until it is
 * mapped.
 */
fun LiveType.toVO(): LiveTypeVO {
    return when (this) {
        LiveType.VIDEO -> LiveTypeVO.VIDEO
        LiveType.RADIO -> LiveTypeVO.RADIO
        LiveType.OCA -> LiveTypeVO.OCA
        LiveType.GOOD_MORNING -> LiveTypeVO.GOOD_MORNING
        LiveType.FASTCHANNEL -> LiveTypeVO.FASTCHANNEL
    }
}

fun GeoTypeBo.toVO(): GeoTypeVO {
    return when (this) {
        GeoTypeBo.ESPANYA -> GeoTypeVO.ESPANYA
        GeoTypeBo.CATALUNYA -> GeoTypeVO.CATALUNYA
        GeoTypeBo.TOTS -> GeoTypeVO.TOTS
        GeoTypeBo.UNKNOWN -> GeoTypeVO.UNKNOWN
    }
}

/**
 * Keeps the element order and any duplicates of the source list.
 */
fun List<GeoTypeBo>.toVOList(): List<GeoTypeVO> {
    return map {
        it.toVO()
    }
}
