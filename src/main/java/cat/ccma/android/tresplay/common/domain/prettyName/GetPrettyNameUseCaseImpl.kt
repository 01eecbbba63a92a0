/*
 * Answers pretty-name lookups without suspending by passing the same id and domain straight to the
 * repository's getPrettyName. Whatever the repository returns, null included, goes back to the
 * caller unchanged.
 */
package cat.ccma.android.tresplay.common.domain.prettyName

import cat.ccma.android.tresplay.data.model.common.Domain
import cat.ccma.android.tresplay.data.model.prettyname.PrettyNameBO
import cat.ccma.android.tresplay.data.repository.prettyname.PrettyNameRepository

class GetPrettyNameUseCaseImpl(private val prettyNameRepository: PrettyNameRepository) : GetPrettyNameUseCase {

    override operator fun invoke(id: Int, domain: Domain): PrettyNameBO? {
        return prettyNameRepository.getPrettyName(id, domain)
    }

}
