package fr.lorveto.anr.presentation.status

import fr.lorveto.shared.entity.phonenumber.PhoneStatus

/**
 * Initial is the starting value; Error and the ready state replace it once loading ends.
 */
internal sealed class PhoneNumberStatusUiState {
    /**
     * Nominal case.
     */
    data class PhoneNumberStatusReadyUiState(
        val phoneNumberStatus: PhoneStatus,
    ) : PhoneNumberStatusUiState()

    /**
     * Initial loading state.
     */
    object Initial : PhoneNumberStatusUiState()

    /**
     * Error state when impossible to load phone number status.
     */
    object Error : PhoneNumberStatusUiState()
}
