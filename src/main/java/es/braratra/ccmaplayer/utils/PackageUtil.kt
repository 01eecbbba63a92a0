/*
 * Gives the package name of the supplied context.
 */
package es.braratra.ccmaplayer.utils

import android.content.Context

class PackageUtil(private val context: Context) {
    fun getPackageName(): String {
        return context.packageName
    }
}
