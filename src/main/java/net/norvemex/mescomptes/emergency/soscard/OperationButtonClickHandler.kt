/*
 * Forwards a yes or no answer on a detected problem's choice view to the activity, which adds the
 * matching operation button.
 */
package net.norvemex.mescomptes.emergency.soscard

import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel
import fr.lorveto.soscard.view.YesNoChoiceView

class OperationButtonClickHandler(private val activity: CardSOSActivity) {
    fun onOperationButtonClicked(view: YesNoChoiceView, clickedOnYes: Boolean, problem: DetectedProblemDisplayModel) {
        activity.addOperationButton(view, clickedOnYes, problem)
    }
}
