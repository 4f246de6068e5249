/*
 * Shows the eligible cards in a RecyclerView: every row's view holder gets the same click
 * listener, which receives that row's view model.
 */
package net.norvemex.mescomptes.optiontravel.init

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.option_travel.init.infrastructure.OptionTravelCardViewModel

class OptionTravelCardAdapter(
    private val chooseCardListener: (OptionTravelCardViewModel) -> Unit
) : RecyclerView.Adapter<OptionTravelCardViewHolder>() {

    var items: List<OptionTravelCardViewModel> = emptyList()
    /**
     * Replaces the whole list and redraws every row, so an unchanged list still rebinds all rows.
     */
    fun submitItems(items: List<OptionTravelCardViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        OptionTravelCardViewHolder.create(parent, chooseCardListener)

    override fun onBindViewHolder(viewHolder: OptionTravelCardViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }
}
