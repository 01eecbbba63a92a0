/*
 * Shows Material alert dialogs for version control, logout, notification permission and expired
 * sessions. Each dialog is non-cancelable, so it closes only through its buttons. Each button
 * dismisses the dialog before running its action. The callbacks come from the caller and are
 * optional, except deniedAction.
 */
package cat.ccma.android.tresplay.common.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.ui.BaseActivity
import cat.ccma.android.tresplay.data.model.versionControl.VersionControlBo
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.versionControlPopup(item: VersionControlBo, action: (() -> Unit)? = null) {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        .setTitle(item.title)
        .setMessage(item.message)
        .setCancelable(false)
    // The positive button, which opens okButtonActionURL in a viewer, is added only when its title
    // is given. The same holds for the negative button below, so with neither title the dialog
    // shows no buttons.
    item.okButtonTitle?.let {
        builder.setPositiveButton(it) { dialog, _ ->
            dialog.dismiss()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.okButtonActionURL)))
        }
    }
    item.cancelButtonTitle?.let {
        builder.setNegativeButton(it) { dialog, _ ->
            dialog.dismiss()
            action?.invoke()
        }
    }
    builder.show()
}

fun Context.logOutPopup(action: (() -> Unit)? = null) {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        .setTitle(resources.getString(R.string.alert_user_expired_title))
        .setMessage(resources.getString(R.string.vols_fer_ho_tancar_sessio))
        .setCancelable(false)
    builder.setPositiveButton(resources.getString(R.string.espai_usuari_tanca_sessio_label)) { dialog, _ ->
        dialog.dismiss()
        action?.invoke()
    }
    builder.setNegativeButton(resources.getString(R.string.cancella)) { dialog, _ ->
        (this as? BaseActivity)?.changeEnableBackButton(true)
        dialog.dismiss()
    }
    builder.show()
}

fun Context.showPermissionNotificationSystemPopUp(
    deniedAction: () -> Unit
): AlertDialog {
    val builder = MaterialAlertDialogBuilder(this)
        .setTitle(resources.getString(R.string.alert_notification_system_title))
        .setMessage(resources.getString(R.string.alert_notification_system_message))
        .setCancelable(false)

    builder.setPositiveButton(resources.getString(R.string.alert_notificaton_system_button_configuration)) { dialog, _ ->
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // The flag lets the settings screen start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package is passed under both the older extra keys and the provider's APP_PACKAGE
        // key, so either form of the settings screen can find this app.
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        startActivity(intent)
        dialog.dismiss()
    }

    builder.setNegativeButton(resources.getString(R.string.cancella)) { dialog, _ ->
        dialog.dismiss()
        deniedAction()
    }
    // Returns the shown dialog so the caller can keep and close it.
    return builder.show()
}

fun Context.expiredTokenPopup(action: (() -> Unit)? = null) {
    val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        .setTitle(resources.getString(R.string.alert_user_expired_title))
        .setMessage(resources.getString(R.string.alert_user_expired_message))
        .setCancelable(false)
    builder.setPositiveButton(resources.getString(R.string.alert_user_expired_accept_title)) { dialog, _ ->
        dialog.dismiss()
        action?.invoke()
    }
    builder.show()
}
