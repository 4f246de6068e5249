/*
 * Receives the error states and the finished list of dashboard rows.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

interface DashboardView {

    fun displayTechnicalError()
    fun displayError()

    fun displayContentType(viewModels: List<DashboardItem>)

}
