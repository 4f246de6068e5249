/*
 * Screen transitions that the configuration flow requests through
 * ConfigurationNavigationPresenter.
 */
package fr.lorveto.transfer.configuration.parent.infrastructure

interface ConfigurationNavigator {
    fun openDebitAccountList()
    fun openAmount()
    fun openSummary()
    fun goBack()
}
