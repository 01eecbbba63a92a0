/*
 * Holds one pattern of a deep link, with optional position, priority, query key and section title,
 * all defaulting to null.
 */
package cat.ccma.android.tresplay.data.model.deeplinkelement

import cat.ccma.android.tresplay.data.model.generic.GenericBo

import java.io.Serializable

data class PatternBO(
        val pattern: String,
        val positionId: Int? = null,
        val priority: Int? = null,
        val queryKey: String? = null,
        val titleSection: String? = null) : GenericBo(),
        Serializable
