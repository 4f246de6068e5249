/*
 * Contract for injecting dependencies into the external unit transfer configuration fragment.
 */
package net.norvemex.mescomptes.transfer.configuration.unit.external

interface ExternalTransferInjector {

    fun inject(fragment: UnitExternalTransferConfigurationFragment)
}
