/*
 * Holds a session id, whether more input is needed, and optional extra fields.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.aggregation.entity.ExternalBankField

data class ExternalBankSession (
   val id: Int,
    val needAdditionalInfo: Boolean,
    val additionalFields: List<ExternalBankField>?
)
