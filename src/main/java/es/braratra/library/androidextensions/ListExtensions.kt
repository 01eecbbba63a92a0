/*
 * True when the list has no null entries, including when it is empty.
 */
package es.braratra.library.androidextensions

import android.view.View

fun List<View?>.notNull() = this.none { it == null }
