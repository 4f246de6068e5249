/*
 * Authentication call input: deviceId becomes a header, the other fields form the JSON body.
 */
package fr.lorveto.pin_digitized.warning.authentication.data

data class DigitizedPinAuthenticationParam(val notify: Boolean, val contractId: String, val maskedPan: String, val deviceId: String)
