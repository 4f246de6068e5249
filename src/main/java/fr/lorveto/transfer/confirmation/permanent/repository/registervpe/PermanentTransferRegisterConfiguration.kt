package fr.lorveto.transfer.confirmation.permanent.repository.registervpe

import java.math.BigDecimal
import org.threeten.bp.f

/**
 * Request payload for registering a permanent transfer; lastDeadline and transferReference may be
 * null, and libelleComp defaults to empty.
 */
data class PermanentTransferRegisterConfiguration(
    val ibanCredit: String,
    val ibanDebit: String,
    val mode: PermanentTransferMode,
    val amount: BigDecimal,
    val reason: String,
    val transferReference: String? = null,
    val periodicity: String,
    val nextDeadline: f,
    val lastDeadline: f? = null,
    val libelleComp: String = ""
)
