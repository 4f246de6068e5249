/*
 * Pushes order-entry values from a MyOrderView caller into the amount and quantity form of a
 * BetterOrderMaskActivity, and every method first switches to the main thread through the injected
 * switcher. The two text setters share the activity's amount and quantity watchers: each detaches
 * both, writes its field, moves the cursor to the end, then asks the activity to set up the
 * watchers again and refresh the submit button. Input filters, hint, currency sign, error and
 * group visibility are set the same way, with no watcher handling.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller.better

import android.view.View
import fr.lorveto.bourse.transactionnel.order.mask.DecimalInputFilter
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.myorder.MyOrderView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity
import net.norvemex.mescomptes.databinding.EditOrderAmountBinding

class BetterMyOrderViewController(
    private val activity: BetterOrderMaskActivity,
    private val placeOrderMyOrderBinding: EditOrderAmountBinding,
    private val threadManager: LifecycleCoroutineContextSwitcher
) : MyOrderView {
    override fun showAmountText(amount: String) {
        threadManager.runOnMain {
            // Watchers are detached so that setting the text does not trigger them
            placeOrderMyOrderBinding.quantityEditText.removeTextChangedListener(activity.quantityTextWatcher)
            placeOrderMyOrderBinding.amountEditText.removeTextChangedListener(activity.amountTextWatcher)
            placeOrderMyOrderBinding.amountEditText.setText(amount)
            // Puts the cursor after the last character so further typing appends; for example,
            // "12.5" leaves the selection at index 4.
            placeOrderMyOrderBinding.amountEditText.setSelection(placeOrderMyOrderBinding.amountEditText.text.length)
            // Runs only after setText, so the watcher setup happens once the programmatic write is
            // done.
            activity.setupMyOrderWatchers()
            activity.updateSubmitButton()
        }
    }

    /**
     * Follows the same detach, write, cursor and setup order as showAmountText, but for the
     * quantity field.
     */
    override fun showQuantityText(quantity: String) {
        threadManager.runOnMain {
            placeOrderMyOrderBinding.quantityEditText.removeTextChangedListener(activity.quantityTextWatcher)
            placeOrderMyOrderBinding.amountEditText.removeTextChangedListener(activity.amountTextWatcher)
            placeOrderMyOrderBinding.quantityEditText.setText(quantity)
            placeOrderMyOrderBinding.quantityEditText.setSelection(placeOrderMyOrderBinding.quantityEditText.text.length)
            activity.setupMyOrderWatchers()
            activity.updateSubmitButton()
        }
    }

    override fun showTotalInEuro(amountInEuro: String) {
        threadManager.runOnMain {
            placeOrderMyOrderBinding.amountInEuroText.visibility = View.VISIBLE
            placeOrderMyOrderBinding.amountInEuroText.text = amountInEuro
        }
    }

    override fun setDecimals(quantityDecimals: Int, amountDecimals: Int) {
        threadManager.runOnMain {
            // Replaces any existing filters on each field with a single DecimalInputFilter, and
            // each field takes its own decimal count.
            placeOrderMyOrderBinding.quantityEditText.filters = arrayOf(DecimalInputFilter(quantityDecimals))
            placeOrderMyOrderBinding.amountEditText.filters = arrayOf(DecimalInputFilter(amountDecimals))
        }
    }

    override fun showMessage(message: Int) {
        threadManager.runOnMain {
            // The message is a string resource id, so it is shown as the amount field's hint
            // rather than as typed text.
            placeOrderMyOrderBinding.amountEditText.setHint(message)
        }
    }

    fun showMyOrderAmount() {
        threadManager.runOnMain {
            // Posting to the group's own queue delays the visibility change and the submit button
            // refresh until that view processes its queued work.
            placeOrderMyOrderBinding.amountGroup.post {
                placeOrderMyOrderBinding.amountGroup.visibility = View.VISIBLE
                activity.updateSubmitButton()
            }
        }
    }

    override fun setCurrencySign(sign: String) {
        threadManager.runOnMain {
            placeOrderMyOrderBinding.editCurrencySign.setText(sign)
        }
    }

    fun showMyOrderQuantity() {
        threadManager.runOnMain {
            placeOrderMyOrderBinding.quantityGroup.post {
                placeOrderMyOrderBinding.quantityGroup.visibility = View.VISIBLE
                activity.updateSubmitButton()
            }
        }
    }

    override fun clearFields() {
        // Only the amount field is cleared, and the watchers are not detached here, so the clear
        // goes through them.
        threadManager.runOnMain { placeOrderMyOrderBinding.amountEditText.text.clear() }
    }

    override fun showQuantityError() {
        threadManager.runOnMain { placeOrderMyOrderBinding.quantityEditText.error = activity.getString(R.string.error) }
    }
}
