/*
 * Lists documents grouped under date headers. Each item's class maps to a holder's layout id, used
 * as the view type, and that id maps back to either a date-header holder or a document holder
 * wired to the shared DematAdapter.DocumentClickListener.
 */
package fr.lorveto.android.common.demat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.demat.viewholder.DocumentDateHeaderViewHolder
import fr.lorveto.android.common.demat.viewholder.DocumentItemViewHolder
import fr.lorveto.android.common.demat.viewholder.DocumentViewHolder
import fr.lorveto.android.common.demat.viewmodel.DematListItem
import fr.lorveto.android.common.demat.viewmodel.DocumentDateHeaderViewModel
import fr.lorveto.android.common.demat.viewmodel.DocumentViewModel

class DocumentAdapter(
    private val listener: DematAdapter.DocumentClickListener
) : RecyclerView.Adapter<DocumentItemViewHolder>() {

    private var viewModels: MutableList<DematListItem> = arrayListOf()

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DocumentItemViewHolder {
        // Any view type other than the date-header id builds a document holder.
        return when (viewType) {
            DocumentDateHeaderViewHolder.layoutId -> DocumentDateHeaderViewHolder.create(viewGroup)
            else -> DocumentViewHolder.create(viewGroup, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items that are neither a header nor a document throw IllegalArgumentException with their
        // toString.
        return when (viewModels[position]) {
            is DocumentDateHeaderViewModel -> DocumentDateHeaderViewHolder.layoutId
            is DocumentViewModel -> DocumentViewHolder.layoutId
            else -> throw IllegalArgumentException(viewModels[position].toString())
        }
    }

    override fun onBindViewHolder(dematViewHolder: DocumentItemViewHolder, i: Int) {
        dematViewHolder.bind(viewModels[i])
    }

    fun updateViewModels(listDematViewModels: List<DematListItem>) {
        // Each update replaces the list in place and rebinds every row.
        viewModels.clear()
        viewModels.addAll(listDematViewModels)
        notifyDataSetChanged()
    }
}
