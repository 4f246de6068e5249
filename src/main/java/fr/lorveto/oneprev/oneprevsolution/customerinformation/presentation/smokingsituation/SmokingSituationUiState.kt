/*
 * The screen stays in Initial until the view model builds a display model and publishes Ready.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation

/**
 * States for the smoking situation screen.
 */
sealed class SmokingSituationUiState {

    object Initial : SmokingSituationUiState()

    data class Ready(
        val displayModel: SmokingSituationDisplayModel,
    ) : SmokingSituationUiState()
}
