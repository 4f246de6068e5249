/*
 * Turns a personal loan from the network layer into view models and forwards navigation requests
 * to PersonalLoanView. showDetailedLoan drives the main path. It builds the headline view model,
 * whose status text is derived from the step list. It then maps each step with the loan's
 * partnerId and hands both to the view in that order. The remaining methods pass ids or flags
 * straight through to the matching view method.
 */
package fr.valtalia.gedeo.detailed.personalLoan.infrastructure

import fr.valtalia.gedeo.crosssell.domain.GedeoCrossSell
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanStep
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoan

open class PersonalLoanPresenter(private val view: PersonalLoanView) {

    /**
     * isBpfPart only travels through to showSteps.
     */
    fun showDetailedLoan(detailedPersonalLoan: GedeoDetailedPersonalLoan, isBpfPart: Boolean) {
        view.showLoanDetail(toDetailViewModel(detailedPersonalLoan, detailedPersonalLoan.steps))

        val stepViewModels = detailedPersonalLoan.steps.map { step ->
            toStepViewModel(step, detailedPersonalLoan.partnerId)
        }
        view.showSteps(stepViewModels, isBpfPart)
    }

    fun showCrossSell(gedeoCrossSell: GedeoCrossSell, assuranceType: String) {
        view.showCrossSell(
            GedeoCrossSellViewModel(
                gedeoCrossSell.description,
                gedeoCrossSell.image,
                gedeoCrossSell.button,
                gedeoCrossSell.buttonLink
            ),
            assuranceType
        )
    }

    fun openGcc(gccId: String) {
        view.navigateToGcc(gccId)
    }

    fun openGccDetail(gccId: String) {
        view.navigateToGccDetail(gccId)
    }

    fun openCollect(idCollect: String) {
        view.navigateToCollect(idCollect)
    }

    fun openCollectDetail(idCollect: String) {
        view.navigateToCollectDetail(idCollect)
    }

    fun openProject(personalLoanProjectId: String) {
        view.navigateToProject(personalLoanProjectId)
    }

    fun openSimulation(personalLoanProjectId: String) {
        view.navigateToSimulation(personalLoanProjectId)
    }

    fun hideLoading() {
        view.hideLoading()
    }

    fun openHelp() {
        view.navigateToHelp()
    }

    /**
     * Unknown status codes become CLOSED through StepStatus.fromValue; actions and message are
     * passed on as they are, including null.
     */
    fun toStepViewModel(step: GedeoDetailedPersonalLoanStep, partnerId: String?): GedeoDetailedPersonalLoanStepViewModel {
        return GedeoDetailedPersonalLoanStepViewModel(
            numberStep = step.numberStep,
            statusStep = StepStatus.fromValue(step.statusStep),
            titleStep = step.titleStep,
            messageStep = step.messageStep,
            actions = step.actions,
            partnerId = partnerId
        )
    }

    fun toDetailViewModel(
        detailedPersonalLoan: GedeoDetailedPersonalLoan,
        steps: List<GedeoDetailedPersonalLoanStep>
    ): GedeoDetailedPersonalLoanViewModel {
        return GedeoDetailedPersonalLoanViewModel(
            detailedPersonalLoan.libObjetPret,
            detailedPersonalLoan.montantProjet,
            detailedPersonalLoan.dureeProjet,
            detailedPersonalLoan.taeg,
            detailedPersonalLoan.mensualiteProjetAvecAss,
            computeStatusMessage(steps)
        )
    }

    /**
     * The first step that is not DONE decides the message, and a DONE step counts only when it is
     * the last one. Example: codes [2, 2, 1] give "Demande en cours", [2, 2] give "Demande
     * terminee", and [2, 9] give "Demande cloturee" because 9 maps to CLOSED.
     */
    fun computeStatusMessage(steps: List<GedeoDetailedPersonalLoanStep>): String? {
        steps.forEachIndexed { i, it ->
            when (StepStatus.fromValue(it.statusStep)) {
                StepStatus.DONE -> if (i == steps.size - 1) {
                    return "Demande terminee"
                }
                StepStatus.NOT_STARTED -> return "Demande en cours"
                StepStatus.IN_PROGRESS -> return "Demande en cours"
                StepStatus.CLOSED -> return "Demande cloturee"
                StepStatus.ABANDONED -> return "Demande abandonnee ou refusee"
            }
        }
        // Reached only for an empty list, since the last step always returns.
        return null
    }
}
