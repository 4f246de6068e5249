/*
 * Routes eligibility outcomes to two views: hub results go to HubProductView, while the
 * ineligibility message and hiding the loading state go to EligibilityErrorView.
 */
package fr.lorveto.cardupgrade.eligibility.infrastructure

class EligibilityResultPresenter(
    private val view: EligibilityErrorView,
    private val hubProductView: HubProductView
) {
    fun showHubProducts() {
        hubProductView.displayCardUpgrade()
    }

    fun showHubUnavailable() {
        hubProductView.displayCardUpgradeError()
    }

    fun showError(error: String) {
        view.displayIneligibility(error)
    }

    /**
     * The null default lets a caller report that no upgrade is available without giving a message.
     */
    fun showHubError(error: String? = null) {
        hubProductView.displayNoUpgradeAvailable(error)
    }

    fun hideLoading() {
        view.hideLoading3()
    }
}
