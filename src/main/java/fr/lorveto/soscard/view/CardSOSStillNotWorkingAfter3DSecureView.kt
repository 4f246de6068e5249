/*
 * Card with one button, labelled from stillNotWorkingButtonText, that hands
 * ProblemController.onCardRenewed to threadManager.runOnBackground. It then calls
 * treeBubbleContainer.removeFollowingOthers with this card.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.soscard.IdResources
import fr.lorveto.soscard.LayoutResources
import fr.lorveto.soscard.StringResources
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController

class CardSOSStillNotWorkingAfter3DSecureView(
    context: Context,
    val threadManager: LifecycleCoroutineContextSwitcher,
    val controller: ProblemController,
    val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {

    init {
        // With this as root, inflate attaches the shared cardSosStillNotWorking layout and returns
        // this, so thisView is the card itself.
        val thisView = LayoutInflater.from(context).inflate(LayoutResources.cardSosStillNotWorking, this)

        findViewById<Button>(IdResources.stillNotWorkingButton).apply {
            // The label is set in code, so this text replaces whatever text the layout gives the
            // button.
            text = resources.getString(StringResources.stillNotWorkingButtonText)
            setOnClickListener { onButtonClick(thisView, it) }
        }
    }

    private fun onButtonClick(thisView: View, button: View) {
        threadManager.runOnBackground { controller.onCardRenewed() }
        treeBubbleContainer.removeFollowingOthers(thisView)
    }
}
