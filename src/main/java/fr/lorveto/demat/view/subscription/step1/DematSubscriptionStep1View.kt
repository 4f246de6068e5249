/*
 * Links a list of users' account families to an activate button and a conditions checkbox. The
 * init block installs the adapter, and setUsersWithAccounts and applySubscriptionMode later
 * replace its list. When a family is toggled, the list is rebuilt with that one selection changed.
 * The button is then enabled only if some family is selected and the conditions are accepted, and
 * onChecked receives the new list. Ticking the conditions enables the button when any family is
 * selected or the list is empty.
 */
package fr.lorveto.demat.view.subscription.step1

import android.content.Context
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.demat.shared.viewmodel.FamilyViewMode
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

class DematSubscriptionStep1View(
    context: Context,
    private val accountListRecyclerView: RecyclerView,
    private val activateButton: Button,
    private val acceptConditionsCheckBox: CheckBox,
    onChecked: (List<UserAccountsViewModel>) -> Unit
) {

    init {
        accountListRecyclerView.layoutManager = LinearLayoutManager(context)
        // Every later cast to Step1AccountListAdapter depends on this being the adapter set here.
        accountListRecyclerView.adapter = Step1AccountListAdapter(context) { userName, familyName, checked ->
            val adapter = accountListRecyclerView.adapter as Step1AccountListAdapter

            // Only the family matching both userName and familyName changes. For example,
            // unticking family B of user U1 leaves the other users and families as they were.
            val newList: List<UserAccountsViewModel> = adapter.accountList.map { previousViewModel ->
                updateUserAccounts(previousViewModel, userName, familyName, checked)
            }
            // The button is reset first, so it stays disabled when no family remains selected
            // after this toggle.
            activateButton.isEnabled = false

            // si pour aucun compte, l'enregistrement des e relevé est choisi => ne pas activer le bouton
            // si au moins un compte a l'enregistrement des e relevé d'activé => activer le bouton
            newList.forEach { model ->
                if (model.familyAccounts.any { account -> account.isSelected }) {
                    // A selection alone is not enough; the button follows the conditions checkbox.
                    activateButton.isEnabled = acceptConditionsCheckBox.isChecked
                }
            }
            // The new list is stored so later toggles and condition changes read the updated
            // selection.
            adapter.accountList = newList
            onChecked.invoke(newList)
        }

        acceptConditionsCheckBox.setOnCheckedChangeListener { button, checked ->
            onConditionsCheckedChanged(button, checked)
        }
    }

    private fun onConditionsCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // The button stays disabled unless the conditions are ticked and either the list is empty
        // or a family is selected.
        activateButton.isEnabled = false
        if (checked) {

            // With no users at all, accepting the conditions alone enables the button.
            if ((accountListRecyclerView.adapter as Step1AccountListAdapter).accountList.isEmpty()) {
                activateButton.isEnabled = true
            }

            (accountListRecyclerView.adapter as Step1AccountListAdapter).accountList.forEach { model ->
                if (model.familyAccounts.any { account -> account.isSelected }) {
                    activateButton.isEnabled = true
                }
            }
        }
    }

    private fun updateUserAccounts(
        previousViewModel: UserAccountsViewModel,
        userName: String,
        familyName: String,
        checkedState: Boolean
    ): UserAccountsViewModel {
        // Users with a different name are returned as the same instance.
        val userModel = previousViewModel.takeIf { model -> model.userName == userName }
            ?: return previousViewModel

        // Every family of this user whose name equals familyName takes the new state.
        val newFamilyList = userModel.familyAccounts.map { accountFamily ->
            accountFamily.takeIf { it.familyName == familyName }
                ?.copy(isSelected = checkedState) ?: accountFamily
        }
        return userModel.copy(familyAccounts = newFamilyList)
    }

    fun setUsersWithAccounts(usersWithAccounts: List<UserAccountsViewModel>) {
        (accountListRecyclerView.adapter as Step1AccountListAdapter).apply {
            this.accountList = usersWithAccounts
            // The whole list changed, so every row is redrawn.
            this.notifyDataSetChanged()
        }
    }

    /**
     * Every family of every user gets the mode, and selections are kept. Button state is not
     * recomputed here.
     */
    fun applySubscriptionMode(subscriptionMode: FamilyViewMode) {
        val adapter = (accountListRecyclerView.adapter as Step1AccountListAdapter)
        val accounts: List<UserAccountsViewModel> = adapter.accountList.map { previousViewModel ->
            val newFamilyList = previousViewModel.familyAccounts
                .map { familyModel -> familyModel.copy(mode = subscriptionMode) }

            previousViewModel.copy(familyAccounts = newFamilyList)
        }
        adapter.accountList = accounts
        adapter.notifyDataSetChanged()
    }
}
