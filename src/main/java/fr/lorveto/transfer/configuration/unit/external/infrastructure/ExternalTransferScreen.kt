/*
 * Screen contract driven by the external transfer presenter: the loader, the network error, the
 * currency, the description, the full state, cleared fields and the transfer date.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

interface ExternalTransferScreen {
    fun hideLoader()
    fun setNetworkErrorVisible(isErrorVisible: Boolean)
    fun showCurrency(currency: String)
    fun showDescription(description: String?, isFeatureDisabled: Boolean)
    fun showState(transfer : ExternalTransferCurrentState)
    fun clearFields()
    fun showTransferDate(transferDate: String)
}
