/*
 * One check in a deposit: its CMC7 line, BigDecimal amount, status code and check number.
 */
package fr.lorveto.core.checkscan

import java.math.BigDecimal

data class DepositCheck(val cmc7: String, val amount: BigDecimal, val statusCode: String, val checkNumber: String)
