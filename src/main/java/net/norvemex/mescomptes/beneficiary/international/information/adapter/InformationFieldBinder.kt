/*
 * Shared helpers for text rows: showing an error text, attaching a tooltip dialog to the info
 * icon, and checking a minimum length when the field loses focus. bindError sets the error and
 * then installs the focus listener. Gaining focus clears the error; losing focus checks the length
 * only when the minimum-length warning is on.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TextInputBinding

object InformationFieldBinder {
    /**
     * attachFocusListener passes the same binding as both binding and bindingViewHolder. When the
     * field loses focus and the warning is off, the current error is left unchanged.
     */
    private fun onFocusChanged(binding: TextInputBinding, hasMinimalCharge: Boolean, minimalCharacterCount: Int, bindingViewHolder: TextInputBinding, v: View, hasFocus: Boolean) {
        if (hasFocus) binding.inputTextInputLayout.error = null
        else if (hasMinimalCharge)
            if (binding.isMinimumLengthReached(minimalCharacterCount))
                bindingViewHolder.inputTextInputLayout.error = null
            else
                bindingViewHolder.inputTextInputLayout.error =
                    binding.root.context.getString(R.string.beneficiaries_international_minimal_number_characters_not_reached, minimalCharacterCount.toString())
    }

    /**
     * The only button is a positive button with a null listener, so pressing it just closes the
     * dialog.
     */
    private fun showTooltip(tooltip: FormField.Tooltip, v: View) {
        AlertDialog.Builder(v.context).setMessage(tooltip.text)
            .setTitle(tooltip.title)
            .setPositiveButton(R.string.beneficiaries_international_tooltip_confirmation, null)
            .show()
    }

    fun bindError(binding: TextInputBinding, errorMessage: String?, minimalCharacterCount: Int, hasMinimalCharge: Boolean) {
        binding.inputTextInputLayout.error = errorMessage
        // setOnFocusChangeListener holds a single listener, so each call replaces the one set by
        // an earlier bind of this view.
        attachFocusListener(binding, minimalCharacterCount, hasMinimalCharge)
    }

    fun bindTooltip(binding: TextInputBinding, tooltip: FormField.Tooltip) {
        binding.inputImageView.visibility = View.VISIBLE
        binding.inputImageView.setOnClickListener { showTooltip(tooltip, it) }
    }

    /**
     * An empty field counts as long enough; only lengths from 1 to minimum minus 1 fail. With a
     * minimum of 4, length 2 fails, while 0 and 4 pass; with a minimum of 1 or less the range is
     * empty, so every length passes.
     */
    private fun TextInputBinding.isMinimumLengthReached(minimalCharacterCount: Int): Boolean =
        (this.inputTextEditText.text?.length ?: 0).let { length -> !(1..(minimalCharacterCount - 1)).contains(length) }

    fun attachFocusListener(binding: TextInputBinding, minimalCharacterCount: Int, hasMinimalCharge: Boolean) {
        binding.inputTextEditText.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(binding, hasMinimalCharge, minimalCharacterCount, binding, v, hasFocus)
        }
    }
}
