/*
 * Row holder for free-text fields. It either hides the row entirely or sets it up with a hint,
 * input filters, a watcher that saves every edit, an optional tooltip and the error and
 * minimum-length handling from InformationFieldBinder. The holder keeps the view's original layout
 * params and filters, along with the watcher it installed last, so a recycled view can be reset
 * for the next field.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.TextInputField
import net.norvemex.mescomptes.beneficiary.international.information.adapter.InformationFieldBinder
import net.norvemex.mescomptes.databinding.SimpleFieldInputTextBinding

class TextViewHolder(
    val binding: SimpleFieldInputTextBinding,
    val saveText: (field: TextInputField, value: String) -> Unit
) : InformationViewHolder(binding.root) {

    /**
     * These are read once at construction, before any bind swaps in zero-size params, so a row
     * that was hidden earlier can get its size back.
     */
    private val defaultLayoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams
    /**
     * These are the filters the inflated layout starts with, used as the base on every bind.
     */
    private val defaultFilters: Array<InputFilter> = binding.includeFieldInputEditTextLayout.inputTextEditText.filters
    /**
     * This is the watcher installed by the latest bind, kept so the next bind can remove it.
     */
    private var textWatcher: TextWatcher? = null

    override fun bind(information: FormField, position: Int) {
        val bindingViewHolder = binding.includeFieldInputEditTextLayout
        val textInputField = information as TextInputField

        if(textInputField.visibilityShouldBeGone) {
            // GONE alone is not enough to collapse the row; the zero-by-zero RecyclerView params
            // below make it take no space in the list.
            binding.root.visibility = View.GONE
            binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
        else {
            binding.root.visibility = View.VISIBLE
            defaultLayoutParams?.let { binding.root.layoutParams = it }
            bindingViewHolder.inputTextInputLayout.hint = textInputField.label
            val inputEditText = bindingViewHolder.inputTextEditText

            // filters is rebuilt from the view's initial filters on each bind, so a recycled view
            // keeps only the filters of the current field.
            inputEditText.filters = defaultFilters.plus(RegexInputFilter(InputFilterType.LETTERS_AND_NUMBERS))
            // LengthFilter caps the input at characterCount; with a cap of 35, pasting 40
            // characters keeps only the first 35.
            inputEditText.filters = inputEditText.filters.plus(InputFilter.LengthFilter(information.characterCount))
            // The watcher from the previous bind is removed before a new one is added for the
            // current field.
            textWatcher?.let { inputEditText.removeTextChangedListener(it) }
            // Every edit sends the field together with the full current text, not just the changed
            // part.
            textWatcher = object : TextWatcher {

                override fun afterTextChanged(s: Editable?) = saveText(textInputField, inputEditText.text.toString())

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }.also { inputEditText.addTextChangedListener(it) }

            // The info icon is made visible and clickable only when the field has a tooltip.
            information.tooltip?.let {
                InformationFieldBinder.bindTooltip(bindingViewHolder, it)
            }

            // This sets the field's error and installs the focus listener that checks the minimum
            // length when the field loses focus.
            InformationFieldBinder.bindError(binding = bindingViewHolder,
                    errorMessage = information.errorMessage,
                    minimalCharacterCount = information.minimalCharacterCount,
                    hasMinimalCharge = textInputField.hasMinimumCharacterWarning)
        }
    }

    companion object {

        /**
         * The view is inflated unattached because RecyclerView attaches rows itself.
         */
        fun create(
                parent: ViewGroup,
                saveText: (textInputField: TextInputField, value: String) -> Unit
        ): TextViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return SimpleFieldInputTextBinding.inflate(inflater, parent, false)
                .let { TextViewHolder(it, saveText) }
        }
    }
}
