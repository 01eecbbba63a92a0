package cat.ccma.android.ccmagdprmanager.model

/**
 * Result of preparing the consent tool.
 */
sealed class GDPRCallback {
    data class GDPRReady(val isConsentCollected: Boolean) : GDPRCallback()
    data class GDPRError(val exception: Exception) : GDPRCallback()
}
