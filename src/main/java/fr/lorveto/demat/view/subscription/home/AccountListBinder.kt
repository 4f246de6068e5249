/*
 * Sets up a vertical list of users and their accounts on a RecyclerView and swaps its content
 * whenever new data arrives.
 */
package fr.lorveto.demat.view.subscription.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

class AccountListBinder(context: Context, accountListRecyclerView: RecyclerView) {

    private val recyclerView = accountListRecyclerView

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = DematSubscriptionHomeAccountListAdapter(context)
    }

    fun showUsersWithAccounts(usersWithAccounts: List<UserAccountsViewModel>) {
        (recyclerView.adapter as DematSubscriptionHomeAccountListAdapter).apply {
            users = usersWithAccounts
            notifyDataSetChanged()
        }
    }
}
