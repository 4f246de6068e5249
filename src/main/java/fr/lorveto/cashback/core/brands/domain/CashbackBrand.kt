/*
 * Domain model of one cashback brand: a logo and details link that may be null, the offer count,
 * the best reward rate and the universes the brand belongs to.
 */
package fr.lorveto.cashback.core.brands.domain

import fr.lorveto.cashback.core.universes.domain.CashbackUniverse

data class CashbackBrand(
    val id: String,
    val name: String,
    val logoUri: String?,
    val description: String,
    val offersCount: Int,
    val bestRewardRate: Double,
    val detailsWebViewUrl: String?,
    val universes: List<CashbackUniverse>,
)
