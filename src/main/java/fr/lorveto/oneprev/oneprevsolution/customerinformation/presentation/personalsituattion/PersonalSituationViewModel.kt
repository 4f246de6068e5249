/*
 * Exposes the customer's personal situation as a read-only state flow. It is built once from the
 * provider's familySituation through the mapper. The flow starts Idle, but the init block replaces
 * that with Ready before the constructor returns, so any collector sees Ready from the start.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion

import androidx.lifecycle.ViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.FamilyDataProvider
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.PersonalInformationViewStateDisplayModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.PersonalInformationUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PersonalSituationViewModel(
    private val transformer: PersonalSituationMapper,
    interactor: FamilyDataProvider,
) : ViewModel() {

    private val mutableState: MutableStateFlow<PersonalInformationUiState> =
        MutableStateFlow(PersonalInformationUiState.Idle)

    /**
     * Read-only view of mutableState, so only this class can change the state.
     */
    val state: StateFlow<PersonalInformationUiState> =
        mutableState

    /**
     * The provider is a constructor parameter rather than a property, so it is read only here. The
     * state is never refreshed if the underlying data changes later.
     */
    init {
        val personalInformationDisplayModel: PersonalInformationViewStateDisplayModel =
            transformer.toDisplayModel(interactor.familySituation)
        mutableState.value = PersonalInformationUiState.Ready(personalInformationDisplayModel)
    }
}
