package cat.ccma.android.tresplay.data.model.settings

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * Business object
 *
 * Texts and URLs of a legal condition item.
 */
data class LegalConditionItemBo(
        var id: Int = -1,
        var titleText: String = "",
        var underlineText: String = "",
        var titleButton: String = "",
        var urlMessage: String? = "",
        var urlButton: String = ""
): GenericBo()
