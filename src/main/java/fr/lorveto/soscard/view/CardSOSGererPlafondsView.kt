/*
 * Inflates a layout with a manage-ceilings button into this LinearLayout. A click hands
 * controller.onUnblockCard() to the threadManager's background runner, then calls
 * treeBubbleContainer.removeFollowingOthers with this view.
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

/**
 * View offering to manage the card ceilings.
 */
class CardSOSGererPlafondsView(
    context: Context,
    private val threadManager: LifecycleCoroutineContextSwitcher,
    private val controller: ProblemController,
    private val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {

    init {
        val view = LayoutInflater.from(context)
            .inflate(LayoutResources.sosManageCeilings, this)

        // The handler receives the inflated root, which is this view, so removeFollowingOthers is
        // given the whole card and not the clicked button.
        view.findViewById<Button>(IdResources.manageCeilingsButton)
            .setOnClickListener { handleConfirmClick(view, it) }
    }

    private fun handleConfirmClick(root: View, button: View) {
        threadManager.runOnBackground {
            // onUnblockCard runs inside the runner's block; the container call below does not sit
            // inside that block.
            controller.onUnblockCard()
        }
        treeBubbleContainer.removeFollowingOthers(root)
    }
}
