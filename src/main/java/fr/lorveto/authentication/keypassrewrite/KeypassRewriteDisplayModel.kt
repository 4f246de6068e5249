/*
 * Models the two shapes of grid display, which share a context id, a template id, a bitmap and a
 * sound list. Both variants are data classes, so equals, hashCode and copy cover every constructor
 * property.
 */
package fr.lorveto.authentication.keypassrewrite

import android.graphics.Bitmap
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse

sealed class KeypassRewriteDisplayModel {
    abstract val contextId: String
    abstract val templateId: String
    abstract val bitmap: Bitmap
    abstract val sounds: List<String>

    data class KeypassRewriteOldGridDisplayModel(
        override val contextId: String,
        override val templateId: String,
        override val bitmap: Bitmap,
        override val sounds: List<String>
    ) : KeypassRewriteDisplayModel()

    /**
     * Extends the shared fields with the security template response and an execution string.
     */
    data class KeypassRewriteNewGridDisplayModel(
        override val contextId: String,
        override val templateId: String,
        override val bitmap: Bitmap,
        override val sounds: List<String>,
        val template: JsonCASSecurityResponse,
        val execution: String
    ) : KeypassRewriteDisplayModel()
}
