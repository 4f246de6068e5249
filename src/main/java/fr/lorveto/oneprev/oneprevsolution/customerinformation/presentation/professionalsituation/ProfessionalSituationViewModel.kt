/*
 * Holds the professional situation screen state in a StateFlow that starts in the initial state
 * and becomes Ready after the first refresh. refresh reads the current values and option lists
 * from the editor, passes them through the mapper and publishes a new Ready state. Each user
 * action first writes into the editor and then calls refresh, so the published state always
 * follows the editor's stored values. Callers must call refresh once before any Ready state
 * exists.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

import androidx.lifecycle.ViewModel
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.FamilySituationEditor
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ProfessionalParamKey
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.ValueParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate

class ProfessionalSituationViewModel(
    private val transformer: ProfessionalSituationMapper,
    private val interactor: FamilySituationEditor
) : ViewModel() {

    private val mutableState: MutableStateFlow<ProfessionalSituationState> =
        MutableStateFlow(ProfessionalSituationState.ProfessionalSituationInitialState)
    val state: StateFlow<ProfessionalSituationState> = mutableState

    fun refresh() {
        // The continue button is enabled exactly when the editor reports that the professional
        // situation is complete.
        val displayModel = transformer.buildDisplayModel(
            interactor.professionalSituation,
            interactor.isProfessionalSituationComplete
        )

        val screenModel = OnePrevProfessionalSituationViewStateDisplayModel(
            displayModel,
            interactor.professionalSituationItems,
            interactor.sectorStatusItems(),
            interactor.functionItems(),
            interactor.contractTypeItems,
            displayModel.jobStartDate?.let { transformer.parseDate(it) } ?: LocalDate.now()
        )

        mutableState.value = ProfessionalSituationState.Ready(screenModel)
    }

    fun onItemSelected(itemType: ProfessionalParamKey, item: ValueParam) {
        // A choice clears the choices that sit below it: a new situation resets status and
        // profession, and a new status resets profession. The contract type is never cleared.
        when (itemType) {
            ProfessionalParamKey.PROFESSIONAL_SITUATION -> {
                interactor.setProfessionalSituation(item.valueCode, item.valueLabel)
                interactor.setProfessionalStatus(null, null)
                interactor.setProfession(null, null)
            }
            ProfessionalParamKey.PROFESSIONAL_STATUS -> {
                interactor.setProfessionalStatus(item.valueCode, item.valueLabel)
                interactor.setProfession(null, null)
            }
            ProfessionalParamKey.PROFESSIONAL_FUNCTION -> interactor.setProfession(
                item.valueCode,
                item.valueLabel
            )
            ProfessionalParamKey.CONTRACT_TYPE -> interactor.setTypeContract(item.valueCode, item.valueLabel)
        }

        refresh()
    }

    fun onJobStartDateSelected(date: LocalDate) {
        // The date is stored as short date text, the same format parseDate reads back in refresh.
        interactor.setJobStartDate(transformer.formatDate(date))

        refresh()
    }
}
