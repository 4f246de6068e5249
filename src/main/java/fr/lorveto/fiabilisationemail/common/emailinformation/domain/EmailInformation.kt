/*
 * Domain view of an email address with its activation status.
 */
package fr.lorveto.fiabilisationemail.common.emailinformation.domain

data class EmailInformation(val signCode: EmailActivationStatus, val addressEmail : String, val addressId: String, val addressKind:String)
