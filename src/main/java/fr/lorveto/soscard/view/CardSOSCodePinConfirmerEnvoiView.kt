/*
 * A confirm/cancel bubble for sending a PIN, placed in a treeBubbleContainer. Confirm schedules
 * the controller's onPinReset, and cancel schedules onCardPinChange. Both go through
 * threadManager's background runner. After either choice the container is asked to remove the
 * bubbles that follow this one, so later steps shown after this bubble are cleared. The inflated
 * view handed to both handlers is this layout itself.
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
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController

class CardSOSCodePinConfirmerEnvoiView(
    context: Context,
    private val threadManager: LifecycleCoroutineContextSwitcher,
    private val controller: ProblemController,
    private val treeBubbleContainer: TreeBubbleContainer,
) : LinearLayout(context) {

    init {
        val inflatedView = LayoutInflater.from(context).inflate(LayoutResources.cardsoscodepinconfirm, this)
        findViewById<Button>(IdResources.confirmButton)
            .setOnClickListener {
                onConfirmClick(inflatedView, it)
            }

        findViewById<Button>(IdResources.cancelButton)
            .setOnClickListener {
                onCancelClick(inflatedView, it)
            }
    }

    /**
     * Confirming leads to the PIN reset action on the controller.
     */
    private fun onConfirmClick(view: View, button: View?) {
        threadManager.runOnBackground {
            controller.onPinReset()
        }
        // Called outside the background block, so it runs on the click's thread right after
        // scheduling.
        treeBubbleContainer.removeFollowingOthers(view)
    }

    /**
     * Cancelling does not simply close the bubble; it leads to the controller's PIN change action.
     */
    private fun onCancelClick(view: View, button: View?) {
        threadManager.runOnBackground {
            controller.onCardPinChange()
        }
        treeBubbleContainer.removeFollowingOthers(view)
    }
}
