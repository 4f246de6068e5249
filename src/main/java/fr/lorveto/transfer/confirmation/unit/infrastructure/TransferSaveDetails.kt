package fr.lorveto.transfer.confirmation.unit.infrastructure

import org.threeten.bp.f
import org.threeten.bp.g

/**
 * Fields are mutable; the lateinit ones throw if read before being assigned.
 */
internal class TransferSaveDetails {
    lateinit var saveDateTime: g
    var dateExecution: f? = null
    lateinit var reference: String
    var messages: List<String>? = null
}
