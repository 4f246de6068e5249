package fr.lorveto.checkopposition.infrastructure

/**
 * Screen contract for the opposition init step, limited to loading, error and back navigation.
 */
interface InitCheckOppoView {
    fun showLoading()
    fun showError()
    fun hideLoading()
    fun navigateBack()
}
