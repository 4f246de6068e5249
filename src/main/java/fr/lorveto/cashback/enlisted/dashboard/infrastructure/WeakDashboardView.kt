/*
 * Reaches the real view through a weak reference, so holding this wrapper does not keep the screen
 * alive.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure

import java.lang.ref.WeakReference

class WeakDashboardView : DashboardView {

    private var viewReference: WeakReference<DashboardView>? = null

    /**
     * Calls made before setView, after a null setView, or after the referent is collected do
     * nothing.
     */
    override fun showStatistics(displayModel: CashbackWidgetStatisticsDisplayModel) =
            viewReference?.get()?.showStatistics(displayModel) ?: Unit

    override fun showError() = viewReference?.get()?.showError() ?: Unit

    fun setView(view: WeakReference<DashboardView>?) {
        viewReference = view
    }
}
