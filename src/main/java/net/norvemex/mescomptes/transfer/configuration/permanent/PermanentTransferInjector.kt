/*
 * Contract for injecting dependencies into the permanent transfer configuration fragment.
 */
package net.norvemex.mescomptes.transfer.configuration.permanent

interface PermanentTransferInjector {

    fun inject(fragment: PermanentTransferConfigurationFragment)
}
