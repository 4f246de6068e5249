/*
 * Callbacks EmbeddedPresenter drives; showSmsError receives a connection id with an SMS string,
 * and showMessage an Int.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded

interface EmbeddedView {
    fun showSmsError(idConnection: Int, sms: String)
    fun showEmbeddedMode(embeddedMode: EmbeddedModeDisplayModel)
    fun showLoading()
    fun showConnectionFailed()
    fun showMessage(message: Int)
}
