/*
 * Lets a caller rerun the dashboard load; each refresh repeats the interactor's whole
 * check-then-fetch path.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure

import fr.lorveto.cashback.enlisted.dashboard.interactor.DashboardInteractor

class DashboardRefreshDelegate(private val interactor: DashboardInteractor) {

    fun refresh() = interactor.execute()
}
