/*
 * Builds the mail status screen state on the injected dispatcher and publishes it through a
 * read-only StateFlow that starts at LoadingUiState. loadAnrMailStatus reads the phone status
 * first. BLOCKED_WHEN_UPDATED takes priority over the feature flag. Otherwise, the ANR_MAIL_V2
 * flag chooses between the full V2 state and NotEligibleUiState. A BnpNetworkException raised
 * inside the try maps to ErrorUiState. The result is assigned to state in one step, so collectors
 * never see a partly built state.
 */
package fr.lorveto.anr.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.anr.interactor.AnrMailV2Interactor
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AnrMailStatusViewModel(
    private val anrMailV2Interactor: AnrMailV2Interactor,
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val mesParametresAddressEmailInteractor: MesParametresInteractor,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val state = MutableStateFlow<AnrMailStatusUiState>(AnrMailStatusUiState.LoadingUiState)
    internal val uiState: StateFlow<AnrMailStatusUiState> = state.asStateFlow()

    /**
     * Returns null for TO_UPDATE. Otherwise it joins the code and number: code 33 with number
     * 612345678 gives "+33 612345678".
     */
    private fun buildPhoneNumberLabel(phoneNumberStatus: PhoneStatus): String? {
        val phoneNumber = phoneNumberInteractor.phoneNumberDetails
        val phoneNumberToDisplay: String? =
            if (phoneNumberStatus != PhoneStatus.TO_UPDATE) "+${phoneNumber.phoneCode} ${phoneNumber.phoneNumber}"
            else null
        return phoneNumberToDisplay
    }

    internal fun loadAnrMailStatus() {
        // Each call launches a new coroutine without cancelling earlier ones, so the last one to
        // finish sets the state.
        viewModelScope.launch(dispatcher) {
            state.value = try {
                val phoneNumberStatus = phoneNumberInteractor.status
                if (phoneNumberStatus == PhoneStatus.BLOCKED_WHEN_UPDATED) {
                    AnrMailStatusUiState.BlockedUiState
                } else {
                    if (anrMailV2Interactor.isAnrMailV2Enabled) {
                        // The email lookup runs only on this branch. A null result from
                        // getLatestEmailInfo yields a null addressEmail.
                        AnrMailStatusUiState.AnrMailV2UiState(
                            phoneNumber = buildPhoneNumberLabel(phoneNumberStatus),
                            phoneNumberStatus = phoneNumberStatus,
                            addressEmail = mesParametresAddressEmailInteractor.getLatestEmailInfo()?.addressEmail,
                        )
                    } else {
                        AnrMailStatusUiState.NotEligibleUiState
                    }
                }
            } catch (e: BnpNetworkException) {
                AnrMailStatusUiState.ErrorUiState
            }
        }
    }
}
