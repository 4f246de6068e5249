/*
 * Holds an immutable transfer summary in which amount and fees each carry their own currency
 * string. The transfer date is a typed LocalDate, while frequency, startDate, endDate and
 * transactionType are nullable strings.
 */
package fr.lorveto.pisp.preparation.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

data class PispPreparationValidation(val amount: BigDecimal,
                                     val amountCurrency: String,
                                     val fees: BigDecimal,
                                     val feesCurrency: String,
                                     val beneficiaryName: String,
                                     val beneficiaryAccount: String,
                                     val debitAccount: String,
                                     val transferDate: LocalDate,
                                     val reason: String,
                                     val frequency: String?,
                                     val startDate: String?,
                                     val endDate: String?,
                                     val transactionType: String?)
