/*
 * Image descriptor whose four fields are all nullable, so readers must handle absence.
 */
package cat.ccma.android.tresplay.data.model.fastchannel

class ImagenBo(val text: String?, val mida: String?, val titol: String?, val relName: String?)
