/*
 * Mutable holder for save details; reading a lateinit field before it is assigned throws.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class TransferSaveDetails {
    lateinit var saveDateTime: LocalDateTime
    var dateExecution: LocalDate? = null
    lateinit var reference: String
    var messages: List<String>? = null
}
