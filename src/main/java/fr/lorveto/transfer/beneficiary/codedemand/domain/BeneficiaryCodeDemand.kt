/*
 * A request to send a beneficiary code over one channel, with a notification flag.
 */
package fr.lorveto.transfer.beneficiary.codedemand.domain

import fr.lorveto.transfer.shared.common.domain.ActivationChannel

data class BeneficiaryCodeDemand(val beneficiaryId: String, val sentType: ActivationChannel, val sendNotification: Boolean)
