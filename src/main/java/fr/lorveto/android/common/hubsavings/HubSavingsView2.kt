package fr.lorveto.android.common.hubsavings

import java.math.BigDecimal

/**
 * The savings hub screen's list states, the part of SavingsHubView that its other parents (error and owner
 * listeners) do not declare: the empty (or failed) state and the sections with their total.
 * (Declared nowhere; its two members are the ones left over in the screen's executor decorator, ExecutorDivisionView.)
 */
interface HubSavingsView2 {
    fun showEmptyState()

    fun showSections(savingsList: List<SavingsDisplayItem>, total: BigDecimal, hasAccounts: Boolean)
}
