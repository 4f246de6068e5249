/*
 * Feeds the transfer account selector list by mapping each AccountListItem subclass to a view
 * type, each view type to a view holder, and binding each holder from the item at its position.
 * Items enter only through addItems, which appends them and redraws every row. Row clicks go from
 * the holders to the single Listener given at construction. That listener receives either an
 * account id with the view to animate from, or a bare Paylib tap.
 */
package net.norvemex.mescomptes.transfer.accountselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountListItem
import net.norvemex.mescomptes.R

class AccountSelectorAdapter(private val listener: Listener) : RecyclerView.Adapter<AccountSelectorViewHolder>() {
    interface Listener {
        fun onPaylibClicked()
        fun onAccountClicked(accountId: String, viewTransition: View)
    }

    enum class ItemType {
        INTERNAL_ACCOUNT, EXTERNAL_ACCOUNT, HEADER, ADD_BENEFICIARY, SEND_BY_PAYLIB
    }

    /**
     * Backing list shared by every callback; the positions RecyclerView hands out index straight
     * into it.
     */
    private val items = ArrayList<AccountListItem>()

    override fun onBindViewHolder(holder: AccountSelectorViewHolder, position: Int) {
        // The casts rely on getItemViewType having picked the holder from the same item subclass.
        // The Paylib row has no data, so its click is wired when the holder is created.
        when (holder) {
            is AccountSelectorViewHolder.InternalAccountViewHolder -> holder.bind(items[position] as AccountListItem.InternalAccountViewModel)
            is AccountSelectorViewHolder.ExternalAccountViewHolder -> holder.bind(items[position] as AccountListItem.ExternalAccountViewModel)
            is AccountSelectorViewHolder.HeaderViewHolder -> holder.bind(items[position] as AccountListItem.HeaderViewModel)
            is AccountSelectorViewHolder.SendByPaylibViewHolder -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the enum ordinal, so an EmptyViewModel becomes SEND_BY_PAYLIB, ordinal
        // 4, and onCreateViewHolder turns 4 back into that entry.
        return when (items[position]) {
            is AccountListItem.InternalAccountViewModel -> ItemType.INTERNAL_ACCOUNT.ordinal
            is AccountListItem.ExternalAccountViewModel -> ItemType.EXTERNAL_ACCOUNT.ordinal
            is AccountListItem.EmptyViewModel -> ItemType.SEND_BY_PAYLIB.ordinal
            is AccountListItem.HeaderViewModel -> ItemType.HEADER.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountSelectorViewHolder =
        when (ItemType.values()[viewType]) {
            ItemType.INTERNAL_ACCOUNT ->
                AccountSelectorViewHolder.InternalAccountViewHolder(parent.inflateLayout(R.layout.item_transfer_account), listener)
            ItemType.EXTERNAL_ACCOUNT ->
                AccountSelectorViewHolder.ExternalAccountViewHolder.create(parent, listener)
            ItemType.HEADER ->
                AccountSelectorViewHolder.HeaderViewHolder(parent.inflateLayout(R.layout.item_transfer_account_header))

            ItemType.SEND_BY_PAYLIB ->
                AccountSelectorViewHolder.SendByPaylibViewHolder(
                    parent.inflateLayout(R.layout.paylib_quick_access),
                    listener
                )
            // No item subclass maps to ADD_BENEFICIARY, so getItemViewType never leads here.
            ItemType.ADD_BENEFICIARY -> throw IllegalStateException("Holder not available for this view type")
        }

    /**
     * Appends to the current items rather than replacing them, then redraws every row.
     */
    fun addItems(accountsSelectorViewModels: List<AccountListItem>) {
        items.addAll(accountsSelectorViewModels)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches item views itself.
     */
    fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)
}
