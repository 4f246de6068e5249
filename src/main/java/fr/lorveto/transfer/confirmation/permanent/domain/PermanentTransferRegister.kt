/*
 * Pairs a transfer reference, which may be null, with its creation timestamp.
 */
package fr.lorveto.transfer.confirmation.permanent.domain

import org.threeten.bp.LocalDateTime

data class PermanentTransferRegister(val transferReference: String?, val createdDate: LocalDateTime)
