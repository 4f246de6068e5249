/*
 * Loads the phone number status into a StateFlow and maps a loaded status to a navigation route
 * string. loadPhoneNumberStatus sets state to a ready value or to Error, and toRoute accepts only
 * a ready state.
 */
package fr.lorveto.anr.presentation.status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.BnpNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class PhoneNumberStatusViewModel(
    private val phoneNumberInteractor: PhoneNumberInteractor,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val mutableState: MutableStateFlow<PhoneNumberStatusUiState> = MutableStateFlow(PhoneNumberStatusUiState.Initial)
    val state: StateFlow<PhoneNumberStatusUiState> = mutableState

    /**
     * This when has no else branch, so it must cover every PhoneStatus, and a new status will not
     * compile until it is routed here.
     */
    fun toRoute(state: PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState): String = when (state.phoneNumberStatus) {
        PhoneStatus.UPDATED,
        PhoneStatus.TO_UPDATE,
        PhoneStatus.NOT_CONFIRMED,
        -> PhoneNumberStatusRoute.PhoneNumberRoute.route

        PhoneStatus.NOT_ACTIVE -> PhoneNumberStatusRoute.PreAddingPhoneNumber.route

        PhoneStatus.PENDING,
        PhoneStatus.BLOCKED,
        -> PhoneNumberStatusRoute.PostalActivation.route

        // The braces stay literal, so the result is
        // email_activation/{isLaunchedWithMultipleSteps}, a route pattern rather than a filled-in
        // argument.
        PhoneStatus.PENDING_ACTIVATION -> "${PhoneNumberStatusRoute.EmailActivation.route}/{isLaunchedWithMultipleSteps}"

        PhoneStatus.BLOCKED_WHEN_UPDATED -> PhoneNumberStatusRoute.BlockedWhenUpdatedDialog.route
    }

    /**
     * Each call launches a new coroutine on the injected dispatcher, and state stays Initial until
     * one of them finishes.
     */
    fun loadPhoneNumberStatus() {
        viewModelScope.launch(dispatcher) {
            mutableState.value = try {
                PhoneNumberStatusUiState.PhoneNumberStatusReadyUiState(phoneNumberStatus = phoneNumberInteractor.status)
            } catch (e: BnpNetworkException) {
                PhoneNumberStatusUiState.Error
            }
        }
    }
}
