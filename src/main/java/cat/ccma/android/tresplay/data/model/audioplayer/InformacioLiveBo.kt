/*
 * Live-stream details; toAudioBo reads id here, plus the titol and programa of arafem as track
 * names.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class InformacioLiveBo(
	var id: String = "",
	var nom: String = "",
	var durada: DuradaBo = DuradaBo(),
	var arafem: ArafemLiveBo = ArafemLiveBo(),
	var logo: String = "",
	var domini: String = ""
) : GenericBo()
