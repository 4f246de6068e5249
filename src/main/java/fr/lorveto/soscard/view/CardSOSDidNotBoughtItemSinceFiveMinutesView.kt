/*
 * Card with two buttons inflated into this LinearLayout. Each click hands one ProblemController
 * action to threadManager.runOnBackground, then calls treeBubbleContainer.removeFollowingOthers
 * with this card. The first button triggers onAbortAction and the second triggers onOpenSettings.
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

class CardSOSDidNotBoughtItemSinceFiveMinutesView (
    context: Context,
    val threadManager: LifecycleCoroutineContextSwitcher,
    val controller: ProblemController,
    val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {

    init {
        // Because inflate is given a non-null root, it attaches the layout to this and returns the
        // root, so thisView is this card itself.
        val thisView = LayoutInflater.from(context).inflate(LayoutResources.cardSosDidNotBuyItem, this)

        findViewById<Button>(IdResources.didNotBuyItemFirstButton).apply {
            setOnClickListener { onFirstButtonClick(thisView, it) }
        }
        findViewById<Button>(IdResources.didNotBuyItemSecondButton).apply {
            setOnClickListener { onSecondButtonClick(thisView, it) }
        }
    }

    private fun onFirstButtonClick(thisView: View, button: View) {
        // The controller call is handed to threadManager first, and removeFollowingOthers then
        // runs directly on the click thread.
        threadManager.runOnBackground { controller.onAbortAction() }
        treeBubbleContainer.removeFollowingOthers(thisView)
    }

    private fun onSecondButtonClick(thisView: View, button: View) {
        threadManager.runOnBackground { controller.onOpenSettings() }
        treeBubbleContainer.removeFollowingOthers(thisView)
    }
}
