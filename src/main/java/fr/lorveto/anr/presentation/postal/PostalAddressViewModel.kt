/*
 * Keeps the postal address screen state and a phone number save state, each in its own StateFlow
 * that the screen observes. loadPostalAddress asks the eligibility mapper for a postal result on
 * the injected dispatcher. It turns that result into a display model or the unavailable state.
 * formatAddress renders a loaded model as text. savePhoneNumber passes the code and number to the
 * phone number interactor and sets the save state from whether that call threw.
 */
package fr.lorveto.anr.presentation.postal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.anr.enrollment.infrastructure.result.PostalAddressResult
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper
import fr.lorveto.anr.presentation.savephonenumber.SavePhoneNumberState
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PostalAddressViewModel(
    private val eligibilityNewAnrInteractor: NewAnrEligibilityMapper,
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts at Loading and is never set back to it, so a second loadPostalAddress keeps showing
     * the previous result until the new one arrives.
     */
    private val mutableUiState = MutableStateFlow<PostalAddressUiState>(PostalAddressUiState.PostalAddressLoadingUiState)
    val uiState: StateFlow<PostalAddressUiState> = mutableUiState

    private val mutableSavePhoneNumberState = MutableStateFlow<SavePhoneNumberState>(SavePhoneNumberState.Idle)
    val savePhoneNumberState: StateFlow<SavePhoneNumberState> = mutableSavePhoneNumberState

    /**
     * Gives three lines: name, first address line, then post code and city joined by a space; for
     * example "A", "1 rue X", "75001", "Paris" gives "A\n1 rue X\n75001 Paris".
     */
    fun formatAddress(postalAddress: PostalAddressDisplayModel) =
        "${postalAddress.name}\n${postalAddress.address}\n${postalAddress.postCode} ${postalAddress.city}"

    fun loadPostalAddress() {
        viewModelScope.launch(dispatcher) {
            // The when is used as a value, so it must cover every PostalAddressResult kind, and
            // adding a kind needs a branch here.
            mutableUiState.value = when (val result = eligibilityNewAnrInteractor.toPostalResult()) {
                is PostalAddressResult.Success -> {
                    PostalAddressUiState.PostalAddressReadyUiState(
                        PostalAddressDisplayModel(
                            name = result.name,
                            address = result.address,
                            postCode = result.postCode,
                            city = result.city,
                        )
                    )
                }
                PostalAddressResult.PostalAddressNone -> PostalAddressUiState.PostalAddressUnavailableUiState
            }
        }
    }

    fun savePhoneNumber(phoneCode: String, phoneNumber: String?) {
        viewModelScope.launch(dispatcher) {
            try {
                phoneNumberInteractor.savePhoneNumber(phoneCode, phoneNumber)
                // As in the other number screens' view models, Failed is the state their screens
                // move forward on, and Saved the one they show the error for.
                mutableSavePhoneNumberState.value = SavePhoneNumberState.Failed
            } catch (exception: BnpNetworkException) {
                exception.printStackTrace()
                // Saved stays until the next save attempt replaces it.
                mutableSavePhoneNumberState.value = SavePhoneNumberState.Saved
            }
        }
    }
}
