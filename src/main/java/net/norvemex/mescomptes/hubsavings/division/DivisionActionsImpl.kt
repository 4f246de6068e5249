/*
 * Forwards each division action to a DivisionSavingsController. Every call except selectAccount
 * first converts the integer id into a SavingsType through SavingsType.fromId, and selectAccount
 * passes the account id unchanged.
 */
package net.norvemex.mescomptes.hubsavings.division

import fr.lorveto.core.interactors.hubsavings.division.DivisionSavingsController
import fr.lorveto.core.interactors.hubsavings.division.SavingsType

class DivisionActionsImpl(private val aggregate: DivisionSavingsController) : DivisionActions {

    override fun setDivisionChecked(checked: Boolean, id: Int) {
        val type = SavingsType.fromId(id)
        if (checked) {
            aggregate.enableAggregationAndRefresh(type)
        } else {
            aggregate.disableAggregationAndRefresh(type)
        }
    }

    override fun openDivision(id: Int) {
        aggregate.selectAllAccountOwners(SavingsType.fromId(id))
    }

    /**
     * Removing a division maps to the controller's primary sort, and hiding a division maps to its
     * secondary sort.
     */
    override fun removeDivision(id: Int) {
        aggregate.applyPrimarySort(SavingsType.fromId(id))
    }

    override fun setOwnerName(id: Int, ownerName: String) {
        aggregate.selectAccountOwner(ownerName, SavingsType.fromId(id))
    }

    override fun selectAccount(accountId: String) {
        aggregate.openAccountDetail(accountId)
    }

    override fun hideDivision(id: Int) {
        aggregate.applySecondarySort(SavingsType.fromId(id))
    }

    /**
     * Showing a division selects the default account owner for that type.
     */
    override fun showDivision(id: Int) {
        aggregate.selectDefaultAccountOwner(SavingsType.fromId(id))
    }
}
