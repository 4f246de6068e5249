/*
 * Presenter that forwards each navigation request, with its URI unchanged, to the matching
 * MessageNavigationView method.
 */
package fr.lorveto.account.message.infrastructure

class MessageNavigationPresenter(private val view: MessageNavigationView) {

    fun openWebPage(uri: String) {
        view.openWebPage(uri)
    }

    fun openPdf(uri: String) {
        view.openPdf(uri)
    }

    fun openExternalBrowser(uri: String) {
        view.openExternalBrowser(uri)
    }


}
