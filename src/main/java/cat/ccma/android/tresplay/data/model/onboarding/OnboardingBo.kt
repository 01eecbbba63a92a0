/*
 * Carries portrait and landscape image URLs, empty by default, and an order that defaults to -1.
 */
package cat.ccma.android.tresplay.data.model.onboarding

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class OnboardingBo(
        var imagePortraitUrl: String = "",
        var imageLandscapeUrl: String = "",
        var order: Int = -1) : GenericBo()
