package net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.OrderTypeViewModel
import net.norvemex.mescomptes.R

/**
 * Lists order types as tappable cards. The list is swapped in full through setItems, and each
 * bound row takes its label, background and text colour from its view model. A tap on the text
 * sends that label to onClick.
 */
class OrderTypeAdapter(
    private val onClick: (orderType: String?) -> Unit
) : RecyclerView.Adapter<OrderTypeViewHolder>() {

    /**
     * Empty until setItems runs, so the list shows no rows before then.
     */
    private var items: List<OrderTypeViewModel> = listOf()

    override fun onBindViewHolder(holder: OrderTypeViewHolder, position: Int) {
        val typeOrderViewModel = items[position]
        holder.textView.text = typeOrderViewModel.label
        // Rebinding replaces the click listener, so a reused holder never reports the label of a
        // row it showed earlier. The label may be null.
        holder.textView.setOnClickListener { onClick.invoke(typeOrderViewModel.label) }
        holder.cardView.setBackgroundResource(typeOrderViewModel.cardViewDrawable)
        // textViewColor is a colour resource id, turned into a colour value through ContextCompat
        // with the item's context.
        holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.context, typeOrderViewModel.textViewColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTypeViewHolder {
        return OrderTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.simple_place_an_order_order_type, parent, false
            )
        )
    }

    fun setItems(orderTypeViewModels: List<OrderTypeViewModel>) {
        items = orderTypeViewModels
        // Refreshes the whole list at once, because the adapter keeps no record of which entries
        // changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
