/*
 * Professional-activity screen state: Initial until the view model builds its first display model,
 * then Ready.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

sealed class OnePrevProfessionalActivityUiState {
    object Initial : OnePrevProfessionalActivityUiState()
    data class Ready(val displayModel: OnePrevProfessionalActivityDisplayModel) : OnePrevProfessionalActivityUiState()
}
