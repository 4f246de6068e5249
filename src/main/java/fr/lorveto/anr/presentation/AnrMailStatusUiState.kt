/*
 * States of the mail status screen: four data-free objects plus AnrMailV2UiState.
 */
package fr.lorveto.anr.presentation

import fr.lorveto.shared.entity.phonenumber.PhoneStatus

sealed interface AnrMailStatusUiState {
    object LoadingUiState : AnrMailStatusUiState
    object NotEligibleUiState : AnrMailStatusUiState
    object ErrorUiState : AnrMailStatusUiState
    object BlockedUiState : AnrMailStatusUiState
    /**
     * phoneNumber is null when the status is TO_UPDATE, and addressEmail is null when no email
     * info is found.
     */
    data class AnrMailV2UiState(
        val phoneNumber: String?,
        val phoneNumberStatus: PhoneStatus,
        val addressEmail: String?,
    ) : AnrMailStatusUiState
}
