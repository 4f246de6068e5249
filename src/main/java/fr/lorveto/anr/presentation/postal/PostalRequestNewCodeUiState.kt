package fr.lorveto.anr.presentation.postal

/**
 * UI state of the postal activation request steps.
 *
 * @see PostalRequestNewCodeViewModel
 */
sealed interface PostalRequestNewCodeUiState {

    /** Initial state, also set when a request starts. */
    object PostalRequestNewCodeIdleUiState : PostalRequestNewCodeUiState

    /** Postal address loaded, a new activation code can be requested. */
    data class ReadyPostalRequestNewCodeUiState(val address: PostalAddressDisplayModel) :
        PostalRequestNewCodeUiState

    /** Request a new activation code by postal address succeeded. */
    object PostalRequestNewCodeSuccessUiState : PostalRequestNewCodeUiState

    /** Loading the postal address or requesting a new activation code returned an error. */
    object PostalRequestNewCodeErrorUiState : PostalRequestNewCodeUiState
}
