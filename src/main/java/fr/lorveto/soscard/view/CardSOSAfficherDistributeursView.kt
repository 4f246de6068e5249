/*
 * Shows a single distributeurs button as one bubble in a treeBubbleContainer. When pressed, it
 * schedules the controller's onCompleteAction through threadManager's background runner. It also
 * asks the container to remove the bubbles that follow this one. The view passed along is this
 * layout itself, because inflating with a root attaches the layout and returns that root.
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

class CardSOSAfficherDistributeursView(
    context: Context,
    private val threadManager: LifecycleCoroutineContextSwitcher,
    private val controller: ProblemController,
    private val treeBubbleContainer: TreeBubbleContainer,
) : LinearLayout(context) {

    init {
        val inflatedView = LayoutInflater.from(context).inflate(LayoutResources.cardsosafficherdistributeurs, this)
        findViewById<Button>(IdResources.distributeursButton)
            .setOnClickListener {
                onDistributeursClick(inflatedView, it)
            }
    }

    private fun onDistributeursClick(view: View, button: View) {
        threadManager.runOnBackground {
            controller.onCompleteAction()
        }
        // Runs on the calling thread, outside the background block, so the bubble cleanup is
        // requested right after the controller call is scheduled.
        treeBubbleContainer.removeFollowingOthers(view)
    }
}
