/*
 * Row view for the cancel-order detail block that inflates a label, value and divider layout into
 * itself. Every constructor inflates that layout first. The view-model constructor then delegates
 * to the context-only one and fills the label, value and divider from a DetailLinearItemViewModel.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.databinding.CellBourseLinearOrderDetailItemBinding

class OrderDetailLinearItemView : ConstraintLayout {
    /**
     * Assigned by inflateLayout, which every constructor calls before the setters read it.
     */
    lateinit var binding: CellBourseLinearOrderDetailItemBinding

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context)
    }

    /**
     * Delegating to this(context) guarantees binding exists before the setters run.
     */
    constructor(context: Context, viewModel: DetailLinearItemViewModel) : this(context) {
        setLabel(viewModel.itemLabel)
        setValue(viewModel.itemValue)
        setDividerVisibility(viewModel.isDividerVisible)
    }

    fun inflateLayout(context: Context) {
        // With attachToRoot true, the inflated views become direct children of this
        // ConstraintLayout.
        binding = CellBourseLinearOrderDetailItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun setDividerVisibility(value: Boolean) {
        // View.INVISIBLE is passed as the alternative, so a hidden divider still keeps its layout
        // space.
        binding.dividerView.setVisibilityOr(value, View.INVISIBLE)
    }

    private fun setLabel(value: String) = binding.itemLabelTextView.setText(value)

    private fun setValue(value: String) = binding.itemValueTextView.setText(value)
}
