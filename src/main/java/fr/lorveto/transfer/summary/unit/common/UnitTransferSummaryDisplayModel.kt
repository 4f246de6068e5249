/*
 * Holds one-off transfer summary values as display text. shouldShowProIcon is nullable, unlike the
 * other flag.
 */
package fr.lorveto.transfer.summary.unit.common

data class UnitTransferSummaryDisplayModel(
     val amount: String,
     val reason: String,
     val saveDate: String,
     val saveTime: String,
     val executionDate: String,
     val reference: String,
     val shouldSecurityChecksBeVisible: Boolean,
     val shouldShowProIcon: Boolean?
)
