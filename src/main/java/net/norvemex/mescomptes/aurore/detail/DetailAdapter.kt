/*
 * Backs a RecyclerView that shows a contract detail list. Each DisplayItem subtype maps to a view
 * type, the view type picks which holder class to inflate, and binding is handed to that holder.
 * The CTA callback passed in is shared by the item holders and the CTA holders.
 */
package net.norvemex.mescomptes.aurore.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aurore.contractdetail.infrastructure.CtaModel
import fr.lorveto.aurore.contractdetail.infrastructure.DisplayItem

class DetailAdapter(private val onCtaClicked: (CtaModel) -> Unit) : RecyclerView.Adapter<DetailViewHolder>() {
    private var items: List<DisplayItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> TextViewHolder.create(parent)
            VIEW_TYPE_ITEM -> ProtectLifeViewHolder.create(parent, onCtaClicked)
            VIEW_TYPE_CTA -> CtaViewHolder.create(parent, onCtaClicked)
            else -> throw IllegalStateException("Unrecognized view type $viewType")
        }
    }

    /**
     * Replaces the whole list and redraws every row, since no diff is computed.
     */
    fun setItems(value: List<DisplayItem>) {
        this.items = value
        notifyDataSetChanged()
    }

    /**
     * The when has no else branch, so a new DisplayItem subtype fails to compile here.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is DisplayItem.Header -> VIEW_TYPE_HEADER
        is DisplayItem.Item -> VIEW_TYPE_ITEM
        is DisplayItem.Cta -> VIEW_TYPE_CTA
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_CTA = 2
    }
}
