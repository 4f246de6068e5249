/*
 * Input for one validation call: the session id goes in the URL and the SCA id goes in the body.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

data class LyfPayApigeeValidationParam(val clientProvisioningSessionId: String, val lyfPayScaId: String)
