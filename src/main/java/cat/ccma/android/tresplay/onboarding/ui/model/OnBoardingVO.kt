/*
 * Holds one onboarding page's selected image URL and its display order.
 */
package cat.ccma.android.tresplay.onboarding.ui.model

class OnBoardingVO (val imageUrl : String, val order : Int)
