/*
 * Data to confirm for a client: provisioning session, card, email, and whether to notify.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.ApigeeCard

data class ClientInformationData(
    val clientProvisioningSessionId: String,
    val financialInstrumentData: ApigeeCard,
    val email: String,
    val notify: Boolean
)
