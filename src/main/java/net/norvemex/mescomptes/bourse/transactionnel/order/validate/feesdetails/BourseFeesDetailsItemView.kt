/*
 * Renders one fee row, made of a label, an amount, an optional percent and a divider, by inflating
 * BourseFeesItemBinding into itself. Every constructor inflates first, so binding is set before
 * any property setter touches it. The view-model constructor delegates to the one-argument
 * constructor and only then copies the model's texts and flags into private write-only properties.
 * Those properties exist only to push values into the bound views, and reading any of them throws
 * UnsupportedOperationException.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.lorveto.bourse.transactionnel.order.validate.common.BourseFeesItemViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.BourseFeesItemBinding

class BourseFeesDetailsItemView : ConstraintLayout {

    /**
     * Assigned by inflate in every constructor; each private setter reads it, so none may run
     * before inflation.
     */
    lateinit var binding: BourseFeesItemBinding

    constructor(context: Context) : super(context) {
        inflate(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        inflate(context)
    }

    /**
     * Delegating to this(context) guarantees inflation has happened before the five assignments
     * below reach binding.
     */
    constructor(context: Context, viewModel: BourseFeesItemViewModel) : this(context) {
        label = viewModel.labelText
        amount = viewModel.feeValueText
        percent = viewModel.feePercentText
        percentVisibility = viewModel.feePercentVisibility
        dividerVisibility = viewModel.dividerIsVisible
    }

    private var label: String
        get() = throw UnsupportedOperationException("Write-only property")
        set(value) {
            // Besides setting the text, every assignment forces the label colour to R.color.black.
            binding.feesLabelTextView.text = value
            binding.feesLabelTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.black
                )
            )
        }

    private var percentVisibility: Boolean
        get() = throw UnsupportedOperationException("Write-only property")
        set(value) {
            binding.feesPercentTextView.isVisible = value
        }

    fun inflate(context: Context) {
        // Passing true for attachToParent adds the inflated layout as a child of this
        // ConstraintLayout.
        binding = BourseFeesItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var amount: String
        get() = throw UnsupportedOperationException("Write-only property")
        set(value) {
            binding.feesAmountTextView.text = value
        }

    private var dividerVisibility: Boolean
        get() = throw UnsupportedOperationException("Write-only property")
        set(value) = binding.dividerView.setVisibilityOr(value, View.INVISIBLE)

    private var percent: String
        get() = throw UnsupportedOperationException("Write-only property")
        set(value) {
            binding.feesPercentTextView.text = value
        }
}
