/*
 * Builds the navigation actions that leave the "maybe search" screen. Three private data classes
 * pair an action id with an argument Bundle for the searcher, the player and the program detail.
 * They can only be created through the companion factories. The remaining factories forward to the
 * graph-wide NavGraphSearcherFeatureDirections, and the private constructor leaves the companion
 * as the only entry point.
 */
package cat.ccma.android.tresplay.searcher.ui.fragment

import android.os.Bundle

import androidx.navigation.NavDirections

import cat.ccma.android.tresplay.searcher.NavGraphSearcherFeatureDirections
import cat.ccma.android.tresplay.searcher.R

class MaybeSearchFragmentDirections private constructor() {
    /**
     * The Bundle is rebuilt on every read of arguments. The key "textSearched" must match the
     * argument name the destination reads.
     */
    private data class GoToSearcherFragment(val textSearched: String) : NavDirections {
        override val actionId: Int = R.id.goToSearcherFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("textSearched", this.textSearched)
                return result
            }
    }

    /**
     * A null videoId is stored as a null string under "video_id".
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
     * Either value may be null; both are put under their own keys unchanged.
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
     * Being data classes, two directions built from equal arguments compare equal.
     */
    companion object {
        fun goToSearcherFragment(textSearched: String): NavDirections = GoToSearcherFragment(
            textSearched
        )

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
