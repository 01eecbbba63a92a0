/*
 * Builds navigation requests for the settings screen. Each companion function returns a
 * NavDirections that pairs an action id with a Bundle of arguments, ready to pass to a
 * NavController. The legal-conditions and login actions are private data classes that carry their
 * own argument. The remaining functions forward to NavGraphSettingsFeatureDirections unchanged.
 */
package cat.ccma.android.tresplay.settings.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cat.ccma.android.ccmagdprmanager.model.legalcondition.LegalConditionModel
import cat.ccma.android.tresplay.feature.settings.NavGraphSettingsFeatureDirections
import cat.ccma.android.tresplay.feature.settings.R
import java.io.Serializable

/**
 * The private constructor blocks instantiation, so callers reach the actions only through the
 * companion functions.
 */
class SettingsFragmentDirections private constructor() {
  /**
   * As a data class, two requests with equal models compare equal and hash alike.
   */
  private data class GoToLegalConditions(
    val legalConditionsConfiguration: LegalConditionModel
  ) : NavDirections {
    override val actionId: Int = R.id.goToLegalConditions

    /**
     * The Bundle is rebuilt on every read, so each caller gets its own copy to change.
     */
    override val arguments: Bundle
      /**
       * Silences the warning on the casts below, which the isAssignableFrom checks guard at run
       * time.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check looks at the LegalConditionModel class, not the instance, so every call takes
        // the same branch. Parcelable is tried first, so a class implementing both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
          result.putParcelable("legalConditionsConfiguration", this.legalConditionsConfiguration as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalConditionModel::class.java)) {
          result.putSerializable("legalConditionsConfiguration",
              this.legalConditionsConfiguration as Serializable)
        } else {
          // If the model implements neither interface, reading arguments throws instead of
          // dropping the argument.
          throw UnsupportedOperationException(LegalConditionModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GoToLogin(
    val shouldBeShowToolbar: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.goToLogin

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the login destination reads, or the flag is lost.
        result.putBoolean("shouldBeShowToolbar", this.shouldBeShowToolbar)
        return result
      }
  }

  companion object {
    fun goToLegalConditions(legalConditionsConfiguration: LegalConditionModel): NavDirections =
        GoToLegalConditions(legalConditionsConfiguration)

    fun goToLogin(shouldBeShowToolbar: Boolean): NavDirections =
        GoToLogin(shouldBeShowToolbar)

    /**
     * Like the other plain forwards below, this resolves to a graph-level action and takes no
     * argument from this screen.
     */
    fun goToUserSpace(): NavDirections =
        NavGraphSettingsFeatureDirections.goToUserSpace()

    fun goToSettings(): NavDirections =
        NavGraphSettingsFeatureDirections.goToSettings()

    fun goToHome(): NavDirections =
        NavGraphSettingsFeatureDirections.goToHome()

    fun goToSectionDetail(urlSection: String, nameSection: String): NavDirections =
        NavGraphSettingsFeatureDirections.goToSectionDetail(urlSection, nameSection)

    fun goToLives(): NavDirections =
        NavGraphSettingsFeatureDirections.goToLives()

    fun goToAZShows(filterName: String): NavDirections =
        NavGraphSettingsFeatureDirections.goToAZShows(filterName)

    fun goToLastDays(): NavDirections =
        NavGraphSettingsFeatureDirections.goToLastDays()

    fun goToGenericWebViewFragment(genericItemUrl: String?): NavDirections =
        NavGraphSettingsFeatureDirections.goToGenericWebViewFragment(genericItemUrl)

    fun goToSearcher(): NavDirections =
        NavGraphSettingsFeatureDirections.goToSearcher()

    fun goToSections(): NavDirections =
        NavGraphSettingsFeatureDirections.goToSections()
  }
}
