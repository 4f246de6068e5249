/*
 * Four callbacks, each handing over one controller: a presenter, a fragment, and the phone and
 * tablet view controllers.
 */
package net.norvemex.mescomptes.dashboard

interface DashboardViewBinder
{
    fun onDashboardViewBound(controller: DashboardPresenter2)
    fun onWidgetBound(controller: DashboardFragment)
    fun onPhoneDashboardBound(controller: PhoneDashboardViewController)
    fun onTabletDashboardBound(controller: TabletDashboardViewController)
}
