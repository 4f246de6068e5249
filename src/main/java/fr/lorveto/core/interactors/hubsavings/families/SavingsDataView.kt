/*
 * Display target for loaded savings data and the aggregation toggle.
 */
package fr.lorveto.core.interactors.hubsavings.families

interface SavingsDataView {
    fun showSavingsData(
        savingsResult: HubSavingsLoader.SavingsResult
    )

    fun showAggregationToggle(visible: Boolean, requested: Boolean)
}
