/*
 * Support record whose amount is a BigDecimal, so decimal values stay exact, with a separate
 * currency string.
 */
package fr.lorveto.recommendations.entity

import java.math.BigDecimal

data class Support(
    val id: String,
    val label: String,
    val code: String,
    val type: String,
    val mainStage: String,
    val value: BigDecimal,
    val currency: String
)
