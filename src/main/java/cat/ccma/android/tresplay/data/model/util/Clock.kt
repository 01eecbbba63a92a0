/*
 * Abstracts reading the current time behind an interface that can be substituted.
 */
package cat.ccma.android.tresplay.data.model.util

import java.util.Date

interface Clock {
    fun now(): Date
}
