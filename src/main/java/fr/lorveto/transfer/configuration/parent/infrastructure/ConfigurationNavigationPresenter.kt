/*
 * Forwards each navigation request one-to-one to the injected ConfigurationNavigator, adding no
 * checks or state of its own.
 */
package fr.lorveto.transfer.configuration.parent.infrastructure

class ConfigurationNavigationPresenter(private val navigator: ConfigurationNavigator) {

    fun navigateToDebitAccounts() {
        navigator.openDebitAccountList()
    }

    fun navigateToAmount() {
        navigator.openAmount()
    }

    fun navigateToSummary() {
        navigator.openSummary()
    }

    fun navigateBack() {
        navigator.goBack()
    }
}
