/*
 * Adapts a fixed list of order view models to RecyclerView rows. Each row is inflated from its
 * binding and filled by OrderViewHolder. It gets two callbacks: cancel passes the order's
 * reference and reference type, and a row tap passes the whole view model.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrderViewModel
import net.norvemex.mescomptes.databinding.CellviewPortfolioOrderBinding

class OrderListAdapter(
    val viewModels: List<OrderViewModel>,
    val cancelClickListener: (String, String) -> Unit,
    val orderClickListener: (OrderViewModel) -> Unit
) : RecyclerView.Adapter<OrderViewHolder>() {

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // Both lambdas capture the position given to this bind and read viewModels[position] again
        // when tapped.
        holder.bind(viewModels[position]) {
            cancelClickListener(viewModels[position].orderReference, viewModels[position].orderReferenceType)
        }

        holder.itemView.setOnClickListener {
            orderClickListener(viewModels[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding =
            CellviewPortfolioOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return OrderViewHolder(binding)
    }

    override fun getItemCount(): Int = viewModels.size
}
