/*
 * Header values: formatted total, reference date label and aggregation flags.
 */
package fr.lorveto.udc.accounts.infrastructure

data class UdcAccountsHeaderDisplayModel(
    val amount: String,
    val referenceDate: String,
    val hasAggregation: Boolean,
    val isAggregationSelected: Boolean,
)
