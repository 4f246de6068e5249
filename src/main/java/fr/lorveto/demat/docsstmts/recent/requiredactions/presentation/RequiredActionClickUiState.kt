/*
 * Outcome of tapping a required action: Idle before a tap or after reset, Eligible with the
 * contract id, NotEligible, or Error with a display model built from the failure.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.presentation

import fr.lorveto.shared.error.ErrorDisplayModel

sealed interface RequiredActionClickUiState {

    object Idle : RequiredActionClickUiState
    data class Eligible(val id: String) : RequiredActionClickUiState {
        override fun toString(): String = "EligibleRequiredActionClickUiState(id=$id)"
    }
    object NotEligible : RequiredActionClickUiState
    data class Error(val errorDisplayModel: ErrorDisplayModel) : RequiredActionClickUiState {
        override fun toString(): String = "ErrorRequiredActionClickUiState(errorDisplayModel=$errorDisplayModel)"
    }
}
