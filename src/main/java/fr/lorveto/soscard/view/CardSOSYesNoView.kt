/*
 * Inflates a two-button layout into this LinearLayout and sends each answer to the matching
 * callback given to the constructor. Either click hands its callback to the threadManager's
 * background runner, then calls treeBubbleContainer.removeFollowingOthers with this view. The yes
 * and no paths differ only in which callback they run.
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

class CardSOSYesNoView(
    context: Context,
    private val threadManager: LifecycleCoroutineContextSwitcher,
    private val onAnswerYesClicked: () -> Unit,
    private val onAnswerNoClicked: () -> Unit,
    private val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {

    init {
        // Passing this as root attaches the layout here, so inflate returns this view, which both
        // handlers receive as root.
        val view = LayoutInflater.from(context).inflate(LayoutResources.sosYesNo, this)
        view.findViewById<Button>(IdResources.yesButton)
            .setOnClickListener { handleYesClick(view, it) }
        view.findViewById<Button>(IdResources.noButton)
            .setOnClickListener { handleNoClick(view, it) }
    }

    private fun handleYesClick(root: View, button: View) {
        threadManager.runOnBackground {
            // The callback is only handed to the runner; removeFollowingOthers below is called
            // right after, outside the block.
            onAnswerYesClicked()
        }
        treeBubbleContainer.removeFollowingOthers(root)
    }

    private fun handleNoClick(root: View, button: View) {
        threadManager.runOnBackground {
            // Same order as the yes path: hand off the no callback first, then call
            // removeFollowingOthers.
            onAnswerNoClicked()
        }
        treeBubbleContainer.removeFollowingOthers(root)
    }
}
