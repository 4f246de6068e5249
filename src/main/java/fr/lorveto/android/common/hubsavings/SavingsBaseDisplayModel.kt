/*
 * Shared fields that every hub row shows; size defaults to zero when omitted.
 */
package fr.lorveto.android.common.hubsavings

import java.math.BigDecimal

data class SavingsBaseDisplayModel(
    val color: Int,
    val title: String,
    val subtitle: String,
    val sum: BigDecimal,
    val size: BigDecimal = BigDecimal.ZERO
)
