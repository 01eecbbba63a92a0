/*
 * Builds the NavDirections that a NavController follows for actions leaving the lives feature.
 * Only the program-detail action carries arguments, which are written into a fresh Bundle under
 * the urlProgram and titleProgram keys. The remaining factories wrap a bare action id in
 * ActionOnlyNavDirections.
 */
package cat.ccma.android.tresplay.feature.lives

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavGraphLivesFeatureDirections private constructor() {
    private data class GoToProgramDetail(val urlProgram: String?, val titleProgram: String?) :
            NavDirections {
        override val actionId: Int = R.id.goToProgramDetail

        /**
         * Either field may be null; a null is stored under its key rather than omitted.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("urlProgram", this.urlProgram)
                result.putString("titleProgram", this.titleProgram)
                return result
            }
    }

    companion object {
        fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections =
                GoToProgramDetail(urlProgram, titleProgram)

        /**
         * These six argument-free factories differ only in the action id they pass.
         */
        fun goToLives(): NavDirections = ActionOnlyNavDirections(R.id.goToLives)

        fun goToHome(): NavDirections = ActionOnlyNavDirections(R.id.goToHome)

        fun goToSearcher(): NavDirections = ActionOnlyNavDirections(R.id.goToSearcher)

        fun goToSections(): NavDirections = ActionOnlyNavDirections(R.id.goToSections)

        fun goToUserSpace(): NavDirections = ActionOnlyNavDirections(R.id.goToUserSpace)

        fun goToSettings(): NavDirections = ActionOnlyNavDirections(R.id.goToSettings)

    }
}
