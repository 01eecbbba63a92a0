/*
 * Returns a builder for this Uri with every query parameter removed.
 */
package cat.ccma.android.tresplay.common.extension

import android.net.Uri

fun Uri.getUrlQuery(): Uri.Builder = buildUpon().clearQuery()
