/*
 * Aggregates one live stream; toAudioBo flattens it into an AudioBO marked live.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * Only the first MediaBo supplies url and format there, and an empty media list leaves both empty;
 * keyFrames and youbora are not read.
 */
class LiveBo(
        var informacio: InformacioLiveBo = InformacioLiveBo(),
        var media: List<MediaBo> = emptyList(),
        var imageUrl: String = "",
        var keyFrames: List<KeyFramesBo> = emptyList(),
        var listAds: List<AdBO> = emptyList(),
        var audiencies: AudienciesLiveBo = AudienciesLiveBo(),
        var youbora: YouboraBo = YouboraBo(),
        var notificationIcon: String = "",
        var format: String = ""
) : GenericBo()
