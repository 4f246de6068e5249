/*
 * Extra string fields to send for one Int connection id.
 */
package fr.lorveto.aggregation.repository

data class SendAdditionalDataParams(
    val connectionId: Int,
    val fields: Map<String, String>
)
