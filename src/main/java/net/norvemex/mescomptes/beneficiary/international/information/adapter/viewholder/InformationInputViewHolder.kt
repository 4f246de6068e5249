/*
 * Binds a form row whose single text field takes either an IBAN or an account number, with a
 * switch choosing between them. bind reads the mode stored in the ToggleField and sets the hint,
 * length limit, letters-and-numbers filter, tooltip and switch state to match. It installs one
 * TextWatcher that sends the whole text to saveText on every edit. Flipping the switch runs
 * showIbanInput or showAccountNumberInput, which write the new mode back into the field, clear the
 * text, swap the length limit and rebind error and tooltip. Between binds the holder keeps only
 * the watcher it last installed.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.ToggleField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.Tooltip

import net.norvemex.mescomptes.beneficiary.international.information.adapter.InformationFieldBinder
import net.norvemex.mescomptes.databinding.SimpleFieldToggleBinding

class InformationInputViewHolder(
    private val binding: SimpleFieldToggleBinding,
    private val saveText: (toggleField: ToggleField, value: String) -> Unit
) : InformationViewHolder(binding.root) {

    /**
     * Watcher installed by the last bind, kept so the next bind can detach it; null before the
     * first bind.
     */
    private var textWatcher: TextWatcher? = null

    override fun bind(information: FormField, position: Int) {
        // A FormField of any other subtype makes this cast throw ClassCastException, so only
        // ToggleField rows may be routed to this holder.
        val toggleField = information as ToggleField
        // We need a reference to the tooltip of each type of input being displayed
        val ibanTooltip = toggleField.tooltip
        val accountNumberTooltip = toggleField.accountNumberTooltip

        val inputLayoutBinding = binding.inputLayout
        inputLayoutBinding.inputTextInputLayout.hint =
            if (toggleField.isIbanSelected) toggleField.label else toggleField.accountNumberLabel

        val inputTextView = inputLayoutBinding.inputTextEditText
        // Any length filter left by a previous bind is dropped before the one for the stored mode
        // is added; the toggle handlers below do the same swap.
        inputTextView.filters = inputTextView.filters
            .filterNot { inputFilter -> inputFilter is InputFilter.LengthFilter }
            .toTypedArray()
        // The limit follows the stored mode. For example, with account number mode and
        // accountNumberCharacterCount 11, text longer than 11 characters is cut to 11 as it is
        // typed or pasted.
        inputTextView.filters = inputTextView.filters.plus(
            InputFilter.LengthFilter(
                if (toggleField.isIbanSelected) information.characterCount else toggleField.accountNumberCharacterCount
            )
        )
        // Input is limited to letters and digits in both modes.
        inputTextView.filters = inputTextView.filters.plus(
            RegexInputFilter(InputFilterType.LETTERS_AND_NUMBERS)
        )
        // The watcher of the previous bind is removed, so changes are reported only for the
        // field bound now.
        textWatcher?.let { inputTextView.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The text is read from the view rather than the Editable argument, and the full
                // value is sent on every change, including the empty value produced by clear() in
                // the show functions.
                saveText(toggleField, inputTextView.text.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }
        textWatcher = watcher
        inputTextView.addTextChangedListener(watcher)

        // Only the tooltip of the stored mode is bound. When that mode has no tooltip, bindTooltip
        // is not called.
        val shownTooltip = if (toggleField.isIbanSelected) ibanTooltip else accountNumberTooltip
        if (shownTooltip != null) {
            InformationFieldBinder.bindTooltip(inputLayoutBinding, shownTooltip)
        }

        // The toggle shows the stored mode, matching the hint, length and tooltip set above. The
        // previous listener is detached before it is set, so setting it does not clear the text
        // or call the show functions.
        binding.ibanOrAccountNumberToggle.let { toggle ->
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = toggleField.isIbanSelected
            // The listener captures this bind's field and both tooltips, so a later bind must
            // replace it, as done above.
            toggle.setOnCheckedChangeListener { compoundButton, selected ->
                if (selected) {
                    // bind passes the same ToggleField as both information and toggleInformation.
                    showIbanInput(
                        information,
                        toggleField,
                        ibanTooltip
                    )
                } else {
                    showAccountNumberInput(
                        information,
                        toggleField,
                        accountNumberTooltip
                    )
                }
            }
        }
    }

    /**
     * Switches the field to IBAN input: clears the text and updates hint, length limit, errors and tooltip.
     */
    private fun showIbanInput(
        information: ToggleField,
        toggleInformation: ToggleField,
        ibanTooltip: Tooltip?
    ) {
        val inputLayoutBinding = binding.inputLayout

        // The mode is stored in the field before the text is cleared. A later bind of this row
        // then restores it, and the watcher call caused by clear() reports the new mode with an
        // empty value.
        information.isIbanSelected = true

        // Clearing fires afterTextChanged, so saveText receives an empty string for the new mode.
        inputLayoutBinding.inputTextEditText.text?.clear()
        inputLayoutBinding.inputTextInputLayout.hint = toggleInformation.label

        inputLayoutBinding.inputTextEditText.let {
            it.filters = it.filters
                .filterNot { inputFilter -> inputFilter is InputFilter.LengthFilter }
                .toTypedArray()
            it.filters = it.filters.plus(
                InputFilter.LengthFilter(information.characterCount)
            )
        }
        // Errors use the IBAN minimum count and warning flag; the account number branch passes its
        // own pair.
        InformationFieldBinder.bindError(
            binding = binding.inputLayout,
            errorMessage = information.errorMessage,
            minimalCharacterCount = information.minimalCharacterCount,
            hasMinimalCharge = information.hasMinimumCharacterWarning
        )

        if (ibanTooltip != null) {
            InformationFieldBinder.bindTooltip(inputLayoutBinding, ibanTooltip)
        }
    }

    /**
     * Switches the field to account number input: clears the text and updates hint, length limit, errors and tooltip.
     */
    private fun showAccountNumberInput(
        information: ToggleField,
        toggleInformation: ToggleField,
        accountNumberTooltip: Tooltip?
    ) {
        val inputLayoutBinding = binding.inputLayout

        // The mode is written before clearing, for the same reason as in showIbanInput.
        information.isIbanSelected = false

        inputLayoutBinding.inputTextEditText.text?.clear()
        inputLayoutBinding.inputTextInputLayout.hint = toggleInformation.accountNumberLabel

        inputLayoutBinding.inputTextEditText.let {
            it.filters = it.filters
                .filterNot { inputFilter -> inputFilter is InputFilter.LengthFilter }
                .toTypedArray()
            it.filters = it.filters.plus(
                InputFilter.LengthFilter(information.accountNumberCharacterCount)
            )
        }
        // Uses the account number minimum count and warning flag, so the error state matches the
        // limit set just above.
        InformationFieldBinder.bindError(
            binding = binding.inputLayout,
            errorMessage = information.errorMessage,
            minimalCharacterCount = information.accountNumberMinimalCharacterCount,
            hasMinimalCharge = information.hasAccountNumberMinimumCharacterWarning
        )

        if (accountNumberTooltip != null) {
            InformationFieldBinder.bindTooltip(inputLayoutBinding, accountNumberTooltip)
        }
    }

    companion object ViewHolderFactory {
        fun create(
            parent: ViewGroup,
            saveText: (toggleField: ToggleField, value: String) -> Unit
        ): InformationInputViewHolder {
            // The layout is inflated without being attached to parent, because the list attaches
            // the holder's view itself.
            return InformationInputViewHolder(
                binding = SimpleFieldToggleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                saveText = saveText
            )
        }
    }
}
