/*
 * Feeds a flat list of search result assets to a RecyclerView, one card per asset showing its name
 * and ISIN. The adapter keeps the list and gives the constructor's click callback to every holder
 * it creates, and each holder passes the tapped asset's ISIN to that callback. setItems replaces
 * the whole list.
 */
package net.norvemex.mescomptes.bourse.newmarket.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.NewMarketSearchAssetDisplayModel
import net.norvemex.mescomptes.databinding.NewMarketSearchCardBinding

class ResultsAdapter(
    private val onClick: (codeISIN: String) -> Unit
) : RecyclerView.Adapter<ResultsAdapter.ItemViewHolder>() {

    /**
     * Empty until setItems is first called, so the list starts with no rows.
     */
    private var items: List<NewMarketSearchAssetDisplayModel> = emptyList()

    class ItemViewHolder(
        private val itemBinding: NewMarketSearchCardBinding,
        private val onClick: (codeISIN: String) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: NewMarketSearchAssetDisplayModel) {
            itemBinding.assetName.text = item.instrument.name
            itemBinding.assetCodeIsin.text = item.instrument.isin

            itemBinding.root.setOnClickListener {
                onClick.invoke(item.instrument.isin)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            NewMarketSearchCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(list: List<NewMarketSearchAssetDisplayModel>) {
        items = list
        // Without this the RecyclerView keeps showing the old rows; every row is rebound, with no
        // per-item animations.
        notifyDataSetChanged()
    }
}
