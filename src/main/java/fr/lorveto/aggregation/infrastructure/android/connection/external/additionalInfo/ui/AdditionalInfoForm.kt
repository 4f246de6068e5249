/*
 * Turns a list of display models into field rows and hands their key/value pairs to the callback
 * when the validate button is clicked. setData must run first: holders is lateinit, so a call to
 * updateButton, disableAll or enableAll, or a click, before it throws.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalInfo.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel

class AdditionalInfoForm internal constructor(private val container: ViewGroup, private val validateButton: FrameLayout, private val callback: AdditionalInfoCallback): ButtonUpdater {
	private lateinit var holders: List<AdditionalInfoFieldView>

	private fun onValidateClicked(view: View) {
		callback.onFieldsSubmitted(holders.map { it.toField() })
	}

	internal fun setData(data: List<AggregationAdditionalParamDisplayModel>) {
		holders = data.map {
			AdditionalInfoFieldView(it, container, this)
				.attachTo(container)
		}
		validateButton.setOnClickListener(::onValidateClicked)
	}

	override fun updateButton() {
		// The button is enabled only when every field is non-empty; regex validity only drives the
		// icon. An empty holder list gives true, so the button is enabled.
		validateButton.isEnabled = holders.all {
			it.toField().second.isNotEmpty()
		}
	}

	fun disableAll() {
		holders.forEach {
			it.disableInput()
		}
	}

	fun enableAll() {
		holders.forEach {
			it.enableInput()
		}
	}
}
