/*
 * A fee row that inflates its own layout and, when built from a BourseFeesItemViewModel, copies
 * the label, amount and percent texts and the two visibility flags into the bound views. The three
 * standard constructors only inflate. The view-model constructor chains to the one-argument
 * constructor, so `binding` exists before any setter touches it. The percent text collapses with
 * GONE when hidden, while the divider's flag is passed to setVisibilityOr together with INVISIBLE.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesItemViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.databinding.BourseFeesItemBinding

class BourseFeesItemView : ConstraintLayout {

    /**
     * Every constructor assigns this through inflateBinding, so it is set before any setter runs.
     */
    lateinit var binding: BourseFeesItemBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet
    ) : super(context, attributeSet) {
        inflateBinding(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        inflateBinding(context)
    }

    /**
     * The chained this(context) call runs inflateBinding first; without it, the setters below
     * would read an uninitialised binding.
     */
    constructor(
        context: Context,
        viewModel: BourseFeesItemViewModel
    ) : this(context) {
        setLabel(viewModel.labelText)
        setAmount(viewModel.feeValueText)
        setPercent(viewModel.feePercentText)
        setPercentVisibility(viewModel.feePercentVisibility)
        setDividerVisibility(viewModel.dividerIsVisible)
    }

    fun inflateBinding(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout
        // rather than a detached tree.
        binding = BourseFeesItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setLabel(labelText: String) {
        binding.feesLabelTextView.text = labelText
    }

    private fun setAmount(amountText: String) {
        binding.feesAmountTextView.text = amountText
    }

    private fun setPercent(percentText: String) {
        binding.feesPercentTextView.text = percentText
    }

    private fun setPercentVisibility(visibility: Boolean) {
        // GONE removes the percent text from layout, so the row reflows as if it were absent.
        binding.feesPercentTextView.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun setDividerVisibility(visibility: Boolean) {
        binding.dividerView.setVisibilityOr(visibility, View.INVISIBLE)
    }
}
