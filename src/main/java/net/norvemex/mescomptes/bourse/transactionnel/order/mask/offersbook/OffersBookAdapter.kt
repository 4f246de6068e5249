/*
 * Binds a list of offer view models to rows, one row per offer, each showing number, quantity and
 * price over a background color taken from the model. setItems replaces the whole list and redraws
 * every row.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookViewModel
import net.norvemex.mescomptes.R

class OffersBookAdapter(private val context: Context) : RecyclerView.Adapter<OffersBookViewHolder>() {
  /**
   * Starts empty, so the list shows no rows until setItems is called.
   */
  private var items = emptyList<BetterOffersBookViewModel>()

  override fun onBindViewHolder(holder: OffersBookViewHolder, position: Int) {
    val offer = items[position]

    // constraintLayoutColor is a color resource id, which ContextCompat turns into a color value
    // for this context.
    holder.constraintLayout.setBackgroundColor(ContextCompat.getColor(context, offer.constraintLayoutColor))
    holder.numberValueTextView.text = offer.number
    holder.quantityValueTextView.text = offer.quantity
    holder.priceValueTextView.text = offer.price
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersBookViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.simple_place_an_order_offers_book, parent, false)
    return OffersBookViewHolder(view)
  }

  fun setItems(offersBookViewModels: List<BetterOffersBookViewModel>) {
    items = offersBookViewModels
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }
}
