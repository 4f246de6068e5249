/*
 * Shows catalog items in a RecyclerView, with one card per item. Each card is created through
 * CatalogViewHolder.from and filled by bind using the adapter's context. Tapping a card passes its
 * item to onClick.
 */
package net.norvemex.mescomptes.personalloan.catalog.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.personalloan.catalog.infrastructure.CatalogItem

class CatalogListAdapter(
    private val context: Context,
    private val onClick: (CatalogItem) -> Unit
) : RecyclerView.Adapter<CatalogViewHolder>() {
    private val items = mutableListOf<CatalogItem>()

    /**
     * Appends the given items after any already held, then redraws every row, because no range is
     * reported.
     */
    fun setItems(list: List<CatalogItem>) {
        items.addAll(list)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        return CatalogViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, context)
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            onClick(item)
        }
    }

}
