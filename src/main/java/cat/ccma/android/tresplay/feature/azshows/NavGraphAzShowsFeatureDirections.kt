/*
 * Builds navigation actions for the A–Z shows graph. Five plain actions carry only an action id
 * and no arguments, while program detail packs its url and title into a Bundle. The private
 * constructor leaves the companion as the only entry point.
 */
package cat.ccma.android.tresplay.feature.azshows

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphAzShowsFeatureDirections private constructor() {
    companion object {
        fun goToHome(): NavDirections  = ActionOnlyNavDirections(R.id.goToHome)

        fun goToSearcher(): NavDirections  = ActionOnlyNavDirections(R.id.goToSearcher)

        fun goToUserSpace(): NavDirections  = ActionOnlyNavDirections(R.id.goToUserSpace)

        fun goToSections(): NavDirections  = ActionOnlyNavDirections(R.id.goToSections)

        fun goToLives(): NavDirections  = ActionOnlyNavDirections(R.id.goToLives)

        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections  = GoToProgramDetail(urlProgram,titleProgram)
    }

    /**
     * Being a data class, two directions with the same url and title compare equal.
     */
    private data class GoToProgramDetail (
        val urlProgram: String?,
        val titleProgram: String?
    ) : NavDirections {
        override val actionId: Int = R.id.goToProgramDetail
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, and a null url or title is stored as a null
                // value under its key rather than left out.
                val result = Bundle()
                result.putString("urlProgram", this.urlProgram)
                result.putString("titleProgram", this.titleProgram)
                return result
            }
    }
}
