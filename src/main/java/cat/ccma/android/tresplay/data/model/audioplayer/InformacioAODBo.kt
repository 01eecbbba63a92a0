/*
 * Mutable holder of one item's fields, nesting EstatBo, TematicaBo, DuradaBo and DataBo objects.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * Every parameter has a default, so a no-argument instance is valid; both numeric ids default to
 * -1 and text fields to empty strings.
 */
class InformacioAODBo(
	var estat: EstatBo = EstatBo(),
	var id: Int = -1,
	var titol: String = "",
	var programaId: Int = -1,
	var slug: String = "",
	var emissora: String = "",
	var programa: String = "",
	var permalink: String = "",
	var tipusContingut: String = "",
	var descripcio: String = "",
	var tematica: TematicaBo = TematicaBo(),
	var durada: DuradaBo = DuradaBo(),
	var dataEmissio: DataBo = DataBo(),
	var logo: String = ""
) : GenericBo()
