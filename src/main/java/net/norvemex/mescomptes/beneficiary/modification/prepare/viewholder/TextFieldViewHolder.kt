/*
 * Shows a free-text form field limited to letters and digits and to the field's maximum length,
 * and sends each edit, with the field, to saveText. bind swaps the TextWatcher so a recycled
 * holder reports edits only for its current field. It then passes the error to
 * InformationFieldBinder and sets the stored value. When the field has information, an info icon
 * calls showInformation with the field's label and that text.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField

import net.norvemex.mescomptes.beneficiary.international.information.adapter.InformationFieldBinder
import net.norvemex.mescomptes.databinding.SimpleFieldInputTextBinding

class TextFieldViewHolder(private val binding: SimpleFieldInputTextBinding,
    private val saveText: (formField: FormField.TextInput, value: String) -> Unit,
    private val showInformation: (title: String, information: String) -> Unit) :
    BeneficiaryFieldViewHolder(binding.root) {

    /**
     * The watcher added on the latest bind, kept so the next bind can detach it before adding a
     * new one.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * The icon's visibility as inflated, captured once at construction so fields without
     * information can go back to it.
     */
    private val defaultInfoVisibility = binding.includeFieldInputEditTextLayout.inputImageView.visibility

    companion object {

        fun create(parent: ViewGroup, saveText: (formField: FormField.TextInput, value: String) -> Unit,
            showInformation: (title: String, information: String) -> Unit): TextFieldViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = SimpleFieldInputTextBinding.inflate(layoutInflater, parent, false)
            return TextFieldViewHolder(binding, saveText, showInformation)
        }
    }

    override fun bind(formField: FormField, position: Int) {
        // Throws ClassCastException when given any other FormField subtype.
        val displayField = formField as FormField.TextInput
        val inputTextBinding = binding.includeFieldInputEditTextLayout
        inputTextBinding.inputTextInputLayout.hint = displayField.label

        // Only letters and digits, up to the field's maximum length
        inputTextBinding.inputTextEditText.filters = arrayOf<InputFilter>(
            RegexInputFilter(InputFilterType.LETTERS_AND_NUMBERS),
            InputFilter.LengthFilter(displayField.maximumCharacterCount))

        // Without this removal, watchers from earlier binds would stay attached and save text
        // against stale fields.
        textWatcher?.let { inputTextBinding.inputTextEditText.removeTextChangedListener(it) }
        textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The watcher is attached before the setText below, so binding itself also calls
                // saveText once, with the stored value.
                saveText(displayField, inputTextBinding.inputTextEditText.text.toString())
            }
        }.also { inputTextBinding.inputTextEditText.addTextChangedListener(it) }

        InformationFieldBinder.bindError(binding.includeFieldInputEditTextLayout,
            displayField.errorMessage, displayField.minimumCharacterCount, displayField.shouldWarnIfMissingCharacters)

        inputTextBinding.inputTextEditText.setText(displayField.value)

        // The info icon is made visible only when information is non-null; otherwise its
        // layout visibility is restored and its click handler removed.
        displayField.information?.let { information ->
            inputTextBinding.inputImageView.visibility = View.VISIBLE
            inputTextBinding.inputImageView.setOnClickListener {
                onInfoClicked(displayField, information)
            }
        } ?: run {
            inputTextBinding.inputImageView.visibility = defaultInfoVisibility
            inputTextBinding.inputImageView.setOnClickListener(null)
        }
    }

    /**
     * Uses the field's label as the title shown with the information.
     */
    private fun onInfoClicked(displayModel: FormField.TextInput, information: String) {
        showInformation(displayModel.label, information)
    }
}
