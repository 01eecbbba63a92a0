/*
 * Models one image of a search result as nine mutable string fields on top of GenericBo.
 */
package cat.ccma.android.tresplay.data.model.searcher

import cat.ccma.android.tresplay.data.model.generic.GenericBo

/**
 * Every field defaults to an empty string, so a no-argument instance exists.
 */
data class SearcherImageBO(var url: String = "",
                           var size: String = "",
                           var alt: String = "",
                           var peu: String = "",
                           var groupId: String = "",
                           var assetId: String = "",
                           var typeId: String = "",
                           var title: String = "",
                           var relName: String = "") : GenericBo()
