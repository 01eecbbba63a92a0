/*
 * Builds the NavDirections that the section screen hands to navigation. Two actions local to this
 * screen put their arguments into a Bundle, and the rest delegate to the feature graph's shared
 * directions. The private constructor and private action classes leave the companion's factory
 * functions as the only way to get instances. The Bundle keys of each action must match the
 * argument names that the navigation graph declares for its actionId.
 */
package cat.ccma.android.tresplay.section.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import cat.ccma.android.tresplay.feature.section.NavGraphSectionFeatureDirections

class SectionFragmentDirections private constructor() {
    /**
     * As a data class it compares equal by its two strings, so two directions with the same url
     * and name are equal.
     */
    private data class GoToDetails(
        val urlSection: String,
        val nameSection: String
    ) : NavDirections {
        override val actionId: Int = cat.ccma.android.tresplay.feature.section.R.id.goToDetails

        /**
         * A new Bundle is built on every read. Both values are non-null Strings here.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("urlSection", this.urlSection)
                result.putString("nameSection", this.nameSection)
                return result
            }
    }

    private data class GoToPlayerFragment(
        val videoId: String?,
        val queryString: String?
    ) : NavDirections {
        override val actionId: Int =
            cat.ccma.android.tresplay.feature.section.R.id.goToPlayerFragment

        /**
         * Both values may be null and are stored as null under their snake_case keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("video_id", this.videoId)
                result.putString("query_string", this.queryString)
                return result
            }
    }

    companion object {
        fun goToDetails(urlSection: String, nameSection: String): NavDirections =
            GoToDetails(urlSection, nameSection)

        fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
            GoToPlayerFragment(videoId, queryString)

        /**
         * These forward the graph-level actions unchanged, so this screen reaches the app's shared
         * destinations without ids of its own.
         */
        fun goToSections(): NavDirections = NavGraphSectionFeatureDirections.goToSections()

        fun goToHome(): NavDirections = NavGraphSectionFeatureDirections.goToHome()

        fun goToSearcher(): NavDirections = NavGraphSectionFeatureDirections.goToSearcher()

        fun goToLives(): NavDirections = NavGraphSectionFeatureDirections.goToLives()

        fun goToUserSpace(): NavDirections = NavGraphSectionFeatureDirections.goToUserSpace()

        /**
         * Both values are nullable and are passed through as given.
         */
        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
            NavGraphSectionFeatureDirections.goToProgramDetail(urlProgram, titleProgram)

        fun goToAZShows(filterName: String): NavDirections =
            NavGraphSectionFeatureDirections.goToAZShows(filterName)

        fun goToLastDays(): NavDirections = NavGraphSectionFeatureDirections.goToLastDays()

        fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
            NavGraphSectionFeatureDirections.goToGenericWebViewFragment(genericItemUrl)
    }
}
