package net.norvemex.mescomptes.transfer.configuration

/**
 * Receives events raised by a transfer configuration fragment.
 */
interface ConfigurationCallback {

    /**
     * @param source the configuration fragment sending the event
     */
    fun onConfigurationEvent(source: TransferConfigurationFragment)
}
