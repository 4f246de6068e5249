package net.norvemex.mescomptes.bourse.transactionnel.order.mask.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.ValidityViewModel
import net.norvemex.mescomptes.R

/**
 * Presents validity choices as tappable cards. setItems swaps in a new list and triggers a full
 * refresh. Each row is coloured from its view model, and tapping its text passes the row's label
 * back to the caller through onClick.
 */
class ValidityAdapter(
    private val onClick: (validity: String?) -> Unit
) : RecyclerView.Adapter<ValidityViewHolder>() {

    /**
     * Holds no entries until setItems is called, so nothing is drawn before then.
     */
    private var items: List<ValidityViewModel> = listOf()

    override fun onBindViewHolder(holder: ValidityViewHolder, position: Int) {
        val validityViewModel = items[position]
        holder.textView.text = validityViewModel.label
        // Because the listener is set again on each bind, recycled rows always report their
        // current label, which can be null.
        holder.textView.setOnClickListener { onClick.invoke(validityViewModel.label) }
        holder.cardView.setBackgroundResource(validityViewModel.cardViewDrawable)
        // The colour comes from a resource id resolved with the row's context, so it follows that
        // context's resources.
        holder.textView.setTextColor(ContextCompat.getColor(holder.itemView.context, validityViewModel.textViewColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValidityViewHolder {
        return ValidityViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.simple_place_an_order_validity, parent, false
            )
        )
    }

    fun setItems(validityViewModels: List<ValidityViewModel>) {
        items = validityViewModels
        // Tells RecyclerView that any row may have changed, since the new list is not compared
        // with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
