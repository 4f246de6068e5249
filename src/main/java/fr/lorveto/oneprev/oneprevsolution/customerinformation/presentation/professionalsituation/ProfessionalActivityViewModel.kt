/*
 * Drives the professional-activity choice and its follow-up questionnaire. The screen's state is
 * stored through FamilySituationEditor. Four localized options are rebuilt from resources whenever
 * needed, and the stored activity is matched against them by label string, not by type. Choosing
 * an activity writes a risk class code, the label and a cleared answer. Answering the
 * questionnaire writes a risk class code derived from the answer and the activity type, plus the
 * answer ordinal. After each write, the continue flag is re-read from the editor. Both public
 * methods cast the state to Ready, which init guarantees by setting it during construction.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import fr.lorveto.oneprev.oneprevsolution.StringResourceIds
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.FamilySituationEditor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ProfessionalActivityViewModel(
    private val interactor: FamilySituationEditor,
    private val resources: Resources,
) : ViewModel() {

    private val mutableState: MutableStateFlow<OnePrevProfessionalActivityUiState> =
        MutableStateFlow(OnePrevProfessionalActivityUiState.Initial)


    val state: StateFlow<OnePrevProfessionalActivityUiState> = mutableState

    init {
        // The pair holds the stored activity label first and the stored answer ordinal second, and
        // either may be null.
        val professionalActivityAndAnswer = interactor.professionalActivity()
        val options = buildProfessionalActivityOptions()
        val initialDisplayModel = OnePrevProfessionalActivityDisplayModel(
            professionalActivity = professionalActivityAndAnswer.first,
            professionalActivityAnswer = professionalActivityAndAnswer.second,
            isContinueButtonEnabled = interactor.isProfessionalSituationComplete,
            isQuestionsVisible = professionalActivityAndAnswer.second != null ||
                options.firstOrNull { it.first == professionalActivityAndAnswer.first }
                    ?.second.let {
                        // If no option matches, the let receives null and both comparisons fail.
                        // For example, a stored teacher label with no answer gives false and hides
                        // the questions.
                        it == ProfessionalActivityType.EMPLOYEE_OR_LIBERAL_OR_MANAGER ||
                            it == ProfessionalActivityType.TRADESMAN_OR_CRAFTSMAN_OR_PARAMEDICAL
                    },
            professionalActivities = options
        )
        mutableState.value = OnePrevProfessionalActivityUiState.Ready(initialDisplayModel)
    }

    fun selectProfessionalActivity(professionalActivityPair: Pair<String, ProfessionalActivityType>) {
        // This when is exhaustive over the four types. The two types that show the questionnaire
        // clear the risk code, which answerQuestion sets later. TEACHER fixes the code to "2" and
        // OTHER fixes it to "4".
        val isQuestionsVisible = when (professionalActivityPair.second) {
            ProfessionalActivityType.EMPLOYEE_OR_LIBERAL_OR_MANAGER -> {
                interactor.setRiskClassCode(null)
                true
            }

            ProfessionalActivityType.TEACHER -> {
                interactor.setRiskClassCode("2")
                false
            }

            ProfessionalActivityType.TRADESMAN_OR_CRAFTSMAN_OR_PARAMEDICAL -> {
                interactor.setRiskClassCode(null)
                true
            }

            ProfessionalActivityType.OTHER -> {
                interactor.setRiskClassCode("4")
                false
            }
        }
        interactor.setProfessionalActivityLabel(professionalActivityPair.first)
        // Any earlier answer is cleared in the editor, matching the null answer put in the display
        // model below.
        interactor.setProfessionalActivityAnswer(null)
        // The continue flag is read after the editor writes above, so it reflects the new label,
        // code and cleared answer.
        mutableState.update {
            // This cast throws if the state were still Initial, so it relies on init having run.
            val readyState = it as OnePrevProfessionalActivityUiState.Ready
            val displayModel = readyState.displayModel.copy(
                professionalActivity = professionalActivityPair.first,
                professionalActivityAnswer = null,
                isContinueButtonEnabled = interactor.isProfessionalSituationComplete,
                isQuestionsVisible = isQuestionsVisible,
            )
            OnePrevProfessionalActivityUiState.Ready(displayModel)
        }
    }

    /**
     * Returns null with no writes when the stored label matches none of the current option labels,
     * and returns Unit after updating otherwise.
     */
    fun answerQuestion(answer: ProfessionalQuestionnaireAnswer): Unit? {
        val professionalActivity =
            buildProfessionalActivityOptions().firstOrNull { it.first == interactor.professionalActivity().first }
                ?: return null
        // YES_FOR_ONE_QUESTION gives "2" for EMPLOYEE_OR_LIBERAL_OR_MANAGER and "3" for any other
        // type, and NO_FOR_ALL_QUESTIONS gives "1" or "2" the same way. Two yes answers always
        // give "3" and three give "4".
        val professionalStatus = when (answer) {
            ProfessionalQuestionnaireAnswer.YES_FOR_ONE_QUESTION -> {
                if (professionalActivity.second == ProfessionalActivityType.EMPLOYEE_OR_LIBERAL_OR_MANAGER) {
                    "2"
                } else {
                    "3"
                }
            }

            ProfessionalQuestionnaireAnswer.YES_FOR_TWO_QUESTION -> "3"
            ProfessionalQuestionnaireAnswer.YES_FOR_THREE_QUESTIONS -> "4"
            ProfessionalQuestionnaireAnswer.NO_FOR_ALL_QUESTIONS -> {
                if (professionalActivity.second == ProfessionalActivityType.EMPLOYEE_OR_LIBERAL_OR_MANAGER) {
                    "1"
                } else {
                    "2"
                }
            }
        }
        interactor.setRiskClassCode(professionalStatus)
        // The enum ordinal is what gets stored, so reordering ProfessionalQuestionnaireAnswer
        // changes the meaning of saved answers.
        interactor.setProfessionalActivityAnswer(answer.ordinal)
        mutableState.update {
            val readyState = it as OnePrevProfessionalActivityUiState.Ready
            val displayModel = readyState.displayModel.copy(
                professionalActivityAnswer = answer.ordinal,
                isContinueButtonEnabled = interactor.isProfessionalSituationComplete,
            )
            OnePrevProfessionalActivityUiState.Ready(displayModel)
        }
        return Unit
    }

    /**
     * The labels act as lookup keys in init and answerQuestion. If two resource strings are equal,
     * firstOrNull picks the earlier entry.
     */
    private fun buildProfessionalActivityOptions(): List<Pair<String, ProfessionalActivityType>> {
        return listOf(
            Pair(
                resources.getString(StringResourceIds.employeeOrLiberalOrManager),
                ProfessionalActivityType.EMPLOYEE_OR_LIBERAL_OR_MANAGER
            ),
            Pair(
                resources.getString(StringResourceIds.teacher),
                ProfessionalActivityType.TEACHER,
            ),
            Pair(
                resources.getString(StringResourceIds.tradesmanOrCraftsmanOrParamedical),
                ProfessionalActivityType.TRADESMAN_OR_CRAFTSMAN_OR_PARAMEDICAL
            ),
            Pair(
                resources.getString(StringResourceIds.other),
                ProfessionalActivityType.OTHER
            ),
        )
    }

    companion object
}
