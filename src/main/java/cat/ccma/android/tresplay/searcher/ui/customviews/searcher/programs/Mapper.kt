/*
 * Converts a searcher program response into the ProgramVO shown in the programs list, renaming its
 * fields and mapping each image through the imported toVO extension.
 */
package cat.ccma.android.tresplay.searcher.ui.customviews.searcher.programs

import cat.ccma.android.tresplay.data.model.searcher.program.ItemProgramSearcherResponseBO
import cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch.toVO

fun ItemProgramSearcherResponseBO.toVO(): ProgramVO {
    return ProgramVO(
        id = this.id, nameProgram = this.title, coolName = this.nombonic, images = this.images.map { it.toVO() },
        type = this.typology, domain = this.domain
    )
}
