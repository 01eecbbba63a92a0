@file:JvmName("AZShowsTotsAdapterKt")

package cat.ccma.android.tresplay.feature.azshows.ui.adapter

// Returns true when the string does not parse as an integer.
internal fun String.isNumber(): Boolean = toIntOrNull() == null
