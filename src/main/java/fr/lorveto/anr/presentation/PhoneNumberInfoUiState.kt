/*
 * Phone number info screen states: loading, error, or ready. The ready state holds a nullable
 * number and email, the selectable phone codes, and separate postal, email and digital key
 * eligibility flags.
 */
package fr.lorveto.anr.presentation

import fr.lorveto.shared.entity.phonenumber.PhoneCode

sealed class PhoneNumberInfoUiState {
    object LoadingUiState : PhoneNumberInfoUiState()
    data class PhoneNumberInfoReadyUiState(
        val phoneNumber: String?,
        val codePhoneList: List<PhoneCode>,
        val addressEmail: String?,
        val isEligiblePostal: Boolean,
        val isEligibleEmail: Boolean,
        val isEligibleDigitalKey: Boolean
    ) : PhoneNumberInfoUiState()
    object ErrorUiState : PhoneNumberInfoUiState()
}
