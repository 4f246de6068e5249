/*
 * A ConstraintLayout row that shows one label and one value, with a divider under a visibility
 * flag. Its layout is inflated from BourseLinearDetailItemBinding into the view itself. Every
 * constructor inflates first. The view-model constructor delegates to the context-only one, so the
 * binding exists before the label, value and divider are applied.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure.DetailLinearItemViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import net.norvemex.mescomptes.databinding.BourseLinearDetailItemBinding

class DetailLinearItemView : ConstraintLayout {
    private lateinit var binding: BourseLinearDetailItemBinding

    /**
     * Label, value and divider are set only here; views built from XML attributes keep whatever
     * the layout defines.
     */
    constructor(context: Context, viewModel: DetailLinearItemViewModel) : this(context) {
        setLabel(viewModel.itemLabel)
        setValue(viewModel.itemValue)
        setDividerVisibility(viewModel.isDividerVisible)
    }

    constructor(context: Context) : super(context) {
        this.inflate(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.inflate(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet,
            defStyle) {
        this.inflate(context)
    }

    private fun inflate(context: Context) {
        // attachToRoot is true, so the inflated children are added directly under this
        // ConstraintLayout.
        binding = BourseLinearDetailItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setLabel(label: String) {
        binding.itemLabelTextView.text = label
    }

    private fun setValue(value: String) {
        binding.itemValueTextView.text = value
    }

    private fun setDividerVisibility(isVisible: Boolean) {
        // INVISIBLE, unlike GONE, keeps the divider's space in the layout, so a hidden divider
        // does not change the row height.
        binding.dividerView.setVisibilityOr(isVisible, View.INVISIBLE)
    }
}
