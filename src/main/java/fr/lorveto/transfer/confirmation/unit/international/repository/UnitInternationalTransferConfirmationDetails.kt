/*
 * Mutable holder for one confirmed transfer's identifiers, amounts and timing; the amounts and
 * dates may stay null.
 */
package fr.lorveto.transfer.confirmation.unit.international.repository

import fr.lorveto.transfer.confirmation.unit.international.domain.UnitInternationalTransferConfirmationAmountDetail as AmountDetail
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class UnitInternationalTransferConfirmationDetails {
    /**
     * Both lateinit fields throw if read before being set.
     */
    lateinit var paymentId: String
    lateinit var reference: String
    var montantIn: AmountDetail? = null
    var montantOut: AmountDetail? = null
    var date: LocalDate? = null
    var time: LocalDateTime? = null
}
