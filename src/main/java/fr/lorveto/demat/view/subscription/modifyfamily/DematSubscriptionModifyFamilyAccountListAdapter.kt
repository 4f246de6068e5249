/*
 * Renders a vertical list of users, each with its families and each family's accounts, and reports
 * family checkbox changes to a callback. onBindViewHolder fills a header row for one user.
 * createFamilyViews builds one check row per family, and createAccountViews builds the account
 * rows inside each family. Rows are rebuilt from scratch on every bind, so no child view state
 * survives recycling. accountList is set from outside, and assigning it does not refresh the
 * screen by itself.
 */
package fr.lorveto.demat.view.subscription.modifyfamily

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
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.shared.android.ui.view.fadeIn
import fr.lorveto.shared.android.ui.view.fadeOut

class DematSubscriptionModifyFamilyAccountListAdapter(
    private val context: Context,
    private val onFamilyChecked: (user: String, family: String, checked: Boolean) -> Unit
) : RecyclerView.Adapter<DematSubscriptionModifyFamilyAccountListAdapter.Step1ViewHolder>() {

    /**
     * Rows read this list directly by position, so replacing it changes nothing on screen until
     * the adapter is notified.
     */
    var accountList: List<UserAccountsViewModel> = emptyList()

    override fun onBindViewHolder(holder: Step1ViewHolder, position: Int) {
        val userName = accountList[position].userName
        holder.ownerTitle.text = userName
        // Cleared first because a recycled holder still holds the family rows of the user it
        // showed before, and addView would otherwise append to them.
        holder.accountTypeContainer.removeAllViews()
        createFamilyViews(
            accounts = accountList[position].familyAccounts,
            viewGroup = holder.accountTypeContainer,
            userName = userName
        ).forEach {
            holder.accountTypeContainer.addView(it)
        }
        // Compares by equality, not position, so an earlier user equal to the last one also hides
        // its divider. Other rows set the divider back to visible, since holders are recycled.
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

    /**
     * Builds one detached row per account (not attached to the parent) and colours its separator
     * with the colour resource id held in accountBarColor.
     */
    private fun createAccountViews(
        accounts: List<AccountViewModel>,
        viewGroup: ViewGroup
    ): List<View> = accounts.map {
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
            // This runs once per account inside the loop, so a family with no accounts never gets
            // isChecked set and its subtitle and value keep their inflated state.
            item.checkBox.fadeIn()
            item.checkBox.isChecked = familyAccountsViewModel.isSelected
            item.subtitle.fadeOut()
            item.value.fadeOut()
        }
        // The separator is only hidden, never set back to visible, because each family row is
        // freshly inflated. The check uses equality, so a family equal to the last one also loses
        // its separator.
        if (accounts.last() == familyAccountsViewModel) {
            item.separator.visibility = View.GONE
        }

        // The listener is attached after isChecked is assigned, so the initial state does not fire
        // the callback. User and family are passed by name, so the receiver has to match rows by
        // name.
        item.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onFamilyChecked(userName, familyAccountsViewModel.familyName, isChecked)
        }
        item.root
    }

    /**
     * Keeps the header's title for the user name, the container that receives the family rows, and
     * the divider hidden on the last user.
     */
    class Step1ViewHolder(binding: DematHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val ownerTitle: TextView = binding.title
        val accountTypeContainer: LinearLayout = binding.container
        val accountDivider: View = binding.separator
    }
}
