/*
 * Logs the outcome of an AppsFlyer event request: success logs a confirmation, and failure logs
 * the error code and description through the extension's error logger.
 */
package com.appsflyer.adobeextension

import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerAdobeExtensionRequestListener : AppsFlyerRequestListener {

    override fun onSuccess() {
        AppsflyerAdobeExtensionLogger.logAFExtension("Event sent successfully")
    }

    override fun onError(errorCode: Int, errorDesc: String) {
        AppsflyerAdobeExtensionLogger.logErrorAFExtension("Event failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
    }

}
