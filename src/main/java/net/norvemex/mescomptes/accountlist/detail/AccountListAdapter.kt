/*
 * Renders the account list as a RecyclerView of mixed cells. Each AccountListCellModel in the
 * submitted list maps to a layout resource id that serves as its view type. That id decides which
 * view holder is created, and binding hands the model at the same position to that holder. Each
 * constructor listener is passed only to the holder that takes it.
 */
package net.norvemex.mescomptes.accountlist.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import fr.lorveto.celebrus.ContentActionListener
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.displaymodel.AccountEmptyStateDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountEmptyStateViewHolder
import net.norvemex.mescomptes.accountlist.displaymodel.AccountItemListener
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListAccountViewHolder
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListAddBankViewHolder
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListAccountDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListBankViewHolder
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListBaseViewHolder
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListCellModel
import net.norvemex.mescomptes.accountlist.displaymodel.AccountListFamilyViewBinder
import net.norvemex.mescomptes.accountlist.displaymodel.BankDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CelebrusBannerViewHolder
import net.norvemex.mescomptes.accountlist.displaymodel.CelebrusDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.EmptyDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.FamilyDisplayModel

class AccountListAdapter(
    private val onClickAccount: AccountListAccountViewHolder.OnAccountClickListener,
    private val onAddBank: AccountListAddBankViewHolder.OnAddBankClickListener,
    private val onClickCelebrusBanner: AccountItemListener,
    private val onCelebrusBannerShownListener: ContentActionListener,
    private val onEmptyStateListener: (AccountEmptyStateDisplayModel) -> Unit
) : ListAdapter<AccountListCellModel, AccountListBaseViewHolder>(
    object : DiffUtil.ItemCallback<AccountListCellModel>() {

        /**
         * Items are matched by full equality, so an item whose fields change counts as a different
         * item. DiffUtil then reports a removal plus an insertion rather than an in-place change.
         * areContentsTheSame only runs for items that are already equal, so it always returns
         * true.
         */
        override fun areItemsTheSame(oldItem: AccountListCellModel, newItem: AccountListCellModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AccountListCellModel, newItem: AccountListCellModel): Boolean {
            return oldItem == newItem
        }
    }
) {

    // viewType is whatever getItemViewType returned, so every layout id produced there needs a
    // branch here; an id with no branch throws IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountListBaseViewHolder {
        return when (viewType) {
            R.layout.cell_account_list_family -> AccountListFamilyViewBinder.create(parent)
            R.layout.cell_account_list_account -> AccountListAccountViewHolder.create(parent, onClickAccount)
            R.layout.cell_account_list_add_bank -> AccountListAddBankViewHolder.create(parent, onAddBank)
            R.layout.cell_account_list_bank -> AccountListBankViewHolder.create(parent)
            R.layout.cell_account_empty_state -> AccountEmptyStateViewHolder.create(parent, onEmptyStateListener)
            R.layout.celebrus_udc_widget -> CelebrusBannerViewHolder.create(parent, onClickCelebrusBanner, onCelebrusBannerShownListener)
            else -> throw IllegalArgumentException()
        }
    }

    // Maps the model's runtime class to the layout id used as view type. For example, a
    // BankDisplayModel at position 3 yields R.layout.cell_account_list_bank, which
    // onCreateViewHolder turns into an AccountListBankViewHolder. An EmptyDisplayModel gets the
    // add-bank cell, and any other subtype throws IllegalArgumentException.
    override fun getItemViewType(position: Int) = when (currentList[position]) {
        is FamilyDisplayModel -> R.layout.cell_account_list_family
        is AccountListAccountDisplayModel -> R.layout.cell_account_list_account
        is EmptyDisplayModel -> R.layout.cell_account_list_add_bank
        is BankDisplayModel -> R.layout.cell_account_list_bank
        is CelebrusDisplayModel -> R.layout.celebrus_udc_widget
        is AccountEmptyStateDisplayModel -> R.layout.cell_account_empty_state
        else -> throw IllegalArgumentException()
    }

    // The holder was created for this position's view type, so bind receives the kind of model
    // that holder was built for.
    override fun onBindViewHolder(holder: AccountListBaseViewHolder, position: Int) = holder.bind(currentList[position])

    override fun getItemCount() = currentList.size

}
