package fr.lorveto.bourse.newmarket.infrastructure.webview

/**
 * Présenter de la WebView de navigation sur les marchés.
 *
 * @property view Vue associée
 * @constructor Crée un présenter de la WebView
 * @param view interface [MarketsWebView]
 */
class WebViewPresenter(private val view: MarketsWebView) {

    /**
     * Initialise la WebView avec l'URL à charger.
     *
     * @param url URL à charger
     */
    fun openUrl(url: String) {
        // The URL is passed to the view unchanged, with no validation or rewriting.
        view.loadUrl(url)
    }

    /** Démarrage du chargement d'une page.  */
    fun onPageStarted() {
        // Called at each page start, so the loader reappears on every navigation inside the
        // WebView.
        view.showLoading()
    }

    /** Charge un template dans la WebView.  */
    fun loadTemplate(template: String) {
        // The template goes to loadTemplateView rather than loadUrl.
        view.loadTemplateView(template)
    }
    /** Rechargement de la page visualisée en cas d'erreur réseau.  */
    fun onRetry() {
        // Reloads the current page rather than the URL first given to openUrl.
        view.reloadPage()
    }

    /** Navigation arrière dans l'historique de navigation.  */
    fun onBack() {
        view.goBack()
    }
}
