/*
 * Account number and overdraft amount, both nullable; BigDecimal keeps decimal amounts exact.
 */
package fr.lorveto.authentication.entity

import java.math.BigDecimal

data class InfoAccount(
    val accountNumber: String?,
    val overdraftFacility: BigDecimal?
)
