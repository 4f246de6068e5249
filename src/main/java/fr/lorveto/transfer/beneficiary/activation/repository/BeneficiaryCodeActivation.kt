/*
 * Input of an activation request: the beneficiary id, the entered code and the channel.
 */
package fr.lorveto.transfer.beneficiary.activation.repository

import fr.lorveto.transfer.shared.common.domain.ActivationChannel

data class BeneficiaryCodeActivation(
    val beneficiaryId: String,
    val activationCode: String,
    val activationType: ActivationChannel
)
