package fr.lorveto.android.common.hubsavings.families

import fr.lorveto.android.common.hubsavings.HubSavingsListener

/**
 * Family view listener only concerned with family presenter-level logic.
 */
interface FamilyView : HubSavingsListener {

    /**
     * Set if the savings is aggregated or not.
     */
    fun setAggregation(enabled: Boolean)

    /**
     * Refresh the savings data.
     */
    fun refresh()

    /**
     * Select an owner to filter the account data on.
     */
    fun selectOwner(selectedAccountOwnerName: String)
}
