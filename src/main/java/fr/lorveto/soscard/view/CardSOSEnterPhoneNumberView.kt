/*
 * Inflates a layout with a confirm button into this LinearLayout. A click hands
 * controller.startFlow() to the threadManager's background runner, then calls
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
 * View to enter a phone number.
 */
class CardSOSEnterPhoneNumberView(
    context: Context,
    private val threadManager: LifecycleCoroutineContextSwitcher,
    private val controller: ProblemController,
    private val treeBubbleContainer: TreeBubbleContainer
) : LinearLayout(context) {

    init {
        // With this as root, the layout is attached here and inflate returns this view itself,
        // which the click handler passes on as root.
        val view = LayoutInflater.from(context)
            .inflate(LayoutResources.sosEnterPhoneNumber, this)

        view.findViewById<Button>(IdResources.confirmButton)
            .setOnClickListener { handleConfirmClick(view, it) }
    }

    private fun handleConfirmClick(root: View, button: View) {
        threadManager.runOnBackground {
            // The controller call is only handed to the runner here; removeFollowingOthers below
            // is called right after, on the click's thread.
            controller.startFlow()
        }
        treeBubbleContainer.removeFollowingOthers(root)
    }
}
