/*
 * Development and production Airship app key and secret pairs, which CustomAutopilot passes to its
 * config builder.
 */
package cat.ccma.android.tresplay.push.utils

const val DEVELOPMENT_APP_KEY = "YOUR_DEVELOPMENT_APP_KEY"
const val DEVELOPMENT_APP_SECRET = "YOUR_DEVELOPMENT_APP_SECRET"
const val PRODUCTION_APP_KEY = "YOUR_PRODUCTION_APP_KEY"
const val PRODUCTION_APP_SECRET = "YOUR_PRODUCTION_APP_SECRET"
