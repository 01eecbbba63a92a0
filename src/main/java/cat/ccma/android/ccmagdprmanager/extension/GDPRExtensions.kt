/*
 * Fragment and Bundle helpers for the legal-conditions flow. They open a checked URL in a Custom
 * Tab with a chosen toolbar colour, read a typed list from a Bundle on both old and new API
 * levels, and move to or back from the legal conditions destination with the Navigation component.
 */
package cat.ccma.android.ccmagdprmanager.extension

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.webkit.URLUtil

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import cat.ccma.android.ccmagdprmanager.R

import java.io.Serializable

fun Fragment.openChromeTab(uri: String, chromeTabToolbarColor: Int) {
  // A URL that fails the check is dropped silently, so no tab opens and nothing is reported.
  if (isValidUrl(uri)) {
    val colorSchemeParams = CustomTabColorSchemeParams.Builder()
      .setToolbarColor(chromeTabToolbarColor)
      .build()

    CustomTabsIntent.Builder()
      .setShowTitle(true)
      .setDefaultColorSchemeParams(colorSchemeParams)
      .build()
      .launchUrl(requireActivity(), Uri.parse(uri))
  }
}

/**
 * All three checks must pass, and any exception raised during them counts as invalid.
 */
private fun isValidUrl(urlString: String): Boolean {
  return try {
    urlString.isNotEmpty() && URLUtil.isValidUrl(urlString) &&
        Patterns.WEB_URL.matcher(urlString).matches()
  } catch (e: Exception) {
    false
  }
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): List<T>? =
  when {
    // API 33 and above use the typed overload, and older versions use the deprecated untyped call.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
  }

fun Fragment.showLegalConditionFragment(
  bundle: Bundle,
  enterAnim: Int? = null,
  exitAnim: Int? = null,
  popEnterAnim: Int? = null,
  popExitAnim: Int? = null
) {
  // Animations apply only when all four are given, so passing only enterAnim navigates with no
  // custom animations.
  if (enterAnim != null && exitAnim != null && popEnterAnim != null && popExitAnim != null) {
    val navOptions = NavOptions.Builder()
      .setEnterAnim(enterAnim)
      .setExitAnim(exitAnim)
      .setPopEnterAnim(popEnterAnim)
      .setPopExitAnim(popExitAnim)
      .build()
    findNavController().navigate(R.id.legalConditionsFragment, bundle, navOptions)
  } else {
    findNavController().navigate(R.id.legalConditionsFragment, bundle)
  }
}

fun Fragment.closeLegalConditionFragment() {
  findNavController().navigateUp()
}
