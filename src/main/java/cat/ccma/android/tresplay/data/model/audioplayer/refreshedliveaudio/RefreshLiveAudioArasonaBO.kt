/*
 * Holds descriptive metadata for one piece of music on a live audio feed as a mutable data object
 * extending GenericBo, including title, artist, author, album, recording details, performers and
 * an image.
 */
package cat.ccma.android.tresplay.data.model.audioplayer.refreshedliveaudio

import cat.ccma.android.tresplay.data.model.generic.GenericBo
import java.util.Date

/**
 * Every field defaults to an empty string except endTime, which is a nullable Date, so an instance
 * can be built with no arguments and filled in later.
 */
data class RefreshLiveAudioArasonaBO(
    var itemCode: String = "",
    var ccmaarasona: String = "",
    var startTime: String = "",
    var endTime: Date? = null,
    var durada: String = "",
    var titol: String = "",
    var fragmentObra: String = "",
    var artista: String = "",
    var autor: String = "",
    var marc: String = "",
    var dataEnregistrament: String = "",
    var llocEnregistrament: String = "",
    var solistes: String = "",
    var album: String = "",
    var cor: String = "",
    var orqConjunt: String = "",
    var director: String = "",
    var image: String = ""
) : GenericBo() {
}
