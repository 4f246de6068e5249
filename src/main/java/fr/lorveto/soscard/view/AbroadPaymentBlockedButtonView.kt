/*
 * Shows one button that, when tapped, asks the problem controller to handle a card replacement on
 * a background context and then locks this answer in the bubble container. The container call runs
 * straight away and does not wait for the controller.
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

class AbroadPaymentBlockedButtonView(context: Context, val threadManager: LifecycleCoroutineContextSwitcher, val controller: ProblemController, val treeBubbleContainer: TreeBubbleContainer) : LinearLayout(context) {
    init {
        val view: View = LayoutInflater.from(context).inflate(LayoutResources.blockedButtonView, this)
        findViewById<Button>(IdResources.blockedButton).apply {
            setText(StringResources.abroadPaymentBlockedLabel)
            // Inflating with this layout as parent returns the parent, so the receiver of
            // onButtonClick is this whole view; that is what removeFollowingOthers records as
            // answered and disables.
            setOnClickListener { view.onButtonClick(it) }
        }
    }

    private fun View.onButtonClick(v: View) {
        threadManager.runOnBackground {
            controller.onCardReplacement()
        }

        treeBubbleContainer.removeFollowingOthers(this)
    }

}
