/*
 * Result of a label lookup: both outcomes carry a displayable label, and only Found also carries
 * information.
 */
package fr.lorveto.transfer.shared.additionaldata

sealed class LabelResult {
    abstract val label: String

    data class Found(
        override val label: String,
        val information: String
    ) : LabelResult()

    data class NotFound(
        override val label: String
    ) : LabelResult()
}
