package fr.lorveto.transfer.confirmation.unit.international.repository

import fr.lorveto.transfer.confirmation.unit.international.domain.AmountDetail
import org.threeten.bp.f
import org.threeten.bp.g

/**
 * Mutable holder; paymentId and reference are lateinit and throw if read before being assigned.
 */
class UnitInternationalTransferConfirmationDetails {
    lateinit var paymentId: String
    lateinit var reference: String
    var montantIn: AmountDetail? = null
    var montantOut: AmountDetail? = null
    var date: f? = null
    var time: g? = null
}
