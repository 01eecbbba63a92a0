/*
 * Extension helpers that connect the settings layout's views to caller-supplied callbacks and set
 * up the toolbars of the settings and user-space screens. Each binding helper installs a single
 * listener, which replaces any listener set earlier on that view. Calling a helper again therefore
 * swaps the callback rather than adding a second one.
 */
package cat.ccma.android.tresplay.settings.ui.extensions

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.extension.configureToolbar
import cat.ccma.android.tresplay.common.extension.visibilityChromecastShare
import cat.ccma.android.tresplay.common.model.CommonToolbarActions
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.feature.settings.databinding.FragmentSettingsBinding

internal fun FragmentSettingsBinding.receiveAlertsSwitchChange(onCheckedChangeListener: (Boolean) -> Unit) {
    // Forwards only the new checked state. The listener also fires when the switch is changed from
    // code, so setting it programmatically after this call reaches the callback too.
    receiveAlertsSwitch.setOnCheckedChangeListener { _, isChecked ->
        onCheckedChangeListener(isChecked)
    }
}

internal fun FragmentSettingsBinding.editProfileLabelOnClick(onClick: () -> Unit) {
    editProfileLabel.setOnClickListener { onClick() }
}

internal fun FragmentSettingsBinding.unsubscribeLabelOnClick(onClick: () -> Unit) {
    unsubscribeLabel.setOnClickListener { onClick() }
}

internal fun FragmentSettingsBinding.changePasswordLabelOnClick(onClick: () -> Unit) {
    changePasswordLabel.setOnClickListener { onClick() }
}

internal fun FragmentSettingsBinding.changeEmailLabelOnClick(onClick: () -> Unit) {
    changeEmailLabel.setOnClickListener { onClick() }
}

internal fun FragmentSettingsBinding.helpLabelOnClick(onClick: () -> Unit) {
    helpLabel.setOnClickListener { onClick() }
}

internal fun FragmentSettingsBinding.legalConditionsLabelOnClick(onClick: () -> Unit) {
    legalConditionsLabel.setOnClickListener { onClick() }
}

internal fun FragmentSettingsBinding.logoutLabelOnClick(onClick: () -> Unit) {
    logoutLabel.setOnClickListener { onClick() }
}

internal fun FragmentSettingsBinding.versionLabelOnLongPressed(onLongPressed: () -> Unit) {
    versionLabel.setOnLongClickListener {
        onLongPressed()
        // Returning true consumes the long press, so no click or context menu follows on the
        // version label.
        true
    }
}

internal fun Fragment.configureSettingsScreenToolbar(backAction: () -> Unit) {
    visibilityChromecastShare(false)
    // Context is null when the fragment isn't attached, so the white colour is then passed as
    // null.
    configureToolbar(
        backToolbarIcon = R.drawable.ic_back,
        toolbarBackground = cat.ccma.android.tresplay.feature.settings.R.drawable.settings_toolbar_background,
        colorTitle = context?.let { ContextCompat.getColor(it, R.color.white) },
        actions = listOf(CommonToolbarActions.OnBackAction(backAction)),
        isVisible = true
    )
}

/**
 * The user defaults to null, so callers without a loaded user still get the toolbar with its
 * settings button.
 */
internal fun Fragment.configureUserSpaceScreenToolbar(
    user: UserBo? = null,
    settingsAction: () -> Unit
) {
    configureToolbar(
        toolbarBackground = R.drawable.common_gradient_toolbar_background_user_space,
        isVisible = true,
        toolbarTitle = user?.name ?: "",
        showSettingsButton = true,
        actions = listOf(CommonToolbarActions.OnSettingsAction(settingsAction))
    )
}
