/*
 * Holds the multi-profile parameters screen state in a StateFlow that starts at Initial and is
 * replaced by the outcome of loading or deleting the secondary profile. Each action launches a
 * coroutine in viewModelScope on the injected dispatcher, calls the interactor, then assigns one
 * new state.
 */
package fr.lorveto.multiprofile.parameters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.shared.android.formatter.DateFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for multi-profile parameters page
 * Manages UI state and coordinates user actions
 */
class MultiProfileParametersViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val dateFormatter: DateFormatter,
    private val interactor: MultiProfileParametersInteractor,
) : ViewModel() {

    // Private mutable state - only ViewModel can modify
    private val mutableState = MutableStateFlow<MultiProfileParametersUiState>(
        MultiProfileParametersUiState.Initial
    )
    val state: StateFlow<MultiProfileParametersUiState> = mutableState

    /**
     * Load the secondary profile information
     */
    fun loadMultiProfileParameters() {
        // Calls are not serialized: overlapping loads or deletes run concurrently, and the
        // coroutine that finishes last sets the state.
        viewModelScope.launch(dispatcher) {
            val secondaryProfile = interactor.getSecondaryProfile()

            mutableState.value = if (secondaryProfile != null) {
                MultiProfileParametersUiState.OtherUserEnrolledMultiProfileParametersUiState(
                    accountName = secondaryProfile.authentName,
                    lastConnection = dateFormatter.formatDateWithHourMinuteNullable(secondaryProfile.lastVisit),
                )
            } else {
                MultiProfileParametersUiState.NoSecondaryProfile
            }
        }
    }

    /**
     * Delete the secondary profile
     * Updates state to reflect success or failure
     */
    fun deleteSecondaryProfile() {
        viewModelScope.launch(dispatcher) {
            val success = interactor.deleteOtherProfile()

            // False covers both cases where findSecondaryProfile returns null: no other-segment
            // profile, or a BnpNetworkException during lookup. Both end in DeleteFailed.
            mutableState.value = if (success) {
                MultiProfileParametersUiState.NoSecondaryProfile
            } else {
                MultiProfileParametersUiState.DeleteFailed
            }
        }
    }
}
