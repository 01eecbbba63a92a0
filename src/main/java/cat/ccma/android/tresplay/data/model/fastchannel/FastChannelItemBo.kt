/*
 * Fast channel item holding text fields, lists of agrupacions, canals, logos and images, plus a
 * kind marker.
 */
package cat.ccma.android.tresplay.data.model.fastchannel

import cat.ccma.android.tresplay.data.model.lives.LiveType

/**
 * Only tipus is mutable, and it defaults to LiveType.FASTCHANNEL when no value is passed.
 */
class FastChannelItemBo(
    val tipologia: String,
    val entradeta: String,
    val avantitol: String,
    val agrupacions: List<AgrupacionBo>,
    val canals: List<CanalBo>,
    val logosCanals: List<LogoCanalBo>,
    val id: Int,
    val dataModificacio: String,
    val titol: String,
    val dataPublicacio: String,
    val domini: String,
    val imatges: List<ImagenBo>,
    var tipus: LiveType = LiveType.FASTCHANNEL
) {
}
