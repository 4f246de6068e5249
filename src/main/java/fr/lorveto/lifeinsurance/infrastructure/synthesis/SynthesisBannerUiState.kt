/*
 * Synthesis banner state, which is either hidden or shown with the pending-signature display model
 * it renders.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

sealed interface SynthesisBannerUiState {

    object Hidden : SynthesisBannerUiState

    data class PendingSignatureBannerUiState(
        val pendingSignatureBannerDisplayModel: PendingSignatureBannerDisplayModel
    ) : SynthesisBannerUiState
}
