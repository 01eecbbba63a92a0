/*
 * Declares a synchronous lookup of a pretty name by id and domain, which may yield null.
 */
package cat.ccma.android.tresplay.common.domain.prettyName

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO

interface GetPrettyNameUseCase {
    operator fun invoke(id: Int, domain: Domain): PrettyNameBO?
}
