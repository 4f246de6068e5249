/*
 * One chart slice, sized by its value; isTapped defaults to false.
 */
package fr.lorveto.lifeinsurance.domain

import java.math.BigDecimal

data class DonutItem (
    val color: String,
    val value: BigDecimal,
    val isTapped: Boolean = false,
    val description: String
)
