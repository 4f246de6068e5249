package fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure

interface DashboardView {

    fun showLoading()
    fun hideLoading()

    /**
     * Receives the complete list each time; it replaces, rather than adds to, what is shown.
     */
    fun showItems(items: List<DashboardItem>)

}
