/*
 * Sets up the program detail toolbar as transparent and visible, with an empty title, a back icon
 * and a gradient background. Its single action runs the given backAction.
 */
package cat.ccma.android.tresplay.programdetail.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.model.CommonToolbarActions

fun Fragment.configureProgramDetailScreenToolbar(backAction: () -> Unit) {

	val iconRes = R.drawable.ic_back
	val bgRes = R.drawable.background_gradient_toolbar_scroll_light

	configureToolbar(
			toolbarTitle = "",
			backToolbarIcon = iconRes,
			toolbarBackground = bgRes,
			colorTitle = context?.let { ContextCompat.getColor(it, R.color.white) },
			actions = listOf(
					CommonToolbarActions.OnBackAction(
							action = backAction
					)
			),
			isTransparent = true,
			isVisible = true
	)
}
