/*
 * Holds display-ready standing transfer fields; dates are already text, the amount is still a
 * BigDecimal.
 */
package fr.lorveto.transfer.summary.permanent.infrastructure

import java.math.BigDecimal

data class PermanentTransferSummaryViewModel(
    val currentDate: String,
    val amount: BigDecimal,
    val reason: String,
    val frequency: String,
    val startDate: String,
    val endDate: String?,
    val shouldShowDossierReference: Boolean,
    val dossierReference: String?,
    val isAlimentationAutomatique: Boolean
)
