/*
 * Shows error and message states for the stock-trading screens by filling a shared error layout
 * and flipping a ViewFlipper to child index 2. Subclasses supply the flipper and retryLoading, and
 * a tab must call setBinding before any display method runs. Each display method switches to the
 * main thread through lifecycleSwitcher, then sets the text, the visibility and the click
 * handling. Blocking and warning errors also go to trackError. hide shows a fallback message and
 * makes the screen tappable to retry.
 */
package net.norvemex.mescomptes.bourse.transactionnel

import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.DismissView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.ErrorView
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture.MessageView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.BourseErrorBinding
import net.norvemex.mescomptes.databinding.GlobalErrorMessageBinding

abstract class BourseGreenFragment : PasswordVerifyingActivity(), ErrorView, DismissView, MessageView {

    /**
     * Because it is lateinit, calling any display method before setBinding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var errorBinding: GlobalErrorMessageBinding
    abstract val viewFlipper: ViewFlipper

    /** The tabs hand their included error layout (bourse_error: the global error message's views) here. */
    fun setBinding(binding: BourseErrorBinding) {
        // Binds the same root views again as GlobalErrorMessageBinding, so both bindings point at
        // one view tree.
        errorBinding = GlobalErrorMessageBinding.bind(binding.root)
    }

    /**
     * Created when the object is constructed, with this object passed in as the owner.
     */
    val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    companion object {}

    abstract fun retryLoading()

    override fun showBlocking(errorDisplayModel: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain {
            errorBinding.textView.text = errorDisplayModel.message
            // Hiding the button and clearing the click listener leaves the user no way to retry
            // from this state.
            errorBinding.button.visibility = View.GONE
            errorBinding.imageView.visibility = View.VISIBLE
            errorBinding.root.setOnClickListener(null)

            viewFlipper.displayedChild = 2

            trackError(errorDisplayModel)
        }
    }

    override fun showWarning(errorDisplayModel: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain {

            // The dialog cannot be cancelled, so only the close button dismisses it, through
            // dismissDialog.
            AlertDialog.Builder(requireContext())
                .setTitle(errorDisplayModel.title)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(R.string.close) { dialog, _ ->
                    dismissDialog(dialog)
                }
                .show()

            trackError(errorDisplayModel)
        }
    }

    override fun hide() {
        lifecycleSwitcher.runOnMain {

            errorBinding.textView.text = getString(R.string.common_ws_generic_error_message_fallback)
            errorBinding.imageView.visibility = View.VISIBLE
            errorBinding.root.visibility = View.VISIBLE
            // Tapping the error screen shows the loading child again and retries
            errorBinding.root.setOnClickListener {
                viewFlipper.displayedChild = 1
                lifecycleSwitcher.runOnBackground { retryLoading() }
            }

            viewFlipper.displayedChild = 2
        }
    }

    override fun showMessage(errorMessage: String) {
        lifecycleSwitcher.runOnMain {

            errorBinding.textView.text = errorMessage
            errorBinding.button.visibility = View.GONE
            // Unlike showBlocking, this also hides the image and shows only the text.
            errorBinding.imageView.visibility = View.GONE
            errorBinding.root.setOnClickListener(null)

            viewFlipper.displayedChild = 2

        }
    }
}
