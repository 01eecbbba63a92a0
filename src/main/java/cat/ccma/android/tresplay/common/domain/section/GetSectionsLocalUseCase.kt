/*
 * Contract for reading the sections already held locally, without a network call.
 */
package cat.ccma.android.tresplay.common.domain.section

import cat.ccma.android.tresplay.data.model.section.SectionBO

interface GetSectionsLocalUseCase {
    operator fun invoke(): List<SectionBO>
}
