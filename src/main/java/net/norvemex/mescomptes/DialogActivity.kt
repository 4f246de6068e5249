/*
 * A transparent-style activity that only shows a one-button AlertDialog, built from title, message
 * and button-text extras, and finishes itself when the dialog is dismissed. createIntent adds
 * NEW_TASK, so it can be started from a non-activity context such as the Application. Transitions
 * are suppressed both by the NO_ANIMATION flag and by disableTransition in onCreate and onPause.
 */
package net.norvemex.mescomptes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import net.norvemex.mescomptes.R

internal class DialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableTransition()
        // The button handler is empty because clicking already dismisses the dialog, and the
        // dismiss listener finishes the activity. Any extra that is missing is read as null.
        AlertDialog.Builder(this)
            .setTitle(intent.getStringExtra(TITLE_EXTRA))
            .setMessage(intent.getStringExtra(MESSAGE_EXTRA))
            .setPositiveButton(intent.getStringExtra(CLOSE_BUTTON_TEXT_EXTRA)) { _, _ -> }
            .setOnDismissListener { finish() }
            .show()
    }

    override fun onPause() {
        super.onPause()
        disableTransition()
    }

    fun disableTransition() {
        overridePendingTransition(0, 0)
    }

    companion object {

        /**
         * Only this method writes the private extra keys, so intents built any other way show an
         * empty dialog. When no button text is given, it defaults to R.string.close.
         */
        fun createIntent(context: Context, title: String, message: String, closeButtonText: String = context.getString(R.string.close)): Intent {
            return Intent(context, DialogActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(TITLE_EXTRA, title)
                .putExtra(MESSAGE_EXTRA, message)
                .putExtra(CLOSE_BUTTON_TEXT_EXTRA, closeButtonText)
        }

        private const val TITLE_EXTRA = "Param#7173"
        private const val MESSAGE_EXTRA = "Param#9354"
        private const val CLOSE_BUTTON_TEXT_EXTRA = "Param#6105"
    }
}
