/*
 * Declares one callback that takes an InstantTransferConfigurationActivity instance.
 */
package net.norvemex.mescomptes.transfer.configuration.instant

interface InstantTransferConfigurationListener {
    fun onInstantTransferConfigured(instantTransferConfigurationActivity: InstantTransferConfigurationActivity)
}
