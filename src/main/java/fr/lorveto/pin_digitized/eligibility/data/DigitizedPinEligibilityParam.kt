/*
 * Contract id is sent in the request body; device id as header.
 */
package fr.lorveto.pin_digitized.eligibility.data

data class DigitizedPinEligibilityParam(
    val contractId: String,
    val deviceId: String
)
