package fr.lorveto.android.common.hubsavings.families

import android.content.res.Resources

import fr.lorveto.android.common.R
import fr.lorveto.android.common.accountlist.OwnerNameFormatter as AccountOwnerFormatter
import fr.lorveto.android.common.hubsavings.SavingsHubView
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerPresenter
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector
import fr.lorveto.shared.entity.account.AccountOwner

/**
 * Converts owner filter states into selector and selected-owner calls on the view.
 */
class AccountOwnerSelectorPresenter(
    private val view: SavingsHubView,
    private val ownerPresenter: AccountOwnerFormatter,
    private val resources: Resources
) : AccountOwnerPresenter {

    override fun showOwnerSelection(filter: AccountOwnerSelector.AccountOwnerState) {
        when (filter) {
            is AccountOwnerSelector.AccountOwnerState.FilteredOnAccountOwner -> {
                displayOwners(filter.accountOwners, filter.accountOwner)
            }
            is AccountOwnerSelector.AccountOwnerState.UnfilteredOnAccountOwner -> {
                // In the all-owners state the list is redrawn on its leading "all owners" entry.
                displayOwners(filter.accountOwners)
            }
            // Empty and Disabled leave the view exactly as it is.
            AccountOwnerSelector.AccountOwnerState.OwnerNotFound -> Unit
            AccountOwnerSelector.AccountOwnerState.SessionError -> Unit
        }
    }

    /**
     * Position of [owner] in the selector, shifted by one for the leading "all owners" entry; 0 when absent.
     */
    private fun List<AccountOwner>.selectorPositionOf(owner: AccountOwner): Int =
        indexOfFirst { it.id == owner.id } + 1

    /**
     * Show the owner selector, only when there is more than one owner to choose from.
     */
    private fun displayOwners(owners: List<AccountOwner>, selectedOwner: AccountOwner? = null) {
        // A single owner shows no selector; the isNotEmpty check is already implied by size > 1.
        if (owners.isNotEmpty() && owners.size > 1) {
            // No selected owner means the leading "all owners" entry, at position 0.
            val position = if (selectedOwner != null) owners.selectorPositionOf(selectedOwner) else 0
            view.showOwnerSelection(owners.toSelectorLabels(), position)
        }
    }

    /**
     * The first label is "all owners", which is why owner positions are shifted by one.
     */
    private fun List<AccountOwner>.toSelectorLabels(): Array<String> =
        (listOf(resources.getString(R.string.all_owners)) + map { ownerPresenter.formatFullName(it) }).toTypedArray()
}
