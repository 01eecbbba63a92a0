/*
 * Holds a user's access, ID and refresh tokens with profile fields and an expiry time as a
 * serializable value, and converts it to and from JSON through Moshi's reflective Kotlin adapter.
 */
package cat.ccma.android.tresplay.data.model.user

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.Serializable

data class UserBo constructor(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String,
    val profileInfo: String,
    val name: String,
    val surname: String,
    val expireOn: Long,
    val extensionCCMAIdBase64:String) : Serializable {

    companion object {
        /**
         * Returns an empty string instead of throwing when serialization fails, and builds a new
         * Moshi instance on every call.
         */
        fun toJSON(user: UserBo): String {
            return try {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                moshi.adapter(UserBo::class.java).toJson(user)!!
            } catch (e: Throwable) {
                ""
            }
        }

        /**
         * Any parse failure is caught and turned into null, so callers must handle a missing user.
         */
        fun fromJSON(user: String): UserBo? {
            return try {
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                moshi.adapter(UserBo::class.java).fromJson(user)
            } catch (e: Throwable) {
                null
            }
        }
    }



}
