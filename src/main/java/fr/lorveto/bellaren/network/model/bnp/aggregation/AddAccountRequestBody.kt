/*
 * Internal data class carrying one nullable string named disabled.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

internal data class AddAccountRequestBody(
    val disabled: String?
)
