/*
 * Forwards each FamilyView call to one selection method on SavingsFamiliesInteractor and keeps no
 * state of its own. The boolean passed to setAggregation picks between the aggregated and the
 * non-aggregated selection.
 */
package fr.lorveto.android.common.hubsavings.families

import fr.lorveto.core.interactors.hubsavings.families.SavingsFamiliesInteractor

/**
 * Presenter delegate for the families view.
 */
class FamilyPresenter(
    private val aggregate: SavingsFamiliesInteractor
) : FamilyView {
    override fun setAggregation(enabled: Boolean) {
        if (enabled) aggregate.selectAggregated()
        else aggregate.selectNonAggregated()
    }

    override fun refresh() {
        aggregate.selectAllOwners()
    }

    override fun selectOwner(selectedAccountOwnerName: String) {
        aggregate.selectAccountOwner(selectedAccountOwnerName)
    }

    /**
     * onChanged selects the default owner, whereas refresh selects all owners.
     */
    override fun onChanged() {
        aggregate.selectDefaultOwner()
    }
}
