/*
 * Builds one labelled input row for an additional parameter; it is inflated from the container's
 * context but only added once attachTo runs. Every text change re-checks the value against the
 * model's optional regex to show or clear a trailing warning icon. It then asks the ButtonUpdater
 * to recompute the submit button state. toField exposes the current text under the model's key for
 * submission.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalInfo.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import fr.lorveto.aggregation.AggregationIconIds
import fr.lorveto.aggregation.IdResources
import fr.lorveto.aggregation.LayoutIds
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel

class AdditionalInfoFieldView(val displayModel: AggregationAdditionalParamDisplayModel, container: ViewGroup, buttonUpdater: ButtonUpdater) {

	/**
	 * Inflated with attachToRoot false so the row can be configured before attachTo adds it to the
	 * container.
	 */
	private val rootView: View = LayoutInflater.from(container.context).inflate(LayoutIds.additionalInfoField, container, false)

	private val labelView = rootView.findViewById<TextView>(IdResources.labelTextView)
	private val valueEdit = rootView.findViewById<EditText>(IdResources.valueEditText)

	init {
		valueEdit.addTextChangedListener(object: TextWatcher {
			override fun afterTextChanged(editable: Editable?) {}
			override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
				refreshIcon()
				buttonUpdater.updateButton()
			}
		})
	}

	fun attachTo(container: ViewGroup): AdditionalInfoFieldView {
		labelView.text = displayModel.label
		// The input type is set on the edit text.
		valueEdit.inputType = displayModel.inputType
		valueEdit.hint = displayModel.hint

		// Sets the icon for the initial text, since no text change has fired yet.
		refreshIcon()
		container.addView(rootView)

		return this
	}

	/**
	 * Check if the entered value matches the field's regex, when one is given
	 */
	private fun isValid(): Boolean {
		val regex = displayModel.regex

		// A null or empty regex accepts any text; otherwise matches needs the whole text to match,
		// so a regex \d{4} rejects 12345.
		return regex.isNullOrEmpty() || regex.toRegex().matches(valueEdit.text.toString())
	}

	private fun refreshIcon() {
		if(!isValid()) {
			valueEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, AggregationIconIds.secondIconId, 0)
		} else {
			valueEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
		}
	}

	internal fun disableInput() {
		valueEdit.isEnabled = false
	}

	internal fun enableInput() {
		valueEdit.isEnabled = true
	}

	internal fun toField(): Pair<String, String> =
		   Pair(displayModel.key, valueEdit.text.toString())
}
