/*
 * Holds the input of one AA control request: debit and credit IBANs, periodicity, mode, next date
 * and a BigDecimal amount.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class AlimentationAutomatiqueConfiguration(

    val ibanDebit: String,

    val ibanCredit: String,

    val periodicity: String,

    val amount: BigDecimal,

    val mode: String,

    val nextDate: LocalDate
)
