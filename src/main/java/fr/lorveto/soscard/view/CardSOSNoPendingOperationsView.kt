/*
 * Builds a LinearLayout panel from a layout resource and relabels its continue button with a
 * problem string. A tap starts the controller's onStopFlow on the background context from
 * threadManager, then hands the panel to treeBubbleContainer.removeFollowingOthers.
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

class CardSOSNoPendingOperationsView(
    context: Context,
    private val threadManager: LifecycleCoroutineContextSwitcher,
    private val controller: ProblemController,
    private val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {


    init {
        // With a non-null parent, inflate attaches the layout to this view and returns that
        // parent, so root is this panel itself.
        val root = LayoutInflater.from(context).inflate(LayoutResources.layout_window_no_pending_ops, this)
        val continueButton = findViewById<Button>(IdResources.bouton_continuer)
        continueButton.text = continueButton.resources.getString(StringResources.le_probleme)
        continueButton.setOnClickListener { onContinueClicked(root, it) }

    }

    private fun onContinueClicked(rootView: View, button: View) {
        // onStopFlow is only queued off the calling thread; the container call below runs right
        // away without waiting for it.
        threadManager.runOnBackground { controller.onStopFlow() }
        treeBubbleContainer.removeFollowingOthers(rootView)
    }
}
