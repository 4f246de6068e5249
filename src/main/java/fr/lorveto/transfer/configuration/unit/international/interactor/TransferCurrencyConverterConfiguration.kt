/*
 * Groups, for the debit side and the credit side, an account id, currency code, decimal count and
 * nullable amount; as a data class it compares by value.
 */
package fr.lorveto.transfer.configuration.unit.international.interactor

import java.math.BigDecimal

data class TransferCurrencyConverterConfiguration(
	val debitAccountId: String, val debitAmount: BigDecimal?, val debitCurrencyDecimalCount: Int, val debitCurrency: String,
	val creditAccountId: String, val creditAmount: BigDecimal?, val creditCurrency: String, val creditCurrencyDecimalCount: Int)
