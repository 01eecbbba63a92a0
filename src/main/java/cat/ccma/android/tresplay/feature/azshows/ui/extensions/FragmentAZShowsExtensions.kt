/*
 * Sets up the A-Z screen toolbar through the shared configureToolbar helper. It is visible and
 * opaque, with a back icon and the catalog title, and the given lambda is its only action.
 */
package cat.ccma.android.tresplay.feature.azshows.ui.extensions

import androidx.core.content.ContextCompat
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.model.CommonToolbarActions
import cat.ccma.android.tresplay.feature.azshows.ui.fragment.AZShowsFragment

fun AZShowsFragment.configureAzScreenToolbar(
    backAction: () -> Unit,
) = configureToolbar(
    backToolbarIcon = R.drawable.ic_back,
    toolbarTitle = getString(R.string.az_the_entire_catalog),
    toolbarBackground = R.drawable.background_toolbar_filled,
    colorTitle = context?.let {
        // When the fragment has no context, colorTitle is null instead of the resolved white.
        ContextCompat.getColor(it, R.color.white)
    },
    actions = listOf(
        CommonToolbarActions.OnBackAction(
            backAction,
        ),
    ),
    isVisible = true,
    isOpaque = true,

)
