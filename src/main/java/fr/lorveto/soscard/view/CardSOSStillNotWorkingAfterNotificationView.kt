/*
 * Card with one button that hands ProblemController.onBlockCard to threadManager.runOnBackground,
 * then calls treeBubbleContainer.removeFollowingOthers with this card. Its layout and label match
 * CardSOSStillNotWorkingAfter3DSecureView, and only the controller action differs.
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

class CardSOSStillNotWorkingAfterNotificationView(
    context: Context,
    val threadManager: LifecycleCoroutineContextSwitcher,
    val controller: ProblemController,
    val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {

    init {
        // With this as root, inflate attaches the layout and returns this card, which becomes
        // thisView.
        val thisView = LayoutInflater.from(context).inflate(LayoutResources.cardSosStillNotWorking, this)

        findViewById<Button>(IdResources.stillNotWorkingButton).apply {
            text = resources.getString(StringResources.stillNotWorkingButtonText)
            setOnClickListener { onButtonClick(thisView, it) }
        }
    }

    private fun onButtonClick(thisView: View, button: View) {
        // The click thread calls removeFollowingOthers right after handing off the action,
        // whatever that action's outcome.
        threadManager.runOnBackground { controller.onBlockCard() }
        treeBubbleContainer.removeFollowingOthers(thisView)
    }
}
