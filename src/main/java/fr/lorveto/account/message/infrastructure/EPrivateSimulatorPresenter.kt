/*
 * Presenter that passes refresh calls straight to its MessageView's refreshContent.
 */
package fr.lorveto.account.message.infrastructure

class EPrivateSimulatorPresenter(private val view: MessageView) {

    fun refresh() {
        view.refreshContent()
    }
}
