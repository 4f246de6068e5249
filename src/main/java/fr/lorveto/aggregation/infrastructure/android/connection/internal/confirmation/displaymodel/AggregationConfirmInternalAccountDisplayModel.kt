/*
 * Holds an agency number, account number and date as mutable strings.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation.displaymodel

data class AggregationConfirmInternalAccountDisplayModel(var agencyNumber: String, var accountNumber: String, var date: String)
