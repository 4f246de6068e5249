/*
 * Shows an amount field as a plain integer while it is being edited and as a currency string once
 * focus leaves. The change callback is attached only during focus, so the rewrites made on focus
 * changes never reach it.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.amount

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import fr.lorveto.personalloan.view.TextChangedWatcher
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal
import net.norvemex.mescomptes.R

class AmountFocusFormatter(onTextChanged: (String) -> Unit, val resources: Resources) :
		View.OnFocusChangeListener {
	private val formatter = CurrencyFormatter()
	private val amountTextWatcher = TextChangedWatcher(onTextChanged)

	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		val amountText = v as EditText? ?: return
		if (hasFocus) {
			val amount = amountText.text.toString()
			if (amount.isNotBlank()) {
				// Parses the displayed currency text back to a number and truncates it with toInt
				// for editing.
				amountText.setText(formatter.parseAmount(amount)?.toInt().toString())
			}
			amountText.addTextChangedListener(amountTextWatcher)
		} else {
			amountText.removeTextChangedListener(amountTextWatcher)
			try {
				val amount = amountText.text.toString()
				// Blank or non-numeric text throws here, which leaves both the text and the
				// description unchanged.
				amountText.setText(formatter.formatCurrency(BigDecimal(amount)))
				amountText.contentDescription = resources.getString(R.string.personal_loan_non_poka_amount_a11y, amount)
			} catch (_: NumberFormatException) {
			}

		}
	}
}
