/*
 * Email row data: the status label Int derived from signCode, kept beside the raw signCode and the
 * address fields.
 */
package fr.lorveto.parameters.presentation

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus

data class EmailAddressDisplayModel(
    val status: Int,
    val signCode: EmailActivationStatus,
    val emailAddress: String,
    val addressId: String,
    val addressKind: String,
)
