/*
 * Turns each navigation action available from the last-days feature into a NavDirections value
 * that a NavController can follow. Callers use only the companion factories. Each factory wraps
 * its arguments in a private data class whose actionId names the action and whose arguments getter
 * copies the fields into a Bundle. The one action with no arguments uses ActionOnlyNavDirections
 * instead.
 */
package cat.ccma.android.tresplay.feature.lastdays

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
public class NavGraphLastDaysFeatureDirections private constructor() {
    /**
     * As a data class, its equals and hashCode compare videoId and queryString, so two requests
     * with the same values are equal.
     */
    private data class GoToPlayerFragment(val videoId: String?, val queryString: String?) :
            NavDirections {
        override val actionId: Int = R.id.goToPlayerFragment

        /**
         * A new Bundle is built on every read, so changing one returned Bundle does not affect
         * later reads. A null field is stored as a null string under its key rather than left out.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("video_id", this.videoId)
                result.putString("query_string", this.queryString)
                return result
            }
    }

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
     * Unlike most actions here, filterName is non-null, so this Bundle always holds a real string
     * under filter_name.
     */
    private data class GoToAZShows(val filterName: String) : NavDirections {
        override val actionId: Int = R.id.goToAZShows

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filter_name", this.filterName)
                return result
            }
    }


    private data class GoToGenericWebViewFragment(val genericItemUrl: String?) : NavDirections {
        override val actionId: Int = R.id.goToGenericWebViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("genericItemUrl", this.genericItemUrl)
                return result
            }
    }

    /**
     * Both section fields are non-null, so a caller must have both values before it can build this
     * action.
     */
    private data class GoToSectionDetail(val urlSection: String, val nameSection: String) :
            NavDirections {
        override val actionId: Int = R.id.goToSectionDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("urlSection", this.urlSection)
                result.putString("nameSection", this.nameSection)
                return result
            }
    }

    /**
     * Each factory returns the NavDirections interface, which keeps the concrete classes private
     * to this file.
     */
    companion object {
        fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections =
                GoToPlayerFragment(videoId, queryString)

        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
                GoToProgramDetail(urlProgram, titleProgram)

        fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
                GoToGenericWebViewFragment(genericItemUrl)

        fun goToAZShows(filterName: String): NavDirections =
                GoToAZShows(filterName)

        fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections =
                GoToSectionDetail(urlSection, nameSection)

        /**
         * Carries only the action id, so its arguments Bundle is empty.
         */
        fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)
    }
}
