/*
 * Data class of live-item fields, each defaulting to an empty string, -1 or a fresh nested Bo so
 * it can be built without arguments; equality and copy cover all eleven properties.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

data class ArafemLiveBo (
    var id: Int = -1,
    var titol: String = "",
    var slug: String = "",
    var emissora: String = "",
    var programa: String = "",
    var tipusContingut: String = "",
    var descripcio: String = "",
    var durada: DuradaBo = DuradaBo(),
    var dataEmissio: DataBo = DataBo(),
    var dataCaducitat: DataBo = DataBo(),
    var drets: DretsBo = DretsBo()
):GenericBo()
