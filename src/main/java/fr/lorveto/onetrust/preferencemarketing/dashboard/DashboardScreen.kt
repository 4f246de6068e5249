/*
 * Holds the dashboard view and returns that same instance from provideView.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard

import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardView

class DashboardScreen(
    private val view: DashboardView
) {
    fun provideView(): DashboardView = view
}
