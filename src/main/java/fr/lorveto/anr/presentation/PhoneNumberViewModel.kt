/*
 * Drives a phone-number screen through two state flows: uiState holds the loaded phone info and
 * channel eligibility, and actionResult holds the outcome of a phone change. loadPhoneNumberInfo
 * fills uiState once eligibility is known. handleKeypass reads the activation status and either
 * requests strong authentication right away or marks the user not eligible and saves the number
 * through saveForKeypassMode. Both flows start in a loading state, and the coroutine work runs in
 * viewModelScope on the injected dispatcher. The two validation methods are synchronous helpers
 * for input checks.
 */
package fr.lorveto.anr.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.anr.R
import fr.lorveto.anr.enrollment.infrastructure.result.ChannelEligibility
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PhoneNumberViewModel(
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val mesParametresAddressEmailInteractor: MesParametresInteractor,
    private val eligibilityNewAnrInteractor: NewAnrEligibilityMapper,
    private val keypassChangePhoneInteractor: ProfilePhoneValidationInteractor,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val dispatcher: CoroutineDispatcher,
    private val resources: ResourceStringProvider
) : ViewModel() {
    /**
     * Stays LoadingUiState until loadPhoneNumberInfo assigns a ready or error state, and is
     * exposed read-only through uiState.
     */
    private val mutableUiState = MutableStateFlow<PhoneNumberInfoUiState>(PhoneNumberInfoUiState.LoadingUiState)
    val uiState: StateFlow<PhoneNumberInfoUiState> = mutableUiState

    private val mutableActionResult = MutableStateFlow<AnrUiState>(AnrUiState.LoadingUiState)
    val actionResult: StateFlow<AnrUiState> = mutableActionResult

    fun loadPhoneNumberInfo() {
        viewModelScope.launch(dispatcher) {
            // Load eligibility
            mutableUiState.value = when (val eligibilityResult = eligibilityNewAnrInteractor.toChannelEligibility()) {
                is ChannelEligibility.Success -> {
                    // Only NetworkException is turned into ErrorUiState here. Any other exception
                    // thrown while the ready state is built escapes the coroutine.
                    try {
                        PhoneNumberInfoUiState.PhoneNumberInfoReadyUiState(
                            phoneNumber = formatCurrentPhoneNumber(),
                            codePhoneList = phoneNumberInteractor.phoneCodes,
                            addressEmail = mesParametresAddressEmailInteractor.getLatestEmailInfo()?.addressEmail,
                            isEligibleEmail = eligibilityResult.isEligibleEmail,
                            isEligiblePostal = eligibilityResult.isEligiblePostal,
                            isEligibleDigitalKey = eligibilityResult.isEligibleDigitalKey
                        )
                    } catch (e: NetworkException) {
                        PhoneNumberInfoUiState.ErrorUiState
                    }
                }
                ChannelEligibility.ChannelEligibilityUnavailable -> PhoneNumberInfoUiState.ErrorUiState
            }
        }
    }

    private fun formatCurrentPhoneNumber(): String {
        val result = phoneNumberInteractor.phoneNumberDetails
        // For example, phoneCode "33" and phoneNumber "612345678" give "+33 612345678".
        return "+${result.phoneCode} ${result.phoneNumber}"
    }

    fun validatePhoneNumber(phoneCode: String, phoneNumber: String): Boolean {
        return phoneNumberInteractor.isValidPhoneNumber(
            phoneCode,
            phoneNumber
        )
    }

    /**
     * Returns null when the number is well formed. Otherwise it returns a localized message,
     * choosing the domestic or international wording by whether the code is French.
     */
    fun validatePhoneNumberError(phoneCode: String, phoneNumber: String): String? {
        if (!phoneNumberInteractor.isWellFormed(phoneCode, phoneNumber)) {
            return if (phoneNumberInteractor.isFrenchCode(phoneCode)) {
                resources.getString(R.string.enrollment_error_mes_parametres_incorrect_phone_number)
            } else {
                resources.getString(R.string.enrollment_error_mes_parametres_international_phone_number)
            }
        }
        return null
    }

    fun handleKeypass(phoneCode: String, phoneNumber: String) {
        viewModelScope.launch(dispatcher) {
            // Statuses other than the four listed leave actionResult unchanged.
            when (keypassRewriteStatusFacade.getStatus()) {
                ActivationState.ACTIVATE,
                ActivationState.OLD_ACTIVATE -> {
                    updateProfilePhoneNumber(phoneCode, phoneNumber)
                }

                // When activation is on another device, the user is flagged as not eligible before
                // the number is saved.
                ActivationState.ACTIVATE_ON_OTHER_DEVICE,
                ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE -> {
                    requestSaveForKeypass(phoneCode, phoneNumber)
                }

                else -> {
                    // Other states: no action
                }
            }
        }
    }

    private fun requestSaveForKeypass(indicatif: String, phoneNumber: String) {
        // NotEligibleUiState is set before the save coroutine starts. It stays visible until
        // validatePhoneNumber finishes, and is then replaced by LoadingMailUiState or
        // BlockedUiState.
        mutableActionResult.value = NotEligibleUiState
        saveForKeypassMode(indicatif, phoneNumber)
    }

    private fun updateProfilePhoneNumber(indicatif: String, phoneNumber: String) {
        // EmptyUiState marks the request as in progress and replaces any earlier result.
        mutableActionResult.value = EmptyUiState
        try {
            val messageReleve = keypassChangePhoneInteractor.askStrongAuthent(indicatif, phoneNumber)
            // A null message from askStrongAuthent is reported as ErrorUiState, the same as a
            // NetworkException.
            mutableActionResult.value = messageReleve?.let { SuccessUiState(it) } ?: ErrorUiState
        } catch (e: NetworkException) {
            mutableActionResult.value = ErrorUiState
        }
    }

    /**
     * Public and launches its own coroutine, so it can be called directly as well as from
     * requestSaveForKeypass.
     */
    fun saveForKeypassMode(phoneCode: String, phoneNumber: String) {
        viewModelScope.launch(dispatcher) {
            try {
                keypassChangePhoneInteractor.validatePhoneNumber(phoneCode, phoneNumber)
                mutableActionResult.value = LoadingMailUiState
            } catch (e: NetworkException) {
                // A network failure during validation maps to BlockedUiState, not ErrorUiState.
                mutableActionResult.value = BlockedUiState
            }
        }
    }
}
