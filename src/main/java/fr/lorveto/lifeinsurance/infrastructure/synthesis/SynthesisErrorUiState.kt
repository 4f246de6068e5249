/*
 * Synthesis error state, which is either Default or an error carrying a message string.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

sealed interface SynthesisErrorUiState {

    object Default: SynthesisErrorUiState

    data class ErrorLifeInsuranceSynthesisErrorUiState(
        val message: String
    ): SynthesisErrorUiState
}
