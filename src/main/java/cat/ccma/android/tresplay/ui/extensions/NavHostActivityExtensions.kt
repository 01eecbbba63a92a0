/*
 * Drives the bottom navigation bar of the nav-host activity through its view binding: it sets up
 * the bar, draws the user tab's icon, and checks or unchecks tabs. BottomMenuItem.value is used
 * throughout as the tab's position in the menu, while backNavigation maps menu resource ids back
 * to those entries. The user tab has no plain checked state handled here; it is redrawn through
 * configureMenuUserAvatar, which turns the user's initial into a text drawable or falls back to
 * the not-logged icon. Callers pass the tab being left and the tab being entered, and the tab
 * being left is always handled first.
 */
package cat.ccma.android.tresplay.ui.extensions

import android.app.Activity
import android.view.MenuItem
import androidx.core.content.ContextCompat
import cat.ccma.android.tresplay.common.R
import cat.ccma.android.tresplay.common.model.BottomMenuItem
import cat.ccma.android.tresplay.common.ui.customviews.CommonTextDrawableCustomView
import cat.ccma.android.tresplay.data.model.user.UserBo
import cat.ccma.android.tresplay.databinding.ActivityNavHostBinding

fun ActivityNavHostBinding.configureMenu(
    context: Activity,
    user: UserBo?,
    selectedItemCallback: ((MenuItem) -> Boolean)
) {
    with(container.bottomNavigationView) {
        // A null tint list draws icons in their own colors rather than tinting them, which the
        // generated avatar drawable relies on.
        itemIconTintList = null
        // Home is checked at setup no matter which screen is showing.
        container.bottomNavigationView.menu.getItem(BottomMenuItem.HOME.value)?.isChecked = true
        configureMenuUserAvatar(context, user)
        setOnItemSelectedListener { menuItem ->
            selectedItemCallback(menuItem)
        }
        // Reselecting a tab goes through the same callback as selecting it, so the callback must
        // cope with repeat taps. Its Boolean result is ignored here.
        setOnItemReselectedListener { menuItem ->
            selectedItemCallback(menuItem)
        }
    }
}

fun ActivityNavHostBinding.configureMenuUserAvatar(
        context: Activity,
        user: UserBo? = null,
        isMenuUserSelected: Boolean = false
) {
    // The avatar is drawn only for a non-null user with a non-empty name; it shows the name's
    // first character. For example, a name beginning with "M" shows "M", while a null user or ""
    // shows the not-logged icon.
    if (user != null) {
        if (user.name.isNotEmpty())
            with(container.bottomNavigationView) {
                menu.findItem(R.id.user)?.icon = CommonTextDrawableCustomView(context,
                        user.name.first().toString(),
                        isMenuUserSelected)
            }
        else resetMenuUserIcon()
    } else resetMenuUserIcon()
}

fun ActivityNavHostBinding.resetMenuUserIcon() {
    container.bottomNavigationView.run {
        menu.findItem(R.id.user)?.icon = ContextCompat.getDrawable(context, R.drawable.ic_menu_user_not_logged)
    }
}

private fun ActivityNavHostBinding.selectBottomNavigationViewItem(
        menuItem: BottomMenuItem,
        navigationAction: (MenuItem) -> Unit
) {
    // Marks the tab checked before calling the action, so the action sees the new selection.
    container.bottomNavigationView.menu.getItem(menuItem.value)?.run {
        isChecked = true
        navigationAction(this)
    }
}

/**
 * Ids not listed are ignored. Both the sections and searcher ids select the SEARCHER entry.
 */
fun ActivityNavHostBinding.backNavigation(item: Int, navigationAction: (MenuItem) -> Unit) {
    when (item) {
        R.id.home -> selectBottomNavigationViewItem(BottomMenuItem.HOME, navigationAction)
        R.id.lives -> selectBottomNavigationViewItem(BottomMenuItem.LIVES, navigationAction)
        R.id.sections -> selectBottomNavigationViewItem(BottomMenuItem.SEARCHER, navigationAction)
        R.id.searcher -> selectBottomNavigationViewItem(BottomMenuItem.SEARCHER, navigationAction)
        R.id.user -> selectBottomNavigationViewItem(BottomMenuItem.USER_SPACE, navigationAction)
    }
}

fun ActivityNavHostBinding.setSelectedBottomMenuItemAndNavigate(
        context: Activity? = null,
        selectedMenuItem: BottomMenuItem,
        deselectedMenuItem: BottomMenuItem? = BottomMenuItem.NONE,
        user: UserBo? = null,
        selectedItemCallback: ((MenuItem) -> Boolean)
) {
    // A null deselected item skips this block, and NONE does nothing. Unchecking the user tab
    // instead redraws the avatar as unselected, which happens only when a context was passed.
    deselectedMenuItem?.run {
        when (deselectedMenuItem) {
            BottomMenuItem.NONE -> {}
            BottomMenuItem.HOME, BottomMenuItem.LIVES, BottomMenuItem.SECTIONS, BottomMenuItem.SEARCHER -> {
                container.bottomNavigationView.menu.getItem(deselectedMenuItem.value)?.isChecked = false
            }
            BottomMenuItem.USER_SPACE -> {
                context?.run {
                    configureMenuUserAvatar(this, user, false)
                }
            }
        }
    }
    // Every entry except NONE is checked and then passed to the callback. The user tab's avatar is
    // not redrawn as selected here.
    when (selectedMenuItem) {
        BottomMenuItem.HOME, BottomMenuItem.LIVES, BottomMenuItem.SECTIONS, BottomMenuItem.SEARCHER, BottomMenuItem.USER_SPACE -> {
            container.bottomNavigationView.menu.getItem(selectedMenuItem.value)?.let {
                it.isChecked = true
                selectedItemCallback(it)
            }
        }
        else -> { }
    }
}

/**
 * Same deselection logic as setSelectedBottomMenuItemAndNavigate but with no callback, so only the
 * bar's appearance changes.
 */
fun ActivityNavHostBinding.setSelectedBottomMenuItem(
        context: Activity? = null,
        selectedMenuItem: BottomMenuItem,
        deselectedMenuItem: BottomMenuItem? = BottomMenuItem.NONE,
        user: UserBo? = null
) {
    deselectedMenuItem?.run {
        when (deselectedMenuItem) {
            BottomMenuItem.NONE -> {}
            BottomMenuItem.HOME, BottomMenuItem.LIVES, BottomMenuItem.SECTIONS, BottomMenuItem.SEARCHER -> {
                container.bottomNavigationView.menu.getItem(deselectedMenuItem.value)?.isChecked = false
            }
            BottomMenuItem.USER_SPACE -> {
                context?.run {
                    configureMenuUserAvatar(this, user, false)
                }
            }
        }
    }
    when (selectedMenuItem) {
        BottomMenuItem.HOME, BottomMenuItem.LIVES, BottomMenuItem.SECTIONS, BottomMenuItem.SEARCHER -> {
            container.bottomNavigationView.menu.getItem(selectedMenuItem.value)?.isChecked = false
        }
        // The user tab is shown as selected by redrawing its avatar with the selected flag;
        // without a context nothing changes.
        BottomMenuItem.USER_SPACE -> {
            context?.run {
                configureMenuUserAvatar(this, user, true)
            }
        }
        else -> { }
    }
}
