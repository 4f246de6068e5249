/*
 * Drives the family situation screen. Each user edit is written to the applicant info editor, and
 * refreshState then rebuilds the whole screen model from the editor's current customer info
 * through the mapper and publishes it as Ready on state. Selecting a child writes to the editor
 * without a refresh, while removing one does refresh. Separately, errorMessage holds an error flag
 * that the screen sets from a message and can reset.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.familysituation

import androidx.lifecycle.ViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.ApplicantInfoEditor
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.FamilyParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate

class OnePrevFamilySituationViewModel(
    private val transformer: OnePrevChildDisplayModelMapper,
    private val interactor: ApplicantInfoEditor,
) : ViewModel() {

    /**
     * Starts as Idle until the first refreshState call; after that it only ever holds Ready.
     */
    private val _state = MutableStateFlow<OnePrevFamilySituationViewState>(OnePrevFamilySituationViewState.Idle)
    val state: StateFlow<OnePrevFamilySituationViewState> = _state

    private val _errorMessage = MutableStateFlow<FamilySituationErrorState>(FamilySituationErrorState.Reset)
    val errorMessage: StateFlow<FamilySituationErrorState> = _errorMessage

    fun refreshState() {
        val customerInfo = interactor.customerInfo
        val familySituation = transformer.toFamilySituationDisplayModel(
            customerInfo
        )

        // Gives the date picker a value that is never null: a missing spouse date becomes today,
        // so a null stored date yields LocalDate.now(). Text that does not parse was already
        // dropped by the mapper.
        val spouseBirthDate = familySituation.birthDateSpouse?.let {
            transformer.parseDate(it)
        } ?: LocalDate.now()

        val uiModel = OnePrevFamilySituationViewStateDisplayModel(
            familySituationDisplayModel = familySituation,
            spouseBirthDate = spouseBirthDate,
            civilStatusItems = interactor.applicantItems,
            matrimonialRegimeItems = interactor.secondaryItems
        )
        _state.value = OnePrevFamilySituationViewState.Ready(uiModel)
    }

    fun onSpouseBirthDateChanged(date: LocalDate) {
        interactor.setDate(transformer.formatDate(date))
        refreshState()
    }

    fun onMarriedNameChanged(name: String) {
        interactor.setName(name)
        refreshState()
    }

    /**
     * Unlike the other edit handlers, this one does not call refreshState.
     */
    fun onChildSelected(selectedChild: OnePrevChildDisplayModel) {
        interactor.selectChild(transformer.toChildFamily(selectedChild))
    }

    fun onChildRemoved(selectedChild: OnePrevChildDisplayModel) {
        interactor.removeChild(transformer.toChildFamily(selectedChild))
        refreshState()
    }

    fun onParamSelected(
        itemType: FamilyParamKey,
        item: ValueParam
    ) {
        // Keys other than these two are ignored, but the screen is still refreshed.
        when (itemType) {
            FamilyParamKey.CIVIL_STATUS -> {
                interactor.setCode(item.valueCode)
            }
            FamilyParamKey.MATRIMONIAL_REGIME -> {
                interactor.setCodeAlt(item.valueCode)
            }
            else -> {}
        }
        refreshState()
    }


    fun clearErrorMessage() {
        _errorMessage.value = FamilySituationErrorState.Reset
    }

    /**
     * Null or empty text maps to NoError and anything else maps to Error; the text itself is not
     * stored.
     */
    fun updateErrorMessage(s: String?) {
        _errorMessage.value= if (s.isNullOrEmpty())
            FamilySituationErrorState.NoError
        else
            FamilySituationErrorState.Error

    }
}
