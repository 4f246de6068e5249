/*
 * Personal-information screen state: Idle, or Ready with the display model.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation

sealed class PersonalInformationUiState {
    object Idle : PersonalInformationUiState()
    data class Ready(val data: PersonalInformationViewStateDisplayModel) : PersonalInformationUiState()
}
