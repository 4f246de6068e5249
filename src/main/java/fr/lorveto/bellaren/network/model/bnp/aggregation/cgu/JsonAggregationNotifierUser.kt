/*
 * Without annotations, Jackson uses these property names as keys, and agencyCode is an Int here.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation.cgu

data class JsonAggregationNotifierUser(
    val sgiCode: String,
    val agencyCode: Int,
    val messageId: String,
    val sender: String,
    val campaignWording: String
)
