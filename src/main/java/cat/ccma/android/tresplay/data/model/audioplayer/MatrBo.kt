/*
 * Empty subclass of GenericBo with no fields of its own.
 */
package cat.ccma.android.tresplay.data.model.audioplayer

import cat.ccma.android.tresplay.data.model.generic.GenericBo

class MatrBo : GenericBo()
