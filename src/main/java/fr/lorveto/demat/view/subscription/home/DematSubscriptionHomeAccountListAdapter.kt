/*
 * Adapter for a RecyclerView with one header row per user. Binding a row inflates one detail block
 * per account family, and one simple line per account inside each block. Nested blocks are rebuilt
 * from scratch on every bind, so recycled rows never keep views from an earlier user. Dividers are
 * hidden after the last user and after the last family.
 */
package fr.lorveto.demat.view.subscription.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.demat.databinding.DematDetailBinding
import fr.lorveto.demat.databinding.DematHeaderBinding
import fr.lorveto.demat.databinding.DematSimpleBinding
import fr.lorveto.demat.shared.viewmodel.AccountViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyAccountsViewModel
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.shared.android.ui.view.fadeIn

internal class DematSubscriptionHomeAccountListAdapter(private val context: Context) : RecyclerView.Adapter<DematSubscriptionHomeAccountListAdapter.UserViewHolder>() {
    /**
     * The binder replaces this list as a whole and then calls notifyDataSetChanged; the adapter
     * does not notify on its own.
     */
    var users: List<UserAccountsViewModel> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = DematHeaderBinding.inflate(from, parent, false)
        return UserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.ownerTitle.text = users[position].userName

        // Clears the views added by the holder's previous binding before adding this user's
        // families.
        holder.accountTypeContainer.removeAllViews()
        createUserViews(users[position].familyAccounts, holder.accountTypeContainer).forEach {
            holder.accountTypeContainer.addView(it.root)
        }

        // Rows are compared by equality, so the divider is hidden for any row whose user equals
        // the last one. The else branch restores the divider on recycled holders.
        if (users.last() == users[position]) {
            holder.accountDivider.visibility = View.GONE
        } else {
            holder.accountDivider.visibility = View.VISIBLE
        }
    }

    fun createAccountViews(accounts: List<AccountViewModel>, viewGroup: ViewGroup): List<DematSimpleBinding> {
        return accounts.map {
            val binding = DematSimpleBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false).apply {
                title.text = it.accountName
                subtitle.text = it.accountNumber
                // accountBarColor is passed as a color resource id and resolved with the adapter's
                // context.
                separator.setBackgroundColor(ContextCompat.getColor(context, it.accountBarColor))
            }
            binding
        }
    }

    fun createUserViews(families: List<FamilyAccountsViewModel>, viewGroup: ViewGroup): List<DematDetailBinding> {
        return families.map { family ->
            DematDetailBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false).apply {
                title.text = family.familyName
                container.removeAllViews()

                createAccountViews(family.accounts, container).forEach {
                    container.addView(it.root)
                    // The status pill is only revealed when the family has accounts
                    when {
                        // This runs once per account, so a family with three accounts fades its
                        // pill in three times.
                        family.isSelected -> subtitle.fadeIn()
                        else -> value.fadeIn()
                    }
                }

                // Detail bindings are freshly inflated each time, so only the last family needs
                // its separator changed.
                if (families.last() == family) {
                    separator.visibility = View.GONE
                }
            }
        }
    }

    class UserViewHolder(binding: DematHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val ownerTitle = binding.title
        val accountTypeContainer = binding.container
        val accountDivider = binding.separator
    }
}
