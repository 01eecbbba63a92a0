package cat.ccma.android.ccmawebview

/**
 * This is an empty-string constant shared across the webview package.
 */
const val EMPTY_STRING = ""
