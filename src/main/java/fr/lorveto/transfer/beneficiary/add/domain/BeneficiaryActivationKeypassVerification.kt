/*
 * Holds the outcome of an activation check: whether the beneficiary is activated, and an optional
 * delay that defaults to null.
 */
package fr.lorveto.transfer.beneficiary.add.domain

import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay

data class BeneficiaryActivationKeypassVerification(
    val isActivated: Boolean,
    val delay: BeneficiaryActivationDelay? = null
) {

    override fun toString(): String = "BeneficiaryActivationKeypassVerification(isActivated=$isActivated, delay=$delay)"

}
