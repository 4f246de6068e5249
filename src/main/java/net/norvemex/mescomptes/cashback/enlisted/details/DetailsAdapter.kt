/*
 * Lists cashback detail items that are either a loading placeholder or a transaction view model.
 * getItemViewType maps each kind to a view type, onCreateViewHolder builds the holder for that
 * type, and onBindViewHolder fills only transaction holders. DiffCallback lets ListAdapter compare
 * a newly submitted list with the current one.
 */
package net.norvemex.mescomptes.cashback.enlisted.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsItem

class DetailsAdapter : ListAdapter<CashbackDetailsItem, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object {
        // types of items that can be displayed in recycler list (loading/transaction)
        private const val VIEW_TYPE_LOADING: Int = 0
        private const val VIEW_TYPE_TRANSACTION_ITEM: Int = 1
    }

    /**
     * The when has no else branch, so a new CashbackDetailsItem subtype stops this from compiling
     * until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is CashbackDetailsItem.LoadingItem -> VIEW_TYPE_LOADING
            is CashbackDetailsItem.CashbackDetailsViewModel -> VIEW_TYPE_TRANSACTION_ITEM
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_LOADING -> CashbackTransactionViewHolder.create(parent)
            VIEW_TYPE_TRANSACTION_ITEM -> CashbackTransactionViewHolder2.create(parent)
            else -> CashbackTransactionViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because view models get type 1, which onCreateViewHolder builds as
        // CashbackTransactionViewHolder2; loading rows are left unbound.
        when (val item = getItem(position)) {
            is CashbackDetailsItem.CashbackDetailsViewModel -> (holder as CashbackTransactionViewHolder2).bind(
                item
            )
            else -> {}
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CashbackDetailsItem>() {

        /**
         * Any two loading items match each other, so a loading row is kept across updates.
         */
        override fun areItemsTheSame(
            oldItem: CashbackDetailsItem,
            newItem: CashbackDetailsItem
        ): Boolean = when (oldItem) {
            is CashbackDetailsItem.LoadingItem -> newItem is CashbackDetailsItem.LoadingItem
            is CashbackDetailsItem.CashbackDetailsViewModel -> oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CashbackDetailsItem,
            newItem: CashbackDetailsItem
        ): Boolean = when (oldItem) {
            is CashbackDetailsItem.LoadingItem -> newItem is CashbackDetailsItem.LoadingItem
            is CashbackDetailsItem.CashbackDetailsViewModel -> oldItem == newItem
        }
    }
}
