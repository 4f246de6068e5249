/*
 * Card with two buttons inflated into this LinearLayout. The first button hands
 * ProblemController.onConfirmRequest to threadManager.runOnBackground, and the second hands off
 * onConfirmAction. After either hand-off, the click thread calls
 * treeBubbleContainer.removeFollowingOthers with this card, so both buttons end the same way in
 * the container.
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

class CardSOSTransfertKeyOrActivateNotificationView (
    context: Context,
    val threadManager: LifecycleCoroutineContextSwitcher,
    val controller: ProblemController,
    val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {

    init {
        // With this as root, inflate attaches the layout and returns this, so thisView is the card
        // itself.
        val thisView = LayoutInflater.from(context).inflate(LayoutResources.cardSosTransferKeyOrActivateNotification, this)

        findViewById<Button>(IdResources.transferKeyOrActivateFirstButton).apply {
            setOnClickListener { onFirstButtonClick(thisView, it) }
        }
        findViewById<Button>(IdResources.transferKeyOrActivateSecondButton).apply {
            setOnClickListener { onSecondButtonClick(thisView, it) }
        }
    }

    private fun onFirstButtonClick(thisView: View, button: View) {
        // The two handlers differ only in which controller method they hand off.
        threadManager.runOnBackground { controller.onConfirmRequest() }
        treeBubbleContainer.removeFollowingOthers(thisView)
    }

    private fun onSecondButtonClick(thisView: View, button: View) {
        threadManager.runOnBackground { controller.onConfirmAction() }
        treeBubbleContainer.removeFollowingOthers(thisView)
    }
}
