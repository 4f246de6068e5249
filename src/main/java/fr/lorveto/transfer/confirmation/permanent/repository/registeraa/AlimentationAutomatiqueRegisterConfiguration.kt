/*
 * Carries the input of one register call; RegisterRemoteDataSource turns each field into a string
 * field of the JSON request body.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registeraa

import org.threeten.bp.LocalDate
import java.math.BigDecimal

data class AlimentationAutomatiqueRegisterConfiguration(
        val ibanCredit: String,
        val ibanDebit: String,
        val mode: RegisterMode,
        val amount: BigDecimal,
        val periodicity: String,
        val nextDeadline: LocalDate
)
