/*
 * Shows a two-step rating dialog. On the first submit press the star rating goes to
 * RatingPresenter, which either saves it and dismisses, or swaps the rating bar for a comment
 * field. A later press, once the bar is no longer visible, sends the rating and the comment
 * together and closes the dialog. The dialog's views are looked up through the dialog itself, so
 * show attaches the submit listener only after dialog.show().
 */
package fr.lorveto.android.common.notation

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.R
import fr.lorveto.shared.android.ui.view.setVisibleAnimated

internal class RatingDialog(private val presenter: RatingPresenter,
                            activity: Activity) {

    val dialog: AlertDialog = AlertDialog
        .Builder(activity)
        .setView(activity.layoutInflater.inflate(R.layout.rating_dialog, null))
        .create()


    internal fun show(tag: String) {
        dialog.show()
        dialog.findViewById<TextView>(R.id.rating_dialog_submit)?.setOnClickListener { submitRatingOrNext(tag) }
    }

    private fun submitRatingOrNext(tag: String) {
        // The bar's visibility selects the step. When it is VISIBLE, showNextStep runs and returns
        // Unit, so the elvis branch is skipped. When it is hidden or missing, submitAndDismiss
        // runs.
        dialog.findViewById<RatingBar>(R.id.rating_dialog_rating)?.takeIf { it.visibility == View.VISIBLE }
            ?.let { showNextStep(tag) }
            ?: submitAndDismiss(tag)
    }

    private fun showNextStep(tag: String) {
        val ratingDialogRating = dialog.findViewById<RatingBar>(R.id.rating_dialog_rating)
        presenter.onRatingChosen(ratingDialogRating?.rating,
            { dialog.dismiss() },
            {
                // Reached only for ratings below 3. Once the bar stops being VISIBLE, the next
                // submit press takes the submitAndDismiss branch.
                dialog.findViewById<RatingBar>(R.id.rating_dialog_rating)?.setVisibleAnimated(false)
                dialog.findViewById<EditText>(R.id.rating_dialog_comment)?.setVisibleAnimated(true)
            }, tag)
    }

    private fun submitAndDismiss(tag: String) {
        val rating = dialog.findViewById<RatingBar>(R.id.rating_dialog_rating)?.rating
        val text = dialog.findViewById<EditText>(R.id.rating_dialog_comment)?.text
        presenter.submitComment(rating, text, tag)

        dialog.dismiss()
    }
}
