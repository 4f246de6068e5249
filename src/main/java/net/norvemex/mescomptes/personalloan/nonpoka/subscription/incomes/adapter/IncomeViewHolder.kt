/*
 * Binds one income field row, which has a title, an info button that opens a dialog with the
 * field's explanation, a hint and an amount input. Edits to the amount are parsed and sent to an
 * AmountChangedListener. Each bind swaps the row's text watcher, so a recycled row reports only
 * for the position it was last bound to. create inflates the row layout without attaching it to
 * the parent.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.incomes.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import fr.lorveto.android.common.checkscan.AmountInputFilter
import fr.lorveto.bourse.transactionnel.order.mask.DecimalInputFilter
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.FieldViewModel
import fr.lorveto.shared.util.parseDecimalOrNull
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalLoanNonPokaFieldBinding

/**
 * Row for one income amount field. bind returns its TextWatcher so the caller can keep or detach
 * it; the holder also removes it again at the start of its next bind.
 */
class IncomeViewHolder(private val binding: PersonalLoanNonPokaFieldBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; after that, the watcher for the position bound last.
     */
    private var currentWatcher: TextWatcher? = null

    fun bind(
        viewModel: FieldViewModel,
        amountChangedListener: AmountChangedListener,
        position: Int
    ): TextWatcher {
        binding.personalLoanNonPokaFieldTitle.text = viewModel.fieldTitle

        binding.personalLoanNonPokaFieldInfo.contentDescription = viewModel.fieldTitle
        binding.personalLoanNonPokaFieldInfo.setOnClickListener { view -> onInfoClick(viewModel, view) }

        binding.personalLoanNonPokaFieldInputLayout.hint = viewModel.fieldPlaceholder

        val userEditText = binding.personalLoanNonPokaFieldInputEditText
        // Filters configured for amounts from 0 to 9,999,999,999 with two digits after the decimal
        // point; += appends them to whatever filters the field already holds.
        userEditText.filters += AmountInputFilter(
            minAmount = 0.0,
            maxAmount = 9_999_999_999.0
        )
        userEditText.filters += DecimalInputFilter(
            digitsAfterZero = 2
        )
        // The old watcher must come off before setText, otherwise writing the default value would
        // fire afterTextChanged and report it under the previous row's position.
        currentWatcher?.let { userEditText.removeTextChangedListener(it) }
        userEditText.setText(viewModel.defaultValue)
        // The last field offers Done on the keyboard and every other field offers Next, so the
        // keyboard action steps through the rows in order.
        userEditText.imeOptions =
            if (viewModel.isLastPosition) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT

        val watcher = AmountTextWatcher(
            amountChangedListener = amountChangedListener,
            position = position,
            editText = userEditText
        )
        userEditText.addTextChangedListener(watcher)
        currentWatcher = watcher

        return watcher
    }

    private fun onInfoClick(viewModel: FieldViewModel, view: View) {
        showInfoDialog(viewModel.fieldTitle, viewModel.fieldInfo)
    }

    fun showInfoDialog(title: String?, information: String?): AlertDialog =
        AlertDialog.Builder(binding.root.context)
            .setTitle(title)
            .setMessage(information)
            .setPositiveButton(R.string.ok, null)
            .show()

    /**
     * Reports after each edit has been applied. Its position is fixed when the row is bound, so it
     * has to be replaced whenever the row is rebound at another position.
     */
    class AmountTextWatcher(
        private val amountChangedListener: AmountChangedListener,
        private val position: Int,
        private val editText: TextInputEditText
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads the whole current text of the field rather than the changed part; if parsing
            // yields null, that null is passed to the listener unchanged.
            val amount = editText.text?.toString()?.parseDecimalOrNull()
            amountChangedListener.onAmountChanged(position, amount)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView adds the row view itself.
         */
        fun create(parent: ViewGroup): IncomeViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = PersonalLoanNonPokaFieldBinding.inflate(inflater, parent, false)
            return IncomeViewHolder(binding)
        }
    }
}
