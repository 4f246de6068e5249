package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

/**
 * The screen stays in the initial state until refresh has run once.
 */
sealed class ProfessionalSituationState {

    object ProfessionalSituationInitialState : ProfessionalSituationState()

    data class Ready(
        val data: OnePrevProfessionalSituationViewStateDisplayModel
    ) : ProfessionalSituationState()
}
