/*
 * Binds the three option rows and the cancel button of a bottom-sheet dialog to ProfileOptionsView
 * callbacks. The views are looked up as the object is built, and listeners are attached in init.
 * An option click notifies the view first and then dismisses the dialog.
 */
package fr.lorveto.profile.mesparametres.view

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lorveto.profile.ProfileResourceIds
import fr.lorveto.shared.android.ui.view.setVisibleAnimated

internal abstract class ProfileOptionsDialogView(
    private val view: ProfileOptionsView,
    private val dialog: BottomSheetDialog
) {

    /**
     * Property initializers run before init, so every lookup must succeed before listeners are
     * attached; a missing id throws IllegalStateException during construction.
     */
    val firstOptionText: TextView = dialog.findViewById(ProfileResourceIds.quaternaryId) ?: throw IllegalStateException()
    val secondOptionText: TextView = dialog.findViewById(ProfileResourceIds.secondaryId) ?: throw IllegalStateException()
    val thirdOptionText: TextView = dialog.findViewById(ProfileResourceIds.tertiaryId) ?: throw IllegalStateException()
    val cancelButton: View = dialog.findViewById(ProfileResourceIds.primaryId) ?: throw IllegalStateException()

    /**
     * Each click listener calls a private handler, so all selection handling goes through the
     * methods below.
     */
    init {
        firstOptionText.setOnClickListener { onFirstOptionClicked() }
        secondOptionText.setOnClickListener { onSecondOptionClicked() }
        thirdOptionText.setOnClickListener { onThirdOptionClicked() }
        cancelButton.setOnClickListener { onCancelClicked() }
    }

    /**
     * The view is notified before dismissal, so its callback runs while the dialog is still shown.
     */
    private fun onFirstOptionClicked() {
        view.onFirstOptionSelected()
        dialog.dismiss()
    }

    private fun onSecondOptionClicked() {
        view.onSecondOptionSelected()
        dialog.dismiss()
    }

    private fun onThirdOptionClicked() {
        view.onThirdOptionSelected()
        dialog.dismiss()
    }

    /**
     * Cancel only dismisses the dialog and makes no ProfileOptionsView callback.
     */
    private fun onCancelClicked() {
        dialog.dismiss()
    }

    /**
     * Open so that subclasses can change how the third option is shown; by default its visibility
     * changes with an animation.
     */
    open fun setThirdOptionVisible(visible: Boolean) {
        thirdOptionText.setVisibleAnimated(visible)
    }

}
