/*
 * Turns a ceiling result into output on the problem message view. A Success result is split by its
 * ceiling selection. NotToHandle shows a formatted ceiling message with assistance text and marks
 * the problem solved, while NoCeilingChosen shows the authorization text and the done state. A
 * NotApplicable result cancels the view.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.soscard.StringResources
import fr.lorveto.soscard.infrastructure.OperationType
import fr.lorveto.soscard.infrastructure.ProblemIdentifiedPresenter
import fr.lorveto.soscard.interactor.problemeidentifie.CeilingInteractor
import fr.lorveto.soscard.interactor.problemeidentifie.CeilingSelection.NotToHandle as CeilingNotToHandle
import fr.lorveto.soscard.interactor.problemeidentifie.CeilingSelection.NoCeilingChosen

class ProblemeIdentifiePresenter(
    view: ProblemMessageView,
    resources: Resources,
    private val dateFormatter: DateFormatter
) : ProblemIdentifiedPresenter(view, resources) {

    companion object {}

    /**
     * Results other than Success and NotApplicable are ignored.
     */
    fun handleResult(response: CeilingInteractor.CeilingResult) {
        when (response) {
            is CeilingInteractor.CeilingResult.Success -> handleResultState(response)
            CeilingInteractor.CeilingResult.NotApplicable -> view.onCancel()
            else -> {}
        }
    }

    private fun handleResultState(result: CeilingInteractor.CeilingResult.Success) {
        // Any other selection leaves the view untouched.
        when(val ceilingChosen = result.ceiling){
            is CeilingNotToHandle -> {
                view.displayBnpMessage(buildCeilingMessage(ceilingChosen), true)
                showSolvedStatus()
            }
            is NoCeilingChosen -> {
                view.displayBnpMessage(resources.getString(StringResources.AUTHORIZATION_1_TEXT))
                view.showProblemState(ProblemState.DoneState)
                view.hideProgressBar()
            }
            else -> {
            }
        }
    }

    /**
     * Example: a percent of 80 becomes "80 %" as the first format argument. date must be non-null
     * here, or !! throws.
     */
    private fun buildCeilingMessage(ceiling: CeilingNotToHandle):String =
        resources.getString(
            StringResources.CEILING_MESSAGE,
            "${ceiling.percent} %",
            ceiling.ceilingAmount,
            describeOperation(ceiling),
            dateFormatter.formatSmallDate(ceiling.date!!))
        .plus(" ")
        .plus(this.segmentFormatter.getAssistanceText(ceiling.segment))

    /**
     * PAYMENT gives "paiement", and any other operation type gives "retrait".
     */
    private fun describeOperation(ceiling: CeilingNotToHandle): String =
        if (ceiling.type == OperationType.PAYMENT) "paiement"
        else "retrait"

}
