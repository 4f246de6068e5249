package fr.lorveto.bourse.newmarket.infrastructure.webview

/**
 * Interface de la WebView contenant la page de redirection vers les marchés.
 *
 * Créé à partir d'un [WebViewPresenter].
 */
interface MarketsWebView {
    /**
     * Charge une URL dans la WebView.
     *
     * @param url URL à charger
     */
    fun loadUrl(url: String)

    /** Recharge la page visualisée s'il y a une erreur réseau. */
    fun reloadPage()
    /**
     * Steps back in the WebView history; WebViewPresenter.onBack calls this.
     */
    fun goBack()
    /** Affiche le loading.
     *
     */
    fun showLoading()

    /**
     * Displays a template string in the WebView instead of loading a URL.
     */
    fun loadTemplateView(template: String)
}
