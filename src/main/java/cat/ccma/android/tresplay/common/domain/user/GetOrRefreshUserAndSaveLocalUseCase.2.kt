package cat.ccma.android.tresplay.common.domain.user

/**
 * Lookup keys are matched as exact strings, so changing any value changes which field is read.
 */
private const val KEY_CODE_AZURE = "code"
private const val KEY_EXPIRED_TOKEN = "exp"
private const val KEY_EXTENSION_CCMA_ID_INT = "extension_ccmaIdint"
private const val KEY_FAMILY_NAME_TOKEN = "family_name"
private const val KEY_NAME_TOKEN = "name"
private const val KEY_REFRESH_TOKEN_AZURE = "refresh_token"
