/*
 * Drives one row of a notification-settings list: a labelled switch plus a lower and an upper
 * amount field, with a loader that replaces the switch while a change is pending. bind fills the
 * row from a ThresholdItem and attaches a ThresholdTextWatcher to each field. Each watcher keeps
 * its field digit-only and space-grouped, then validateAmounts checks the pair and sets the shared
 * valid flag. setOnSettingChanged reads that flag to either emit an updated ThresholdItem or
 * navigate back.
 */
package net.norvemex.mescomptes.profile.notification.family

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PreferenceThresholdBinding
import net.norvemex.mescomptes.family.settings.infrastructure.NotificationSubFamilyItem.ThresholdItem
import net.norvemex.mescomptes.notifications.domain.NotificationCategoryThresholdItem

class NotificationThresholdViewHolder(
    private val binding: PreferenceThresholdBinding,
    val context: Context,
) : RecyclerView.ViewHolder(binding.root), FamilySettingsNotificationListener {

    private lateinit var viewModel: ThresholdItem
    /**
     * Starts false and is set only by validateAmounts, so before any edit has been validated
     * setOnSettingChanged navigates back instead of emitting.
     */
    private var valid = false
    /**
     * One value shared by both fields, so an invalid entry in one field can be replaced by the
     * last accepted amount of the other; while it is still empty, an invalid entry clears the
     * field.
     */
    private var lastValidAmount: String = ""
    /**
     * Kept so a rebind can detach the previous watcher before rewriting the text; otherwise the
     * programmatic setText would run it, and watchers would pile up on a recycled view.
     */
    private var belowWatcher: TextWatcher? = null
    private var aboveWatcher: TextWatcher? = null

    /**
     * Amounts are re-parsed from the fields here rather than taken from the model, so a blank
     * field is sent as a null amount.
     */
    override fun setOnSettingChanged(onThresholdUpdated: (ThresholdItem, Boolean) -> Unit, navigateBack: () -> Unit) {
        if (valid) {
            onThresholdUpdated(
                viewModel.copy(
                    aboveThreshold = NotificationCategoryThresholdItem(
                        viewModel.aboveThreshold.category,
                        getAboveThresholdAmount()
                    ),
                    belowThreshold = NotificationCategoryThresholdItem(
                        viewModel.belowThreshold.category,
                        getBelowThresholdAmount()
                    )
                ),
                true
            )
            // The loader stays until a later bind calls setLoading(false).
            setLoading(true)
        } else {
            navigateBack()
        }
    }

    fun bind(viewModel: ThresholdItem, onSwitchChanged: (ThresholdItem, Boolean) -> Unit) {
        this.viewModel = viewModel

        setLoading(false)

        val fields = listOf(binding.preferenceBelowThresholdAmountEditText, binding.preferenceAboveThresholdAmountEditText)

        fields.forEach { editText ->
            editText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }

        binding.preferenceName.setText(viewModel.categoryLabel)

        // The listener is detached before isChecked is set so that restoring the state of a
        // recycled row does not call onSwitchChanged.
        binding.preferenceSwitch.setOnCheckedChangeListener(null)
        binding.preferenceSwitch.isChecked = viewModel.isActive
        binding.preferenceSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchChanged(viewModel, isChecked)
            setLoading(true)
        }

        binding.preferenceThresholdDescription.visibility =
            if (viewModel.isActive) GONE_VISIBILITY else VISIBLE
        binding.preferenceThresholdLinearLayout.visibility =
            if (viewModel.isActive) VISIBLE else GONE_VISIBILITY

        bindThresholds(viewModel)
    }

    private fun setLoading(loading: Boolean) {
        // The switch and the loader are always shown one at a time.
        binding.preferenceSwitchLoader.visibility = if (loading) VISIBLE else GONE_VISIBILITY
        binding.preferenceSwitch.visibility = if (loading) GONE_VISIBILITY else VISIBLE

        // Clearing focus also keeps showAmountErrors from marking either field, since it only
        // marks the focused one.
        binding.preferenceAboveThresholdAmountEditText.clearFocus()
        binding.preferenceBelowThresholdAmountEditText.clearFocus()
    }


    private fun bindThresholds(viewModel: ThresholdItem) {
        binding.preferenceBelowThresholdAmountEditText.let {
            belowWatcher?.let { w -> it.removeTextChangedListener(w) }
            // Null amounts become an empty field; for example an amount of 1500 is shown as "1
            // 500".
            it.setText(formatWithSpacingInput(viewModel.belowThreshold.amount?.toString().orEmpty()))
            formatWithSpacingInput(it.text.toString())

            binding.euroSymbolThresholdBelow.visibility =
                if (it.text.isNotBlank()) VISIBLE else GONE

            it.addTextChangedListener(
                ThresholdTextWatcher(
                    validateAmounts = this::validateAmounts,
                    formatWithSpacingInput = this::formatWithSpacingInput,
                    euroSymbol = binding.euroSymbolThresholdBelow,
                    editText = it
                ).also { w -> belowWatcher = w }
            )
        }

        binding.preferenceAboveThresholdAmountEditText.let {
            aboveWatcher?.let { w -> it.removeTextChangedListener(w) }
            it.setText(formatWithSpacingInput(viewModel.aboveThreshold.amount?.toString().orEmpty()))

            binding.euroSymbolThresholdAbove.visibility =
                if (it.text.isNotBlank()) VISIBLE else GONE

            it.addTextChangedListener(
                ThresholdTextWatcher(
                    validateAmounts = this::validateAmounts,
                    formatWithSpacingInput = this::formatWithSpacingInput,
                    euroSymbol = binding.euroSymbolThresholdAbove,
                    editText = it
                ).also { w -> aboveWatcher = w }
            )
        }
    }

    inner class ThresholdTextWatcher(
        private val validateAmounts: (Editable?) -> Unit,
        private val formatWithSpacingInput: (String) -> String,
        private val euroSymbol: TextView,
        private val editText: EditText
    ) : TextWatcher {
        // Guards against re-entry when the text is rewritten below
        private var isEditing = false

        /**
         * Typing "12a345" strips to "12345", is rewritten as "12 345", and the cursor is moved to
         * the end.
         */
        override fun afterTextChanged(s: Editable?) {
            // editText.setText below fires this callback again synchronously; the flag makes that
            // nested call return at once.
            if (isEditing) return
            isEditing = true
            val text = s.toString()

            if (text.isNotBlank()) {
                euroSymbol.visibility = VISIBLE
            } else {
                euroSymbol.visibility = View.INVISIBLE
            }

            // Minus signs are stripped here as well, so the field only ever holds digits and
            // spaces.
            val numericText = text.replace(Regex("[^0-9]"), "")
            val formattedText = formatWithSpacingInput(numericText)

            editText.setText(formattedText)
            editText.setSelection(formattedText.length)

            // The guard is cleared before validating, so if filterAmount replaces the text, that
            // replacement passes through this watcher again and is reformatted.
            isEditing = false

            validateAmounts(editText.text)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    /**
     * Only one arrangement is an error: with below 500 and above 200, above is under below. Any
     * field that does not parse, including an empty one, skips the comparison and counts as valid.
     */
    private fun validateAmounts(editable: Editable?) {
        filterAmount(editable)
        val minAmount = getBelowThresholdAmount()
        val maxAmount = getAboveThresholdAmount()

        if (minAmount == null || maxAmount == null) {
            clearErrors()
        } else {
            if (maxAmount < minAmount) {
                showAmountErrors(context)
            } else {
                clearErrors()
            }
        }
    }

    private fun showAmountErrors(context: Context) {
        val amountErrorMessage =
            context.getString(R.string.new_profile_notification_family_settings_notification_error_threshold_amounts)

        // The message appears only under whichever field has focus, so it sits next to the field
        // being edited.
        if (binding.preferenceBelowThresholdAmountEditText.isFocused) {
            binding.preferenceBelowThresholdAmountErrorText.let {
                it.visibility = VISIBLE
                it.text = amountErrorMessage
            }
        }

        if (binding.preferenceAboveThresholdAmountEditText.isFocused) {
            binding.preferenceAboveThresholdAmountErrorText.let {
                it.visibility = VISIBLE
                it.text = amountErrorMessage
            }
        }
        // Existing error texts are not hidden here, so an error shown earlier stays visible until
        // clearErrors runs.
        valid = false
    }

    private fun clearErrors() {
        val fields = listOf(binding.preferenceBelowThresholdAmountErrorText, binding.preferenceAboveThresholdAmountErrorText)

        fields.forEach {
            it.text = ""
            it.visibility = GONE
        }
        valid = true
    }

    // Restores the last accepted amount when the new input doesn't match the allowed pattern
    private fun filterAmount(editable: Editable?) {
        // Spaces are removed before matching, so "123 456" is checked as "123456". The pattern
        // accepts "0", a lone "-", or an optional minus followed by one to six digits with no
        // leading zero. A seventh digit, as in "1234567", fails, and the text is replaced with
        // lastValidAmount.
        editable?.let { e ->
            val currentText = e.toString().filterNot { it.isWhitespace() }

            if (currentText.isNotEmpty()) {
                val regex =
                    Regex("^(0|-|^-?[1-9]\\d{0,5}|[1-9]\\d{0,5})$")

                if (regex.matches(currentText)) {
                    lastValidAmount = currentText
                } else {
                    e.replace(0, e.length, lastValidAmount)
                }
            }
        }
    }

    /**
     * Spaces from formatting are dropped, so "12 345" parses to 12345; text that is not a number,
     * such as a lone "-", gives null.
     */
    private fun getAboveThresholdAmount(): BigDecimal? = binding.preferenceAboveThresholdAmountEditText.text.toString().filterNot { it.isWhitespace() }.toBigDecimalOrNull()

    private fun getBelowThresholdAmount(): BigDecimal? = binding.preferenceBelowThresholdAmountEditText.text.toString().filterNot { it.isWhitespace() }.toBigDecimalOrNull()

    // Inserts a space every three digits, counting from the right
    private fun formatWithSpacingInput(input: String): String {
        val formatted = StringBuilder(input)
        // Inserting from the right keeps the lower indices valid: for "1234567", i is 4 and then
        // 1, giving "1 234 567". Inputs of three characters or fewer, including empty input, are
        // returned unchanged because the range is empty.
        for (i in formatted.length - 3 downTo 1 step 3) {
            formatted.insert(i, ' ')
        }
        return formatted.toString()
    }

    companion object Factory {
        const val GONE_VISIBILITY = GONE

        fun create(parent: ViewGroup): NotificationThresholdViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself.
            val binding =
                PreferenceThresholdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NotificationThresholdViewHolder(binding, parent.context)
        }
    }
}
