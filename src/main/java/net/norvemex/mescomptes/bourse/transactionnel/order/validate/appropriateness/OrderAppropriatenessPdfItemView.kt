/*
 * A ConstraintLayout row that shows one PDF entry by its title and reports clicks to a
 * caller-supplied callback. Each constructor inflates the cell layout into the row. The view-model
 * constructor delegates to the context-only one first, then sets the title and installs the click
 * listener. A click on the row passes the item's id and link to the callback, and the activity
 * opens the PDF from there.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.OrderAppropriatenessPdfItemViewModel

import net.norvemex.mescomptes.databinding.CellBourseAppropriatenessPdfItemViewBinding

internal class OrderAppropriatenessPdfItemView : ConstraintLayout
{
    lateinit var binding: CellBourseAppropriatenessPdfItemViewBinding

    internal constructor(context: Context) : super(context)
    {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context)
    {
        // attachToParent is true, so the inflated cell becomes a child of this layout; binding is
        // lateinit and must be set before any field is read.
        binding = CellBourseAppropriatenessPdfItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    internal constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    {
        inflateBinding(context)
    }

    internal constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)
    {
        inflateBinding(context)
    }

    // Delegating to this(context) guarantees binding is inflated before the title and listener
    // below are set.
    internal constructor(context: Context, viewModel: OrderAppropriatenessPdfItemViewModel, onPdfClicked: (Int, String) -> Unit) : this(context)
    {
        binding.pdfTitleTextView.text = viewModel.title
        // The listener captures this viewModel, so every click reports the same id and link.
        binding.layout.setOnClickListener { onPdfItemClicked(onPdfClicked, viewModel, it) }
    }

    private fun onPdfItemClicked(onPdfClicked: (Int, String) -> Unit, viewModel: OrderAppropriatenessPdfItemViewModel, view: View)
    {
        // The clicked view is not used; only the item's id and link reach the callback.
        onPdfClicked(viewModel.id, viewModel.link)
    }

}
