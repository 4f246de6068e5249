/*
 * Base for trading screens that report errors through three paths. A non-blocking technical error
 * opens a separate error screen for a result, and that result either retries the work or closes
 * this screen; a blocking error opens a message screen and finishes this one; a warning shows a
 * modal dialog. The UI steps run through a lifecycle-bound coroutine switcher, and subclasses
 * supply the view flipper and the retry logic.
 */
package net.norvemex.mescomptes.bourse.transactionnel

import android.content.Intent
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage.FunctionalBlockingErrorMessageActivity
import net.norvemex.mescomptes.bourse.transactionnel.globalerrormessage.TechnicalNotBlockingErrorMessageActivity

abstract class BourseGreenActivity: GreenActivity(), ErrorView, DismissView {

    companion object {
        private const val REQUEST_CODE_DISMISS_MESSAGE_TECHNICAL_ERROR = 9784
        private const val RESULT_CODE_TECHNICAL_ERROR_OK = 3723
        private const val RESULT_CODE_TECHNICAL_ERROR_EXIT_WEBVIEW = 3789
    }

    abstract val viewFlipper: ViewFlipper
    val coroutineSwitcher = LifecycleCoroutineContextSwitcher(this)
    abstract fun retry()

    /**
     * Only results of the request started in hide are handled here; other request codes, or this
     * request with any other result such as a back press, go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_CODE_DISMISS_MESSAGE_TECHNICAL_ERROR
                    && resultCode == RESULT_CODE_TECHNICAL_ERROR_OK -> {
                // Switch to child 1 on the current thread first, then run retry in the background.
                viewFlipper.displayedChild = 1
                coroutineSwitcher.runOnBackground {
                    retry()
                }
            }
            requestCode == REQUEST_CODE_DISMISS_MESSAGE_TECHNICAL_ERROR
                    && resultCode == RESULT_CODE_TECHNICAL_ERROR_EXIT_WEBVIEW -> finish()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun hide() {
        coroutineSwitcher.runOnMain {
            // The activity title is used only when the layout has a toolbar; otherwise the generic
            // error string is shown.
            val title = if(findViewById<Toolbar>(R.id.toolbar) != null) {
                this@BourseGreenActivity.title.toString()
            } else {
                null
            } ?: resources.getString(R.string.error)

            this@BourseGreenActivity.startActivityForResult(
                TechnicalNotBlockingErrorMessageActivity.createIntent(this@BourseGreenActivity, title),
                REQUEST_CODE_DISMISS_MESSAGE_TECHNICAL_ERROR
            )
        }
    }

    override fun showBlocking(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            val bodyText = errorDisplayModel.message
            val title = if(findViewById<Toolbar>(R.id.toolbar) != null) {
                this@BourseGreenActivity.title.toString()
            } else {
                null
            } ?: resources.getString(R.string.error)
            // Not started for a result, so onActivityResult never sees it; the finish that follows
            // removes this screen so going back skips it.
            this@BourseGreenActivity.startActivity(
                FunctionalBlockingErrorMessageActivity.createIntent(
                    this@BourseGreenActivity,
                    bodyText,
                    title
                )
            )
            trackError(errorDisplayModel)
            finish()
        }
    }

    override fun showWarning(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@BourseGreenActivity, getDialogTheme()).apply {
                setTitle(errorDisplayModel.title)
                setMessage(errorDisplayModel.message)
                // Not cancelable, so only the Close button dismisses it.
                setCancelable(false)
                setPositiveButton(R.string.close) { dialog, _ ->
                    dismissDialog(dialog)
                }
            }.show()
            trackError(errorDisplayModel)
        }
    }

    /**
     * Widens the inherited function to public without changing its value.
     */
    public override fun getDialogTheme(): Int =
        super.getDialogTheme()
}
