package fr.lorveto.account.message.infrastructure

/**
 * Destinations a message link can be opened in.
 */
interface MessageNavigationView {

    /**
     * Opens a given web link.
     *
     * @param uri The URI requested
     */
    fun openWebPage(uri: String)

    /**
     * Opens a given uri in external browser.
     *
     * @param uri The URI requested
     */
    fun openExternalBrowser(uri: String)

    /**
     * Opens a given pdf link.
     *
     * @param uri The URI requested
     */
    fun openPdf(uri: String)


}
