/*
 * Turns an onboarding business object into a view object, picking the image URL that fits the
 * given orientation.
 */
package cat.ccma.android.tresplay.onboarding.ui.model

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import cat.ccma.android.tresplay.data.model.onboarding.OnboardingBo

fun OnboardingBo.toVO(orientation: Int): OnBoardingVO {
  // Any other value, such as an undefined orientation, falls back to the portrait image.
  val imageUrl = when (orientation) {
    ORIENTATION_PORTRAIT -> imagePortraitUrl
    ORIENTATION_LANDSCAPE -> imageLandscapeUrl
    else -> imagePortraitUrl
  }
  return OnBoardingVO(
    imageUrl,
    order
  )
}
