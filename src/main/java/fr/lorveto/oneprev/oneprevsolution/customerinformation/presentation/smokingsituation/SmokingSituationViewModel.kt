/*
 * Turns the smoker status kept by the interactor into screen state. initializeState reads the
 * status once to preselect a button, and saveSmokingAnswer writes an answer and then republishes
 * the state with the consent flag.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.smokingsituation

import androidx.lifecycle.ViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.SmokerStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * [ViewModel] for the smoking situation screen.
 */
class SmokingSituationViewModel(
    private val interactor: SmokerStatus,
) : ViewModel() {

    private val mutableState = MutableStateFlow<SmokingSituationUiState>(SmokingSituationUiState.Initial)
    val state: StateFlow<SmokingSituationUiState> = mutableState

    /**
     * Continue stays disabled here whatever the stored status, and a null status leaves both
     * buttons unselected.
     */
    fun initializeState() {
        val displayModel =
            when (interactor.smokerStatus()) {
                true -> SmokingSituationDisplayModel().copy(
                    isYesButtonSelected = true,
                )
                false -> SmokingSituationDisplayModel().copy(
                    isNoButtonSelected = true,
                )
                null -> SmokingSituationDisplayModel()
            }

        mutableState.value = SmokingSituationUiState.Ready(displayModel)
    }

    fun saveSmokingAnswer(
        isYesSelected: Boolean,
        isUserConsented: Boolean,
    ) {
        interactor.setSmokerStatus(isYesSelected)
        // Refresh reads the answer back after the write, so saving false with consent gives no
        // selected and continue enabled.
        refreshState(isUserConsented)
    }

    /**
     * On a null status nothing is emitted and the call returns null; otherwise it returns Unit.
     */
    fun refreshState(isUserConsented: Boolean): Unit? =
        interactor.smokerStatus()?.let { isSmoker ->
            mutableState.value = SmokingSituationUiState.Ready(
                SmokingSituationDisplayModel(
                    isYesButtonSelected = isSmoker,
                    isNoButtonSelected = !isSmoker,
                    isContinueButtonEnabled = isUserConsented,
                ),
            )
        }
}
