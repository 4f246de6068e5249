/*
 * A ConstraintLayout row that shows one appropriateness info item with a title and a message. Each
 * constructor inflates the cell layout into the row. The view-model constructor first delegates to
 * the context-only one, then fills the texts and hides the row's container when the item is not
 * visible.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.OrderAppropriatenessInfoItemViewModel
import fr.lorveto.shared.android.ui.view.setVisibilityOr

import net.norvemex.mescomptes.databinding.CellBourseAppropriatenessInfoItemBinding

internal class OrderAppropriatenessInfoItemView : ConstraintLayout
{
    lateinit var binding: CellBourseAppropriatenessInfoItemBinding

    internal constructor(context: Context) : super(context)
    {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context)
    {
        // attachToParent is true, so the inflated cell becomes a child of this layout; binding
        // stays unset until this runs.
        binding = CellBourseAppropriatenessInfoItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    internal constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    {
        inflateBinding(context)
    }

    internal constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)
    {
        inflateBinding(context)
    }

    // this(context) inflates first, so binding exists before the fields below are set.
    internal constructor(context: Context, viewModel: OrderAppropriatenessInfoItemViewModel) : this(context)
    {
        binding.titleTextView.text = viewModel.title
        binding.messageTextView.text = viewModel.message
        // When isVisible is false the container is GONE, so the row takes no space but stays in
        // the parent.
        binding.containerLayout.setVisibilityOr(viewModel.isVisible, View.GONE)
    }
}
