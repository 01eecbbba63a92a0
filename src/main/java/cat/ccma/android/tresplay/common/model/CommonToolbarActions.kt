/*
 * Toolbar actions a screen can hand over, each wrapping the callback to run.
 */
package cat.ccma.android.tresplay.common.model

sealed class CommonToolbarActions {
    class OnBackAction(val action: () -> Unit) : CommonToolbarActions()
    class OnSettingsAction(val action: () -> Unit) : CommonToolbarActions()
}
