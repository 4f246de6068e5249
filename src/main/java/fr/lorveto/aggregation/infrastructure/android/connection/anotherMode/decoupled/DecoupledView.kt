/*
 * Display callbacks for DecoupledPresenter; only showErrorMessage receives a connection id.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled

interface DecoupledView {
    fun showErrorMessage(idConnection: Int)
    fun showSuccessMessage()
    fun showLoading()
    fun showConnectionFailed()
}
