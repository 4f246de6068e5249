/*
 * Callbacks AggregationProfilePresenter uses for the loader, bank summaries, errors and the empty
 * state.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import fr.lorveto.shared.error.ErrorDisplayModel

interface AggregationProfileView {
    fun hideLoading()

    fun showProfiles(profiles: List<AggregationProfileDisplayModel>)

    fun showError(error: ErrorDisplayModel)

    fun showEmpty()

    fun showLoading()
}
