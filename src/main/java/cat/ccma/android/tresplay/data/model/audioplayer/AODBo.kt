/*
 * Groups an audio item's informacio, media, image URL, key frames, ads, audiencies and youbora
 * data, which toAudioBo copies into an AudioBO. It is a plain class rather than a data class, so
 * equality is by reference.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class AODBo(
        var informacio: InformacioAODBo = InformacioAODBo(),
        var media: MediaBo = MediaBo(),
        var imageUrl: String = "",
        var keyFrames: List<KeyFramesBo> = emptyList(),
        var listAds: List<AdBO> = emptyList(),
        var audiencies: AudienciesAODBo = AudienciesAODBo(),
        var youbora: YouboraBo = YouboraBo(),
        var format: String = ""): GenericBo()
