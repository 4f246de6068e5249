/*
 * Request for one connection id; sms is optional and sourceName stays mutable.
 */
package fr.lorveto.aggregation.repository

data class BudgetInsightGetAccountsRequest(
    val idConnection: String,
    val sms: String?,
    var sourceName: String?
)
