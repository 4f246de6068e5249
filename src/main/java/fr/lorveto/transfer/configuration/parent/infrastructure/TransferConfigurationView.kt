/*
 * Callbacks that switch the transfer configuration screen between loading and content.
 */
package fr.lorveto.transfer.configuration.parent.infrastructure

interface TransferConfigurationView {
    fun showLoading()
    fun hideLoading()
    fun showContent()
}
