/*
 * Shows three confirmation dialogs (renounce, cancel, sign later) and acts only when the positive
 * button is tapped. On that tap it switches viewFlipper to its second child and then runs the
 * matching CancelContractController call through the background context. Subclasses supply
 * contextSwitcher and viewFlipper, and cancelContractController must be assigned before any
 * positive tap. The negative button has a null listener, so declining just closes the dialog and
 * leaves the flipper and the contract unchanged.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess

import android.content.DialogInterface
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractController
import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.R

abstract class SignProcessCancelContractFragment: PasswordVerifyingActivity(), CancelContractView {
    abstract val contextSwitcher: LifecycleCoroutineContextSwitcher
    abstract val viewFlipper: ViewFlipper
    /**
     * Reading this lateinit property before it is assigned throws, so it must be set before the
     * user can confirm any dialog.
     */
    lateinit var cancelContractController: CancelContractController

    private fun onRenounceConfirmed(di: DialogInterface, i: Int) {
        // Child index 1 is shown before the background work starts, so the switch happens on the
        // click thread rather than inside the background block.
        viewFlipper.displayedChild = 1
        contextSwitcher.runOnBackground {
            cancelContractController.abandonContract()
        }
    }

    /**
     * Same pattern as onRenounceConfirmed, but it calls cancelContract instead of abandonContract.
     */
    private fun onCancelConfirmed(di: DialogInterface, i: Int) {
        viewFlipper.displayedChild = 1
        contextSwitcher.runOnBackground {
            cancelContractController.cancelContract()
        }
    }

    /**
     * Same pattern again, but it calls cancelContractAndNotify.
     */
    private fun onSignLaterConfirmed(di: DialogInterface, i: Int) {
        viewFlipper.displayedChild = 1
        contextSwitcher.runOnBackground {
            cancelContractController.cancelContractAndNotify()
        }
    }

    /**
     * Each call builds and shows a new dialog, so calling it twice stacks two dialogs, and each
     * one can start its own background call.
     */
    fun showAbandonContractPopUp() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.econsentement_renounce_button)
            .setMessage(R.string.econsentement_renounce_pop_up)
            .setPositiveButton(R.string.econsentement_pop_up_continue) { di, i -> onRenounceConfirmed(di, i) }
            .setNegativeButton(R.string.econsentement_pop_up_cancel, null)
            .create().show()
    }

    fun showCancelContractPopUp() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.econsentement_cancel_button)
            .setMessage(R.string.econsentement_cancel_pop_up)
            .setPositiveButton(R.string.econsentement_pop_up_continue) { di, i -> onCancelConfirmed(di, i) }
            .setNegativeButton(R.string.econsentement_pop_up_cancel, null)
            .create().show()
    }

    /**
     * Unlike the other two dialogs, its positive button uses the confirm label rather than the
     * continue label.
     */
    fun showSignLaterContractPopUp() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.econsentement_sign_later_button)
            .setMessage(R.string.econsentement_sign_later_pop_up)
            .setPositiveButton(R.string.econsentement_pop_up_confirm) { di, i -> onSignLaterConfirmed(di, i) }
            .setNegativeButton(R.string.econsentement_pop_up_cancel, null)
            .create().show()
    }
}
