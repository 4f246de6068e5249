/*
 * Carries the display values for one account row. The amount is kept both as formatted text and as
 * a BigDecimal. Bank logo, update label and stock flag fall back to defaults when omitted.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import java.math.BigDecimal

data class AccountListAccountDisplayModel(
    val id: String,
    val name: String,
    val number: String,
    val amount: String,
    val amountForAccessibility: BigDecimal,
    val gradient: Int,
    val color: Int,
    val weatherDrawable: Int,
    val hasWeather: Boolean,
    val hasBankLogo: Boolean,
    val bankLogo: Int = 0,
    val updateLabel: String? = null,
    val updateLabelColor: Int? = null,
    val hasAccountStocks: Boolean = false
) : AccountListCellModel
