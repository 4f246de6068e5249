/*
 * Shows the same user, family and account layout as the modify-family adapter, plus a second
 * display mode per family. In DEFAULT mode a family shows its checkbox with its selection. In any
 * other mode the checkbox fades out, and the subtitle or the value fades in depending on
 * isSelected. Checkbox changes go to onFamilyChecked as user and family names. accountList is
 * supplied from outside, and the adapter must be notified after it changes.
 */
package fr.lorveto.demat.view.subscription.step1

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.demat.databinding.DematCheckBinding
import fr.lorveto.demat.databinding.DematHeaderBinding
import fr.lorveto.demat.databinding.DematSimpleBinding
import fr.lorveto.demat.shared.viewmodel.AccountViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyAccountsViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyViewMode
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.shared.android.ui.view.fadeIn
import fr.lorveto.shared.android.ui.view.fadeOut

class Step1AccountListAdapter(
    private val context: Context,
    private val onFamilyChecked: (user: String, family: String, checked: Boolean) -> Unit
) : RecyclerView.Adapter<Step1AccountListAdapter.Step1ViewHolder>() {

    var accountList: List<UserAccountsViewModel> = emptyList()

    override fun onBindViewHolder(holder: Step1ViewHolder, position: Int) {
        val userName = accountList[position].userName
        holder.ownerTitle.text = userName
        // Needed because holders are recycled; without it, the previous user's family rows would
        // stay in the container.
        holder.accountTypeContainer.removeAllViews()
        createFamilyViews(
            accounts = accountList[position].familyAccounts,
            viewGroup = holder.accountTypeContainer,
            userName = userName
        ).forEach {
            holder.accountTypeContainer.addView(it)
        }
        // Equality, not index, decides the last row. The divider is restored to VISIBLE on
        // rebind.
        if (accountList.last() == accountList[position]) {
            holder.accountDivider.visibility = View.GONE
        } else {
            holder.accountDivider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = accountList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Step1ViewHolder {
        return Step1ViewHolder(
            DematHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun createAccountViews(
        accounts: List<AccountViewModel>,
        viewGroup: ViewGroup
    ): List<View> = accounts.map {
        // Inflated against the family's container only for layout params, since the caller adds
        // the row itself.
        val item = DematSimpleBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        item.title.text = it.accountName
        item.subtitle.text = it.accountNumber
        item.separator.setBackgroundColor(ContextCompat.getColor(context, it.accountBarColor))
        item.root
    }

    private fun createFamilyViews(
        accounts: List<FamilyAccountsViewModel>,
        viewGroup: ViewGroup,
        userName: String
    ): List<View> = accounts.map { familyAccountsViewModel ->
        val item = DematCheckBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        item.checkBox.visibility = if (familyAccountsViewModel.isCheckBoxVisible) View.VISIBLE else View.GONE
        item.title.text = familyAccountsViewModel.familyName
        item.container.removeAllViews()
        createAccountViews(
            accounts = familyAccountsViewModel.accounts,
            viewGroup = item.container
        ).forEach {
            item.container.addView(it)
            // This runs inside the per-account loop, so it repeats for each account and is skipped
            // for a family with no accounts. For example, in a non-DEFAULT mode, isSelected true
            // fades in the subtitle and false fades in the value.
            if (familyAccountsViewModel.mode == FamilyViewMode.DEFAULT) {
                item.checkBox.fadeIn()
                item.checkBox.isChecked = familyAccountsViewModel.isSelected
                item.subtitle.fadeOut()
                item.value.fadeOut()
            } else {
                item.checkBox.fadeOut()
                if (familyAccountsViewModel.isSelected) item.subtitle.fadeIn() else item.value.fadeIn()
            }
        }
        // Rows are inflated fresh on each bind, so the separator only needs hiding. The check uses
        // equality, so an equal earlier family also loses its separator.
        if (accounts.last() == familyAccountsViewModel) {
            item.separator.visibility = View.GONE
        }

        // The listener is installed after isChecked is set, so the initial state does not trigger
        // the callback. In non-DEFAULT modes, the faded-out checkbox still carries this listener.
        item.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onFamilyChecked(userName, familyAccountsViewModel.familyName, isChecked)
        }
        item.root
    }

    /**
     * Keeps the header's user title, the container for family rows, and the divider hidden on the
     * last user.
     */
    class Step1ViewHolder(binding: DematHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val ownerTitle: TextView = binding.title
        val accountTypeContainer: LinearLayout = binding.container
        val accountDivider: View = binding.separator
    }
}
