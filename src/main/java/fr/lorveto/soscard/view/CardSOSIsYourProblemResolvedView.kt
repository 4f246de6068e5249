/*
 * Shows a two-button bubble asking whether the problem is resolved. Each button hands a
 * ProblemController call to the coroutine switcher's background runner and then removes the
 * bubbles that follow this one from the container.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.soscard.IdResources
import fr.lorveto.soscard.LayoutResources
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController

internal class CardSOSIsYourProblemResolvedView(context: Context,
                                       val threadManager: LifecycleCoroutineContextSwitcher,
                                       val controller: ProblemController,
                                       val treeBubbleContainer: TreeBubbleContainer
                                       ) : LinearLayout(context) {

    init {
        // Inflating into this must come first, because the button lookups below search the
        // inflated children.
        LayoutInflater.from(context).inflate(LayoutResources.problemResolved, this)
        findViewById<Button>(IdResources.yes).setOnClickListener {
            threadManager.runOnBackground {controller.onCancelAction()}
            // This runs in the click handler after the hand-off, not inside the background block,
            // so the tree is trimmed during the same click.
            treeBubbleContainer.removeFollowingOthers(this)
        }
        findViewById<Button>(IdResources.no).setOnClickListener {
            threadManager.runOnBackground {controller.onCloseAction()}
            treeBubbleContainer.removeFollowingOthers(this)
        }
    }
}
