/*
 * Holds a name, a boolean status and a public string, and defines the "login" key constant.
 */
package cat.ccma.android.tresplay.data.model.login

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class LoginStatusBO(
		val name: String,
		val status: Boolean,
		val public: String
) : GenericBo()

const val LOGIN_STATUS_KEY: String = "login"
