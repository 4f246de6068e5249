/*
 * Drives the digitized PIN warning screen through one StateFlow of WarningUiState. Each request
 * method first sets Sent synchronously. It then launches in viewModelScope on the injected
 * dispatcher and replaces the state with the mapped result, so collectors always see Sent before
 * the outcome. authenticate maps the AuthenticationMethod returned by the use case to a screen
 * state. authenticateStatus maps the status response, and reset puts the screen back to Initial.
 */
package fr.lorveto.pin_digitized.warning.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.pin_degitalise.DigitizedPinMessages
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationMethod
import fr.lorveto.pin_digitized.warning.authentication.domain.AuthenticationUseCase
import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusResponse
import fr.lorveto.pin_digitized.warning.authenticationstatus.domain.AuthenticationStatusInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DigitizedPinWarningViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val authenticationInteractor: AuthenticationUseCase,
    private val authenticationStatusInteractor: AuthenticationStatusInteractor,
) : ViewModel() {

    private val mutableState = MutableStateFlow<WarningUiState>(WarningUiState.Initial)
    /**
     * Read-only view of mutableState; only this class writes to it.
     */
    val state: StateFlow<WarningUiState> = mutableState

    /**
     * Authenticates the user with the given [contractId] and [maskedPan].
     * @param contractId The contract ID to authenticate.
     * @param maskedPan The masked card number.
     */
    fun authenticate(
        contractId: String,
        maskedPan: String,
    ) {
        // Set before launching, so progress shows even while the coroutine waits for the
        // dispatcher.
        mutableState.value = WarningUiState.Sent
        viewModelScope.launch(dispatcher) {
            // The when is used as an expression with no else. It must therefore cover null and
            // every AuthenticationMethod case, and an unmapped new case will not compile.
            mutableState.value = when (val authMethod = authenticationInteractor.authenticate(
                contractId = contractId,
                maskedPan = maskedPan,
            )) {
                // A null from the use case becomes Empty rather than an error state.
                null -> WarningUiState.Empty
                is AuthenticationMethod.KeyPassFromActualDevice -> WarningUiState.DigitizedPinKeyPassUiState(
                    transactionId = authMethod.transactionId,
                )
                is AuthenticationMethod.SMSTablet -> WarningUiState.DigitizedPinSMSTabletUiState(
                    phoneNumber = authMethod.phoneNumber,
                )
                // These two cases are objects, so they carry no data into the state.
                AuthenticationMethod.KeyPassFromProvider -> WarningUiState.Verifying
                AuthenticationMethod.TabletAuthentication -> WarningUiState.Completed
            }
        }
    }

    fun authenticateStatus() {
        mutableState.value = WarningUiState.Sent
        viewModelScope.launch(dispatcher) {
            // The credential is always null here. A null from the interactor (missing contract id
            // or reference) becomes Empty.
            mutableState.value = authenticationStatusInteractor.authenticate(credential = null)
                ?.let { mapAuthenticationStatus(it)}
                ?: WarningUiState.Empty
        }
    }

    private fun mapAuthenticationStatus(authenticationStatusResponse: DigitizedPinAuthenticationStatusResponse): WarningUiState {
        // Success means the interactor has already stored the scaToken. DigitizedPinWrongOtp has
        // no branch, so it falls to else and becomes Empty.
        return when (authenticationStatusResponse){
            is DigitizedPinAuthenticationStatusResponse.DigitizedPinAuthenticationStatusSuccess -> WarningUiState.Submitting
            // Blocked, Expired and Revoked all use DigitizedPinKeyPassErrorUiState and differ only
            // in the DigitizedPinMessages id.
            DigitizedPinAuthenticationStatusResponse.Blocked -> WarningUiState.DigitizedPinKeyPassErrorUiState(
                DigitizedPinMessages.blockedErrorMessageId
            )
            DigitizedPinAuthenticationStatusResponse.Expired -> WarningUiState.DigitizedPinKeyPassErrorUiState(
                DigitizedPinMessages.expiredErrorMessageId
            )
            DigitizedPinAuthenticationStatusResponse.Revoked -> WarningUiState.DigitizedPinKeyPassErrorUiState(
                DigitizedPinMessages.revokedErrorMessageId
            )
            else -> WarningUiState.Empty
        }
    }

    /**
     * Resets the state to its initial value.
     */
    fun reset() {
        // A launch still running is not cancelled, so a late result will overwrite Initial.
        mutableState.value = WarningUiState.Initial
    }
}
