/*
 * Drives the postal request-new-code steps through one StateFlow. loadPostalAddress reads the
 * phone number details into an address display model, and createNewActivationCode asks the phone
 * number interactor for a new code. Both write the same state, so whichever coroutine finishes
 * last sets the value the screen sees.
 */
package fr.lorveto.anr.presentation.postal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PostalRequestNewCodeViewModel(
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<PostalRequestNewCodeUiState>(PostalRequestNewCodeUiState.PostalRequestNewCodeIdleUiState)
    val uiState: StateFlow<PostalRequestNewCodeUiState> = mutableUiState.asStateFlow()

    fun createNewActivationCode() {
        // Set before launching, so an earlier Ready, Success or Error result is cleared at once
        // and the screen sees Idle while the request runs.
        mutableUiState.value = PostalRequestNewCodeUiState.PostalRequestNewCodeIdleUiState
        viewModelScope.launch(dispatcher) {
            mutableUiState.value = try {
                // Only BnpNetworkException becomes the Error state; any other exception is not
                // caught here.
                phoneNumberInteractor.requestNewCode()
                PostalRequestNewCodeUiState.PostalRequestNewCodeSuccessUiState
            } catch (exception: BnpNetworkException) {
                PostalRequestNewCodeUiState.PostalRequestNewCodeErrorUiState
            }
        }
    }

    fun loadPostalAddress() {
        mutableUiState.value = PostalRequestNewCodeUiState.PostalRequestNewCodeIdleUiState
        viewModelScope.launch(dispatcher) {
            mutableUiState.value = try {
                // Read inside the try, so a BnpNetworkException raised while getting the details
                // also ends in the Error state.
                val addressEntity = phoneNumberInteractor.phoneNumberDetails
                PostalRequestNewCodeUiState.ReadyPostalRequestNewCodeUiState(
                    PostalAddressDisplayModel(
                        name = addressEntity.userName,
                        address = addressEntity.address,
                        postCode = addressEntity.postCode,
                        city = addressEntity.city
                    )
                )
            } catch (exception: BnpNetworkException) {
                PostalRequestNewCodeUiState.PostalRequestNewCodeErrorUiState
            }
        }
    }
}
