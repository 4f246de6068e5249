/*
 * Fills one order row from an OrderViewModel. Text fields are copied as given, and the status
 * label and its leading icon are coloured from the model's status colour. The cancel block is
 * shown or hidden with animation according to isCancellable, and a tap on it calls back to the
 * adapter's lambda.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.order

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderViewModel
import fr.lorveto.shared.android.ui.view.setVisibleAnimated
import net.norvemex.mescomptes.databinding.CellviewPortfolioOrderBinding

class OrderViewHolder(val binding: CellviewPortfolioOrderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(order: OrderViewModel, cancelClickListener: () -> Unit) {
        binding.nameOrderTextView.text = order.name
        binding.ibanTextView.text = order.isin
        binding.orderDateValueTextView.text = order.date
        bindStatus(order, binding.orderStatusTextView)
        binding.orderQuantityTextView.text = order.quantity
        binding.orderNatureLabelTextView.text = order.nature
        binding.cancelLinearLayout.setVisibleAnimated(order.isCancellable)
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // order's cancel action.
        binding.cancelTextView.setOnClickListener {
            cancelClickListener()
        }
    }

    private fun bindStatus(order: OrderViewModel, view: TextView) {
        val context = view.context

        view.text = order.statusLabel
        view.setTextColor(ContextCompat.getColor(context, order.statusColor))
        // Index 0 is the left drawable, and null skips tinting. mutate() gives this view its own
        // drawable state, so the filter does not recolour other views sharing the resource. SRC_IN
        // keeps the icon's shape and replaces its colour.
        view.compoundDrawables[0]?.mutate()?.let { drawable ->
            drawable.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, order.statusColor),
                    PorterDuff.Mode.SRC_IN
                )
            drawable.mutate()
        }
    }
}
