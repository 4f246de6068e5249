/*
 * Shows a mixed list of search items in a RecyclerView. Each item's class maps to a holder's
 * layout id, which serves as the view type, and onCreateViewHolder maps that id back to a holder
 * built with the matching listener. Binding hands the item to its holder, and the whole list is
 * replaced through updateViewModels.
 */
package fr.lorveto.android.common.demat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.demat.viewholder.DematActionViewHolder
import fr.lorveto.android.common.demat.viewholder.DematAllByDateViewHolder
import fr.lorveto.android.common.demat.viewholder.DematSearchButtonViewHolder
import fr.lorveto.android.common.demat.viewholder.DematSearchResultHeaderViewHolder
import fr.lorveto.android.common.demat.viewholder.DocumentHeaderViewHolder
import fr.lorveto.android.common.demat.viewmodel.DematAllByDateViewModel
import fr.lorveto.android.common.demat.viewmodel.DematSearchButtonViewModel
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem
import fr.lorveto.android.common.demat.viewmodel.DematSearchResultHeaderViewModel

class DematAdapter(
    private val listener: DematAdapter.DocumentClickListener,
    private val searchListener: DematAdapter.SearchListener,
    private val waitingContractOnClickListener: DematAdapter.WaitingContractClickListener
) :
    RecyclerView.Adapter<DocumentHeaderViewHolder>() {

    /**
     * The adapter owns this list and mutates it in place; callers' elements are copied in, and
     * their lists are not kept.
     */
    private var viewModels: MutableList<DematSearchListItem> = arrayListOf()

    override fun getItemCount(): Int {
        return viewModels.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DocumentHeaderViewHolder {
        // View types are layout ids. Any id not matched above, including the search-button id,
        // yields a search-button holder.
        return when (viewType) {
            // Each constructor listener goes only to the holder that uses it; the result-header
            // holder gets none.
            DematAllByDateViewHolder.layoutId -> DematAllByDateViewHolder.create(
                viewGroup,
                listener
            )
            DematSearchResultHeaderViewHolder.layoutId -> DematSearchResultHeaderViewHolder.create(
                viewGroup
            )
            DematActionViewHolder.getLayoutId() -> DematActionViewHolder.create(
                viewGroup, waitingContractOnClickListener
            )
            else -> DematSearchButtonViewHolder.create(viewGroup, searchListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item of any other class throws IllegalArgumentException carrying its toString, so
        // every entry must be one of these three view-model types.
        return when (viewModels[position]) {
            is DematAllByDateViewModel -> DematAllByDateViewHolder.layoutId
            is DematSearchResultHeaderViewModel -> DematSearchResultHeaderViewHolder.layoutId
            is DematSearchButtonViewModel -> DematSearchButtonViewHolder.layoutId
            else -> throw IllegalArgumentException(viewModels[position].toString())
        }
    }

    override fun onBindViewHolder(dematViewHolder: DocumentHeaderViewHolder, i: Int) {
        dematViewHolder.bind(viewModels[i])
    }

    fun updateViewModels(listDematViewModels: List<DematSearchListItem>) {
        // Clearing, adding and then calling notifyDataSetChanged makes RecyclerView rebind every
        // visible row.
        viewModels.clear()
        viewModels.addAll(listDematViewModels)
        notifyDataSetChanged()
    }

    interface DocumentClickListener {
        fun onDocumentClick(id: String, contractName: String)
    }

    interface WaitingContractClickListener {
        fun onWaitingContractClick()
    }

    interface SearchListener {
        fun onSearchClick()
    }
}
