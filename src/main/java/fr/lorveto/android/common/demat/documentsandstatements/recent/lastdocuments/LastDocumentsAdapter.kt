/*
 * Shows a flat list of recent-document items in a RecyclerView, each row bound by a
 * DematAllByDateViewHolder that passes clicks to the given listener.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.lastdocuments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.demat.DematAdapter
import fr.lorveto.android.common.demat.viewholder.DematAllByDateViewHolder
import fr.lorveto.android.common.demat.viewholder.DocumentHeaderViewHolder
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem

internal class LastDocumentsAdapter(val listener: DematAdapter.DocumentClickListener) :
    RecyclerView.Adapter<DocumentHeaderViewHolder>() {

    /**
     * Starts empty and is refilled only through updateItems.
     */
    private var items: MutableList<DematSearchListItem>

    init {
        this.items = mutableListOf()
    }

    fun updateItems(listDematViewModels: List<DematSearchListItem>) {
        // The list is replaced rather than merged, and notifyDataSetChanged then rebinds every
        // visible row; an empty input leaves zero rows.
        items.clear()
        items.addAll(listDematViewModels)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(dematViewHolder: DocumentHeaderViewHolder, position: Int) =
        dematViewHolder.bind(items[position])

    /**
     * viewType is ignored, so every row gets the same holder type.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DocumentHeaderViewHolder =
        DematAllByDateViewHolder.create(viewGroup, listener)

    override fun getItemCount(): Int = items.size

}
