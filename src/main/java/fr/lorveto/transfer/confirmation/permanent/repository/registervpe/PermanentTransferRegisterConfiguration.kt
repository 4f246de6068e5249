/*
 * Holds every input for one standing-order registration: both IBANs, mode, amount, reason,
 * periodicity and deadlines; transferReference, lastDeadline and libelleComp have defaults, so
 * callers may omit them.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class PermanentTransferRegisterConfiguration(
    val ibanCredit: String,
    val ibanDebit: String,
    val mode: PermanentTransferMode,
    val amount: BigDecimal,
    val reason: String,
    val transferReference: String? = null,
    val periodicity: String,
    val nextDeadline: LocalDate,
    val lastDeadline: LocalDate? = null,
    val libelleComp: String = ""
)
