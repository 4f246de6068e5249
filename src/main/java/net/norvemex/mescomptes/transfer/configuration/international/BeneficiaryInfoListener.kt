/*
 * Declares one callback that takes the beneficiary info activity; its own onCreate invokes it on
 * the built BeneficiaryInfoComponent.
 */
package net.norvemex.mescomptes.transfer.configuration.international

interface BeneficiaryInfoListener {
    fun onBeneficiaryInfoReady(activity: UnitInternationalTransferBeneficiaryInfoActivity)
}
