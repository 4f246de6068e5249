/*
 * A yes/no bubble for a detected problem, built from the yesnochoice layout. Both buttons call the
 * same callback given at construction. Each call passes this view, a Boolean for the answer and
 * the display model. The accept button sends true and the reject button sends false. With one
 * callback, the caller can tell which view and which problem an answer belongs to.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import fr.lorveto.soscard.IdResources
import fr.lorveto.soscard.LayoutResources
import fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel

class YesNoChoiceView(
    context: Context,
    displayModel: DetectedProblemDisplayModel,
    onOperationButtonClickListener: (yesNoChoiceView: YesNoChoiceView, accepted: Boolean, displayModel: DetectedProblemDisplayModel) -> Unit,
) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(LayoutResources.yesnochoice, this)
        findViewById<Button>(IdResources.acceptButton).apply {
            // Inside apply, this is the Button, so the qualified this@YesNoChoiceView is needed to
            // pass the outer view to the callback.
            setOnClickListener { onAcceptClick(onOperationButtonClickListener, this@YesNoChoiceView, displayModel, it) }
        }
        findViewById<Button>(IdResources.rejectButton).apply {
            setOnClickListener { onRejectClick(onOperationButtonClickListener, this@YesNoChoiceView, displayModel, it) }
        }
    }

    private fun onAcceptClick(
        onOperationButtonClickListener: (yesNoChoiceView: YesNoChoiceView, accepted: Boolean, displayModel: DetectedProblemDisplayModel) -> Unit,
        operationDisplayModelValuesListView: YesNoChoiceView,
        displayModel: DetectedProblemDisplayModel,
        button: View?,
    ) {
        // The accept path always reports accepted as true.
        onOperationButtonClickListener(operationDisplayModelValuesListView, true, displayModel)
    }

    private fun onRejectClick(
        onOperationButtonClickListener: (yesNoChoiceView: YesNoChoiceView, accepted: Boolean, displayModel: DetectedProblemDisplayModel) -> Unit,
        operationDisplayModelValuesListView: YesNoChoiceView,
        displayModel: DetectedProblemDisplayModel,
        button: View?,
    ) {
        // The reject path reports accepted as false with the same view and model.
        onOperationButtonClickListener(operationDisplayModelValuesListView, false, displayModel)
    }
}
