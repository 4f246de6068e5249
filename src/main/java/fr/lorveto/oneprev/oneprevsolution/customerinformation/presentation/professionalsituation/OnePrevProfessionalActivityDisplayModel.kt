/*
 * Holds the current activity label, the questionnaire answer ordinal, two visibility and
 * enablement flags, and the label/type options shown for selection.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

data class OnePrevProfessionalActivityDisplayModel(
    val professionalActivity: String?,
    val professionalActivityAnswer: Int?,
    val isContinueButtonEnabled: Boolean,
    val isQuestionsVisible: Boolean,
    val professionalActivities: List<Pair<String, ProfessionalActivityType>>,
)
