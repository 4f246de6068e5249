/*
 * Profile presenter entry points, implemented by AggregationProfilePresenter and wrapped by the
 * module.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

interface AggregationProfilePresenterContract {
    fun refresh()

    fun load()
}
