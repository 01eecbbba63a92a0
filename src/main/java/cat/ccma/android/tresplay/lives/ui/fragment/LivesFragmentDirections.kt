/*
 * Navigation directions for the lives screen, used only through the companion object because the
 * constructor is private. The player destination is built here: it carries the video id in a
 * Bundle under the "video_id" key. Every other destination is delegated to
 * NavGraphLivesFeatureDirections, passing any arguments through unchanged.
 */
package cat.ccma.android.tresplay.lives.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.lives.NavGraphLivesFeatureDirections
import cat.ccma.android.tresplay.feature.lives.R

class LivesFragmentDirections private constructor() {
    companion object {
        fun goToPlayerFragment(videoId:String?) : NavDirections = GoToPlayerFragment(videoId)

        fun goToLives() : NavDirections = NavGraphLivesFeatureDirections.goToLives()

        fun goToHome() : NavDirections = NavGraphLivesFeatureDirections.goToHome()

        fun goToSearcher() : NavDirections = NavGraphLivesFeatureDirections.goToSearcher()

        fun goToSections() : NavDirections = NavGraphLivesFeatureDirections.goToSections()

        fun goToUserSpace() : NavDirections = NavGraphLivesFeatureDirections.goToUserSpace()

        fun goToSettings() : NavDirections = NavGraphLivesFeatureDirections.goToSettings()

        fun goToProgramDetail(urlProgram:String?, titleProgram:String?) : NavDirections = NavGraphLivesFeatureDirections.goToProgramDetail(urlProgram, titleProgram)
    }

    /**
     * Being a data class, two player directions are equal when their videoId values match.
     */
    private data class GoToPlayerFragment(val videoId:String?) : NavDirections{
        override val actionId: Int = R.id.goToPlayerFragment
        /**
         * A new Bundle is built on each read; a null videoId is stored as a null string under the
         * same key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("video_id",videoId)
                return result
            }
    }
}
