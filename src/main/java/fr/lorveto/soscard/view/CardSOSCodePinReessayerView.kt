/*
 * A retry/close bubble shown in a treeBubbleContainer. Retry schedules the controller's
 * onRequestAgain, and close schedules onRefuseCard. Both go through threadManager's background
 * runner. Either button then asks the container to remove the bubbles that follow this one. The
 * same inflated view, this layout itself, identifies the bubble in both handlers.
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

class CardSOSCodePinReessayerView(
    context: Context,
    private val threadManager: LifecycleCoroutineContextSwitcher,
    private val controller: ProblemController,
    private val treeBubbleContainer: TreeBubbleContainer,
) : LinearLayout(context) {

    init {
        val inflatedView = LayoutInflater.from(context).inflate(LayoutResources.cardsoscodeEssentielpin, this)
        findViewById<Button>(IdResources.retryButton)
            .setOnClickListener {
                onRetryClick(inflatedView, it)
            }

        findViewById<Button>(IdResources.closeButton)
            .setOnClickListener {
                onCloseClick(inflatedView, it)
            }
    }

    /**
     * Retrying asks the controller to run the request again.
     */
    private fun onRetryClick(view: View, button: View?) {
        threadManager.runOnBackground {
            controller.onRequestAgain()
        }
        treeBubbleContainer.removeFollowingOthers(view)
    }

    /**
     * Closing is handled as refusing the card, not as a plain dismissal.
     */
    private fun onCloseClick(view: View, button: View?) {
        threadManager.runOnBackground {
            controller.onRefuseCard()
        }
        // Requested on the click's thread, not inside the background block.
        treeBubbleContainer.removeFollowingOthers(view)
    }
}
