/*
 * Attaches the family-selection adapter to a RecyclerView and keeps the save button's enabled
 * state in step with the selections. On each checkbox change, applyChecked rebuilds the user list
 * without mutating it. The save button is then enabled only if any family is selected. The new
 * list is stored in the adapter and passed to onChecked. updateUsersWithAccounts loads data and
 * redraws every row.
 */
package fr.lorveto.demat.view.subscription.modifyfamily

import android.content.Context
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

class ModifyFamilyPresenter(
    context: Context,
    private val accountListRecyclerView: RecyclerView,
    private val saveModificationButton: Button,
    onChecked: (List<UserAccountsViewModel>) -> Unit,
) {
    init {
        accountListRecyclerView.layoutManager =
            LinearLayoutManager(context)
        // The callback reads the adapter back from the RecyclerView when it runs, because the
        // lambda is created before the adapter value exists.
        accountListRecyclerView.adapter =
            DematSubscriptionModifyFamilyAccountListAdapter(context, { userName, familyName, isChecked ->
                (accountListRecyclerView.adapter as DematSubscriptionModifyFamilyAccountListAdapter).let { adapter ->
                    val updatedUser: List<UserAccountsViewModel> =
                        adapter.accountList.map { previousViewModel: UserAccountsViewModel ->
                            applyChecked(previousViewModel, userName, familyName, isChecked)
                        }
                    // The button is reset first and turned on only if some family of some user is
                    // selected. For example, unchecking the only selected family leaves it
                    // disabled.
                    saveModificationButton.isEnabled = false

                    updatedUser.forEach { userAccountsViewModel ->
                        if (userAccountsViewModel.familyAccounts.any { familyAccountsViewModel -> familyAccountsViewModel.isSelected }) {
                            saveModificationButton.isEnabled = true
                        }
                    }

                    // No notify call follows, so rows on screen keep the views built earlier; the
                    // touched checkbox already shows its new state.
                    adapter.accountList = updatedUser
                    onChecked(updatedUser)

                }
            })
    }

    /**
     * Users with no families are dropped before display, and then the whole list is redrawn.
     */
    fun updateUsersWithAccounts(usersWithAccounts: List<UserAccountsViewModel>) {
        (accountListRecyclerView.adapter as DematSubscriptionModifyFamilyAccountListAdapter).let { adapter ->
            // don't give empty user
            adapter.accountList = usersWithAccounts.filter { it.familyAccounts.isNotEmpty() }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the same instance for other users and copies only the named family with the new
     * isSelected. Matching is by name, so two families of one user that share a name both change.
     */
    private fun applyChecked(
        previousViewModel: UserAccountsViewModel,
        userName: String,
        familyName: String,
        checkedState: Boolean,
    ) = if (previousViewModel.userName != userName) {
        previousViewModel
    } else {
        previousViewModel.copy(
            familyAccounts = previousViewModel.familyAccounts.map { familyAccountsViewModel ->
                if (familyAccountsViewModel.familyName != familyName) {
                    // do not affect another family
                    familyAccountsViewModel
                } else {
                    familyAccountsViewModel.copy(isSelected = checkedState)
                }
            }
        )
    }

}
