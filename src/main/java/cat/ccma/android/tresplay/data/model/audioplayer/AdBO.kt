/*
 * Ad entry held in listAds; unlike its neighbours, it needs all three values and is Serializable.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import java.io.Serializable

data class AdBO(
        var tag: String,
        var offset: String,
        var skipOffset: Int): Serializable
