/*
 * Builds a free-text row for an AdditionalDataInput.TextInput and reports its text back to the
 * owner through two callbacks. On bind, the label becomes the hint, and the label picks a
 * character filter, email, phone or letters-and-numbers. The maximum count caps the length. A text
 * watcher sends the full text to saveValueFromTextInput after every edit. When the input carries a
 * minimum-character warning, a focus listener is also attached through InformationFieldBinder, and
 * a second watcher passes each new text to checkMinimumNumberOfCharacters.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.viewholder

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputEditText
import fr.lorveto.android.common.inputfilter.InputFilterType
import fr.lorveto.android.common.inputfilter.RegexInputFilter
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.AdditionalDataInput
import net.norvemex.mescomptes.beneficiary.international.information.adapter.InformationFieldBinder
import net.norvemex.mescomptes.databinding.SimpleFieldInputTextBinding
import java.util.Locale

class TextInputViewHolder constructor(
    private val binding: SimpleFieldInputTextBinding,

    private val saveValueFromTextInput: (input: AdditionalDataInput.TextInput, value: String) -> Unit,

    private val checkMinimumNumberOfCharacters: (input: AdditionalDataInput.TextInput, value: String) -> Unit
) : AdditionalDataViewHolder(binding.root) {

    override fun bind(displayModel: AdditionalDataInput, position: Int) {
        // Throws ClassCastException for any other subtype, so only TextInput items may be routed
        // to this holder.
        val textInput: AdditionalDataInput.TextInput = displayModel as AdditionalDataInput.TextInput

        binding.includeFieldInputEditTextLayout.apply {
            inputTextInputLayout.hint = textInput.label
        }

        val editText: TextInputEditText = binding.includeFieldInputEditTextLayout.inputTextEditText

        editText.apply {
            // Matching is by substring on the lowercased label, using the device's default locale.
            val lowerCaseLabel = textInput.label.lowercase(Locale.getDefault())
            // The email check runs before the phone check. For example, a label "E-mail" becomes
            // "e-mail", which contains "mail", so it gets InputFilterType.EMAIL. "Phone number"
            // contains "phone" and gets PHONE_NUMBER, and any other label falls back to
            // LETTERS_AND_NUMBERS.
            filters =
                    filters + RegexInputFilter(
                        when {
                            FieldLabel.EMAIL in lowerCaseLabel -> InputFilterType.EMAIL
                            FieldLabel.PHONE in lowerCaseLabel -> InputFilterType.PHONE_NUMBER
                            else -> InputFilterType.LETTERS_AND_NUMBERS
                        }
                    )

            // Adds the length limit to the filters already set, so pasted or typed text beyond
            // maximumCharacterCount is cut off.
            filters = filters + InputFilter.LengthFilter(textInput.maximumCharacterCount)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Reads the view's whole current text rather than the Editable argument, so the
                // callback always gets the full value as a String.
                override fun afterTextChanged(p0: Editable?) { saveValueFromTextInput(textInput, text.toString()) }
            })
             // The minimum-length watcher and focus listener are attached only when the input asks
             // for the warning.
             if (textInput.hasMinimumCharacterWarning) {
                 InformationFieldBinder.attachFocusListener(
                     binding.includeFieldInputEditTextLayout,
                     textInput.minimumCharacterCount,
                     textInput.hasMinimumCharacterWarning
                 )

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                    override fun afterTextChanged(p0: Editable?) {
                        checkMinimumNumberOfCharacters(textInput, text.toString())
                    }
                })
            }
        }
    }

    /**
     * Delegating CharSequence to the label lets an entry be used directly with the in operator on
     * a String.
     */
    enum class FieldLabel(private val label: String) : CharSequence by label {
        REASON("motif"),
        EMAIL("mail"),
        PHONE("phone");
    }

    companion object {
        fun create(parent: ViewGroup,
                   saveValueFromTextInput: (input: AdditionalDataInput.TextInput, value: String) -> Unit,
                   checkMinimumNumberOfCharacters: (input: AdditionalDataInput.TextInput, value: String) -> Unit): TextInputViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            // Inflates through view binding without attaching to the parent and passes both
            // callbacks to the new holder.
            return SimpleFieldInputTextBinding.inflate(layoutInflater, parent, false).let {
                TextInputViewHolder(it,
                        saveValueFromTextInput,
                        checkMinimumNumberOfCharacters)
            }
        }
    }
}
