/*
 * Holds the inputs of a control validation call and is the request type of its data source; only
 * lastDate may be null, and transferReference defaults to null.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlvpe

import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferMode
import org.threeten.bp.LocalDate
import java.math.BigDecimal

data class PermanentTransferValidationConfiguration(
    val lastDate: LocalDate?,
    val ibanDebit: String,
    val ibanCredit: String,
    val accountName: String,
    val mode: PermanentTransferMode,
    val amount: BigDecimal,
    val reason: String,
    val periodicity: String,
    val nextDate: LocalDate,
    val transferReference: String? = null
)
