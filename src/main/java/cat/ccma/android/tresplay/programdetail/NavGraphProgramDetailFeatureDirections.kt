/*
 * Builds the NavDirections objects that the program detail feature passes to the navigation
 * controller. Each companion factory returns either a private data class or an
 * ActionOnlyNavDirections. The data classes pair a fixed action id with a Bundle of string
 * arguments. ActionOnlyNavDirections covers actions that carry no arguments. Because the
 * constructor is private, callers use only the companion factories and never hold an instance of
 * the outer class.
 */
package cat.ccma.android.tresplay.programdetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor stops instances; only the companion is meant to be used.
 */
class NavGraphProgramDetailFeatureDirections private constructor() {

	companion object {

		/**
		 * Either value may be null; nulls are put into the Bundle as null entries rather than left
		 * out.
		 */
		fun goToPlayerFragment(videoId: String?, queryString: String?): NavDirections {
			return GoToPlayerFragment(videoId, queryString)
		}

		fun goToProgramDetail(urlProgram: String?, titleProgram: String?): NavDirections {
			return GoToProgramDetail(urlProgram, titleProgram)
		}

		fun goToAZShows(filterName: String): NavDirections {
			return GoToAZShows(filterName)
		}

		fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections {
			return GoToSectionDetail(urlSection, nameSection)
		}

		/**
		 * ActionOnlyNavDirections supplies an empty arguments Bundle, so these actions pass
		 * nothing to their destination.
		 */
		fun goToHome(): NavDirections {
			return ActionOnlyNavDirections(actionId = R.id.goToHome)
		}

		fun goToSearcher(): NavDirections {
			return ActionOnlyNavDirections(actionId = R.id.goToSearcher)
		}

		fun goToUserSpace(): NavDirections {
			return ActionOnlyNavDirections(actionId = R.id.goToUserSpace)
		}

		fun goToLives(): NavDirections {
			return ActionOnlyNavDirections(actionId = R.id.goToLives)
		}

		fun goToLastDays(): NavDirections {
			return ActionOnlyNavDirections(actionId = R.id.goToLastDays)
		}

		fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections {
			return GoToGenericWebViewFragment(genericItemUrl)
		}

		fun goToSections(): NavDirections {
			return ActionOnlyNavDirections(actionId = R.id.goToSections)
		}
	}


	/**
	 * As data classes, two directions with equal arguments compare equal and hash alike.
	 */
	private data class GoToGenericWebViewFragment (
			val genericItemUrl: String?
	) : NavDirections {
		override val actionId: Int = R.id.goToGenericWebViewFragment
		/**
		 * Each read of arguments builds a new Bundle, so a caller who changes it does not change
		 * later reads.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("genericItemUrl", this.genericItemUrl)
				return result
			}
	}

	private data class GoToPlayerFragment (
			val videoId: String?,
			val queryString: String?
	) : NavDirections {
		override val actionId: Int = R.id.goToPlayerFragment
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// These keys use snake_case unlike the other classes; a key renamed here must also
				// change where the destination reads it.
				result.putString("video_id", this.videoId)
				result.putString("query_string", this.queryString)
				return result
			}
	}

	private data class GoToProgramDetail (
			val urlProgram: String?,
			val titleProgram: String?
	) : NavDirections {
		override val actionId: Int = R.id.goToProgramDetail
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("urlProgram", this.urlProgram)
				result.putString("titleProgram", this.titleProgram)
				return result
			}
	}

	private data class GoToAZShows (
			val filterName: String
	) : NavDirections {
		override val actionId: Int = R.id.goToAZShows
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("filter_name", this.filterName)
				return result
			}
	}

	private data class GoToSectionDetail (
			val urlSection: String,
			val nameSection: String
	) : NavDirections {
		override val actionId: Int = R.id.goToSectionDetail
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("urlSection", this.urlSection)
				result.putString("nameSection", this.nameSection)
				return result
			}
	}
}
