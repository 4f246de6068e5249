/*
 * Shows a duration field as bare digits while it is being edited and wraps the number in a
 * localized label once focus leaves. The change callback is attached only during focus, so the
 * rewrites made on focus changes are not reported to it.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.amount

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import fr.lorveto.personalloan.view.TextChangedWatcher
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import net.norvemex.mescomptes.R

class DurationFocusFormatter(onTextChanged: (String) -> Unit, val resources: Resources) : View.OnFocusChangeListener {
	private val formatter = CurrencyFormatter()
	private val durationTextWatcher = TextChangedWatcher(onTextChanged)

	override fun onFocusChange(v: View?, hasFocus: Boolean) {
		val durationText = v as EditText? ?: return
		// The text is read once before the branch, so on blur it holds the value as edited while
		// the field was focused.
		val duration = durationText.text.toString()
		if (hasFocus) {
			if (duration.isNotBlank()) {
				// Keeps only the digits, which removes the label text added on the previous blur.
				durationText.setText(duration.filter { it.isDigit() })
			}
			durationText.addTextChangedListener(durationTextWatcher)
		} else {
			durationText.removeTextChangedListener(durationTextWatcher)
			// toIntOrNull gives null if the text is blank, holds non-digits or exceeds Int
			// range; the text is then left as typed.
			val durationValue = duration.toIntOrNull()
			if (durationValue != null) {
				durationText.setText(resources.getString(R.string.personal_loan_non_poka_duration,
						formatter.formatIntegerWithoutCurrency(durationValue)))
			}
		}
	}
}
