/*
 * Supplies account rows to a list widget and lets each row be checked. getView reuses a recycled
 * row or builds a new one, then shows the account at that position. Each row's checked state is
 * read and written through the binding's checked text view, so the list's selection shows on that
 * view.
 */
package net.norvemex.mescomptes.mobileo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lorveto.mobileo.infrastructure.MobileoAccountViewModel
import net.norvemex.mescomptes.databinding.CellviewMobileoAccountBinding

/**
 * Associate selection box to accounts.
 */
internal class ChoiceAdapter(
    val choices: List<MobileoAccountViewModel>
) : BaseAdapter() {
    override fun getView(position: Int, oldView: View?, parent: ViewGroup): View {
        val view = if (oldView == null) {
            val viewBinding = CellviewMobileoAccountBinding.inflate(LayoutInflater.from(parent.context), parent, true)
            ChoiceItemView(viewBinding, parent.context)
        } else {
            // Recycled views are assumed to come from this adapter; any other view type makes this
            // cast throw.
            oldView as ChoiceItemView
        }

        view.bind(choices[position])

        return view
    }

    override fun getItem(position: Int): MobileoAccountViewModel {
        return choices[position]
    }

    override fun getCount(): Int = choices.size

    /**
     * The id is just the position, so ids shift whenever the list order changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class ChoiceItemView(val binding: CellviewMobileoAccountBinding,
                         context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : ConstraintLayout(context, attrs, defStyleAttr), Checkable {
        fun bind(viewModel: MobileoAccountViewModel) {
            binding.accountLabelTextView.text = viewModel.accountTitle
            binding.accountNumberTextView.text = viewModel.accountCode
        }

        // Implementing Checkable lets a choice-mode list mark this row, and every state change
        // goes to the checked text view.
        override fun isChecked(): Boolean {
            return binding.checkedTextView.isChecked
        }

        override fun setChecked(checked: Boolean) {
            binding.checkedTextView.isChecked = checked
        }

        override fun toggle() {
            binding.checkedTextView.toggle()
        }
    }
}
