/*
 * Groups a list of LoginStatusBO entries into one model object.
 */
package cat.ccma.android.tresplay.data.model.login

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class LoginStatusResponseBO(
		val serviceList: List<LoginStatusBO>
) : GenericBo()
