/*
 * Builds the navigation actions that leave the searcher screen. Two private data classes pair an
 * action id with an argument Bundle for the player and the program detail. The companion factories
 * are the only way to create them, and the other factories forward to the graph-wide
 * NavGraphSearcherFeatureDirections.
 */
package cat.ccma.android.tresplay.searcher.ui.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import cat.ccma.android.tresplay.searcher.NavGraphSearcherFeatureDirections
import cat.ccma.android.tresplay.searcher.R

class SearcherFragmentDirections private constructor() {
    /**
     * A fresh Bundle is built on every read. A null videoId is kept as a null string under
     * "video_id".
     */
    private data class GoToPlayerFragment(val videoId: String?) : NavDirections {
        override val actionId: Int = R.id.goToPlayerFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("video_id", this.videoId)
                return result
            }
    }

    /**
     * The keys "urlProgram" and "titleProgram" must match the arguments the program detail
     * destination reads, and both values may be null.
     */
    private data class GoToProgramDetail(val urlProgram: String?, val titleProgram: String?) :
        NavDirections {
        override val actionId: Int = R.id.goToProgramDetail
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("urlProgram", this.urlProgram)
                result.putString("titleProgram", this.titleProgram)
                return result
            }
    }

    /**
     * Factories hide the data classes, so callers only ever see NavDirections.
     */
    companion object {

        fun goToPlayerFragment(videoId: String?): NavDirections = GoToPlayerFragment(videoId)
        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
            GoToProgramDetail(urlProgram, titleProgram)

        /**
         * These five have no arguments and reuse the actions declared at graph level.
         */
        fun goToSearcher(): NavDirections = NavGraphSearcherFeatureDirections.goToSearcher()

        fun goToHome(): NavDirections = NavGraphSearcherFeatureDirections.goToHome()

        fun goToSections(): NavDirections = NavGraphSearcherFeatureDirections.goToSections()

        fun goToUserSpace(): NavDirections = NavGraphSearcherFeatureDirections.goToUserSpace()

        fun goToLives(): NavDirections = NavGraphSearcherFeatureDirections.goToLives()
    }
}
