package cat.ccma.android.tresplay.data.model.token

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * Model Data Object
 *
 * Token auth information of the user.
 */
data class TokenBo(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String,
    val profileInfo: String
) : GenericBo()
