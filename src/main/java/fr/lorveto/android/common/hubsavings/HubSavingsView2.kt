package fr.lorveto.android.common.hubsavings

import java.math.BigDecimal

/**
 * The savings hub's list part: the sections with their total, or the empty state when there is no
 * item (SavingsPresenter's displaySections; ExecutorDivisionView forwards both).
 */
interface HubSavingsView2 {
    fun showEmptyState()

    fun showSections(
        sectionsDisplayModel: List<SavingsDisplayItem>,
        totalSavingsDisplayModel: BigDecimal,
        shouldEnableSectionCollapse: Boolean
    )
}
