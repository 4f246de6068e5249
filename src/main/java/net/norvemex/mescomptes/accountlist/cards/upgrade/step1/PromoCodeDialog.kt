/*
 * Shows a dialog that cannot be cancelled and takes a promo code typed by the user, then passes
 * any non-empty code to the hosting activity's applyPromoCode. The user confirms either with the
 * positive button or with the keyboard's editor action. Both paths hide the keyboard, apply only a
 * non-empty code, and then call the activity's trackConfirmPromoCode. The inflated EditText is
 * kept in promoInput, so showPromoDialog must run before hiding can target its window.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import net.norvemex.mescomptes.R

internal class PromoCodeDialog(val activity: CardUpgradeStep1Activity) {

    /**
     * Null until showPromoDialog runs. While it is null, toggleKeyboard has no window token to
     * hide by.
     */
    private var promoInput: EditText? = null

    private fun toggleKeyboard(keyboardAction: Int) {
        var imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val input = promoInput
        // Hiding uses the field's window token. Any other action, or a hide request before the
        // field exists, goes to toggleSoftInput, which toggles rather than only hides.
        if (keyboardAction == InputMethodManager.HIDE_IMPLICIT_ONLY && input != null) {
            imm.hideSoftInputFromWindow(input.windowToken, 0)
        } else {
            imm.toggleSoftInput(keyboardAction, 0);
        }
    }

    private fun createPromoDialog(dialogView: View, userInputDialogEditText: EditText): AlertDialog.Builder {
        return AlertDialog.Builder(activity)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(R.string.upgrade_card_valid_button) { dialog, _ ->
                    handlePromoInput(dialog, userInputDialogEditText.text.toString())
                    refreshScreen()
                }
                .setNegativeButton(R.string.opposition_cancel_button) { dialog, _ ->
                    toggleKeyboard(InputMethodManager.HIDE_IMPLICIT_ONLY)
                    dialog.cancel()
                }
    }

    private fun handlePromoInput(dialog: DialogInterface, promoCodeUserInput: String) {
        toggleKeyboard(InputMethodManager.HIDE_IMPLICIT_ONLY)
        // An empty code cancels the dialog without calling the activity, but the button's lambda
        // still calls refreshScreen afterwards.
        if (promoCodeUserInput.length > 0) {
            activity.applyPromoCode(promoCodeUserInput)
        } else {
            dialog.cancel()
        }
    }

    fun showPromoDialog() {
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_card_upgrade, null)
        val userInputDialogEditText = dialogView.findViewById<View>(R.id.userInputDialog) as EditText
        promoInput = userInputDialogEditText

        toggleKeyboard(InputMethodManager.SHOW_FORCED)

        val confirmDialog = createPromoDialog(dialogView, userInputDialogEditText)

        val alertDialog = confirmDialog.create()
        alertDialog.show()

        // Any editor action, whatever its id or event, applies a non-empty code, dismisses the
        // dialog and returns true, so the action is always consumed.
        userInputDialogEditText.setOnEditorActionListener { v, keyboardAction, event ->
            var isOk = false
            val promoCode = v.text.toString()
            if (promoCode.length > 0) {
                activity.applyPromoCode(promoCode)
            }
            isOk = true
            toggleKeyboard(InputMethodManager.HIDE_IMPLICIT_ONLY)
            alertDialog.dismiss()
            refreshScreen()
            isOk
        }

        userInputDialogEditText.requestFocus()
    }

    private fun refreshScreen() {
        activity.trackConfirmPromoCode()
    }
}
