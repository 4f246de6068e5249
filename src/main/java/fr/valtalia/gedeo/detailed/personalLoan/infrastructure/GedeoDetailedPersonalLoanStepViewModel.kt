/*
 * Display form of one loan step: the raw status code is already converted to StepStatus, and the
 * loan's partnerId is repeated on every step.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanStepAction

data class GedeoDetailedPersonalLoanStepViewModel(
    val numberStep: Int,
    val statusStep: StepStatus,
    val titleStep: String,
    val messageStep: String?,
    val actions: List<GedeoDetailedPersonalLoanStepAction>?,
    val partnerId: String?
)
