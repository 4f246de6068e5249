/*
 * Holds the user codes for a notification, with the agency code kept as text.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.cgu

data class NotifyUserParam(
    val sgiCode: String,
    val agencyCode: String
)
