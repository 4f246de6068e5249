package fr.lorveto.cardupgrade.eligibility.infrastructure

/**
 * Splits results between the error view and the hub view; hideLoading goes to the error view.
 */
class EligibilityResultPresenter(
    private val view: EligibilityErrorView,
    private val hubProductView: HubProductView
) {
    fun showHubProducts() {
        hubProductView.showHubProducts()
    }

    fun showHubUnavailable() {
        hubProductView.showHubUnavailable()
    }

    fun showError(error: String) {
        view.showError(error)
    }

    /**
     * Null by default, the case used for an ineligible result that carries no message.
     */
    fun showHubError(error: String? = null) {
        hubProductView.showHubError(error)
    }

    fun hideLoading() {
        view.hideLoading3()
    }
}
