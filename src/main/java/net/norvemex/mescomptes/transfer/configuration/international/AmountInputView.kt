/*
 * Drives the debit and credit amount fields of a two-way conversion form, along with their
 * progress bars and the exchange-rate display. When the user edits one field, the opposite field
 * and the rate switch to spinners and the typed text goes to the matching callback. Results come
 * back through setCreditAmount or setDebitAmount. These write the text while the edit watcher is
 * detached, so the write does not start another round, then reveal the field and the rate.
 * setMaxLengths layers separate AmountTextWatcher instances on top and replaces them on each call.
 */
package net.norvemex.mescomptes.transfer.configuration.international

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import fr.lorveto.transfer.configuration.parent.infrastructure.AmountTextWatcher
import net.norvemex.mescomptes.databinding.InternationalTransferConfigurationBinding

class AmountInputView(
    binding: InternationalTransferConfigurationBinding,
    private val onDebitAmountChanged: (String) -> Unit,
    private val onCreditAmountChanged: (String) -> Unit
) {

    private val debitAmountEditText = binding.internationalTransferDebitAmountEditText
    private val debitProgressBar = binding.internationalTransferDebitAmountProgressBar
    private val creditAmountEditText = binding.internationalTransferCreditAmountEditText
    private val creditProgressBar = binding.internationalTransferCreditAmountProgressBar

    private val exchangeRateTextView =
        binding.internationalTransferConfigurationExchangeRateTextView
    private val exchangeRateProgressBar =
        binding.internationalTransferConfigurationExchangeRateProgressBar
    private val rateInformationTextView = binding.internationalTransferRateInformation
    /**
     * Holds the watcher that setMaxLengths installed so the next call can remove it. It stays null
     * until the first call.
     */
    private var debitLengthWatcher: TextWatcher? = null
    private var creditLengthWatcher: TextWatcher? = null

    /**
     * Only afterTextChanged acts. It runs after the edit is applied, so the callback receives the
     * field's final text.
     */
    private val debitTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            onDebitAmountEdited(editable)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    private val creditTextWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            onCreditAmountEdited(editable)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


        }
    }

    /**
     * These same instances are detached and reattached by setCreditAmount and setDebitAmount. That
     * is why they are fields rather than lambdas created on the spot.
     */
    init {
        debitAmountEditText.addTextChangedListener(debitTextWatcher)
        creditAmountEditText.addTextChangedListener(creditTextWatcher)
    }

    /**
     * Both writes go through the detached-watcher path, so clearing reports nothing to the
     * callbacks. Afterwards both inputs and the rate are visible.
     */
    fun clearAmounts() {
        setCreditAmount("")
        setDebitAmount("")
    }

    fun showCreditInput() {
        creditAmountEditText.visibility = View.VISIBLE
        creditProgressBar.visibility = View.GONE
        showExchangeRate()
    }

    fun showDebitInput() {
        debitAmountEditText.visibility = View.VISIBLE
        debitProgressBar.visibility = View.GONE
        showExchangeRate()
    }

    /**
     * Both show*Input methods call this, so the rate reappears as soon as either converted amount
     * is written back.
     */
    fun showExchangeRate() {
        exchangeRateTextView.visibility = View.VISIBLE
        exchangeRateProgressBar.visibility = View.GONE
        rateInformationTextView.visibility = View.VISIBLE
    }

    /**
     * Used while a debit edit is being converted. The rate information view is left unchanged,
     * unlike in hideExchangeRate.
     */
    fun showCreditLoading() {
        creditAmountEditText.visibility = View.GONE
        creditProgressBar.visibility = View.VISIBLE
        exchangeRateTextView.visibility = View.GONE
        exchangeRateProgressBar.visibility = View.VISIBLE
    }

    fun showDebitLoading() {
        debitAmountEditText.visibility = View.GONE
        debitProgressBar.visibility = View.VISIBLE
        exchangeRateTextView.visibility = View.GONE
        exchangeRateProgressBar.visibility = View.VISIBLE
    }

    /**
     * Hides the rate text, its spinner and the information view together.
     */
    fun hideExchangeRate() {
        exchangeRateTextView.visibility = View.GONE
        exchangeRateProgressBar.visibility = View.GONE
        rateInformationTextView.visibility = View.GONE
    }

    @VisibleForTesting
    fun onCreditAmountEdited(editable: Editable?) {
        showDebitLoading()
        onCreditAmountChanged.invoke(editable.toString())
    }

    @VisibleForTesting
    fun onDebitAmountEdited(editable: Editable?) {
        showCreditLoading()
        onDebitAmountChanged.invoke(editable.toString())
    }

    /**
     * The previous length watchers are removed first so repeated calls do not stack them. The edit
     * watchers stay attached throughout.
     */
    fun setMaxLengths(debitMaxLength: Int, creditMaxLength: Int) {
        debitLengthWatcher?.let {
            debitAmountEditText.removeTextChangedListener(it)
        }
        val debitWatcher = AmountTextWatcher(decimalCountAllowed = debitMaxLength)
        debitAmountEditText.addTextChangedListener(debitWatcher)
        debitLengthWatcher = debitWatcher

        creditLengthWatcher?.let {
            creditAmountEditText.removeTextChangedListener(it)
        }
        val creditWatcher = AmountTextWatcher(decimalCountAllowed = creditMaxLength)
        creditAmountEditText.addTextChangedListener(creditWatcher)
        creditLengthWatcher = creditWatcher

    }

    fun setCreditAmount(creditAmount: String) {
        // Detaching first keeps this programmatic write from reaching onCreditAmountEdited. That
        // call would put the debit field into loading and send the value back through
        // onCreditAmountChanged. The length watcher stays attached during the write.
        creditAmountEditText.removeTextChangedListener(creditTextWatcher)
        creditAmountEditText.setText(creditAmount)
        creditAmountEditText.addTextChangedListener(creditTextWatcher)
        showCreditInput()
    }

    fun setDebitAmount(debitAmount: String) {
        // Same reasoning as setCreditAmount: without the detach, the write would trigger a credit
        // recomputation.
        debitAmountEditText.removeTextChangedListener(debitTextWatcher)
        debitAmountEditText.setText(debitAmount)
        debitAmountEditText.addTextChangedListener(debitTextWatcher)
        showDebitInput()
    }
}
