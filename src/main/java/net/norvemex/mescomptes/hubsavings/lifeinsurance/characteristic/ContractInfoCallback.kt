/*
 * Declares the one call through which the characteristic activity hands itself to its built
 * component.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.characteristic

interface ContractInfoCallback {
    fun onAction(activity: CharacteristicContractInfoActivity)
}
