/*
 * Describes the inputs of a validation request. Its sealed type is the configuration type for the
 * repository's DataSource. Both variants share the accounts, amount, reason and an optional
 * execution date. The external variant also adds an isInter flag and a currency.
 */
package fr.lorveto.transfer.validation.unit.infrastructure

import fr.lorveto.shared.entity.currencies.Currency
import java.math.BigDecimal
import org.threeten.bp.LocalDate

sealed class ValidationConfiguration {

    data class InternalValidationConfiguration(
        val debitAccountId: String,
        val creditAccountId: String,
        val executionDate: LocalDate?,
        val amount: BigDecimal,
        val reason: String,
    ) : ValidationConfiguration()


    data class ExternalValidationConfiguration(
        val debitAccountId: String,
        val creditAccountId: String,
        val executionDate: LocalDate?,
        val amount: BigDecimal,
        val reason: String,
        val isInter: Boolean,
        val currency: Currency,
        ): ValidationConfiguration()
}
