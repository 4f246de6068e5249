/*
 * Nullable display strings for assets and credits paired with BigDecimal amounts for
 * accessibility, plus an optional owner drawable, owner name and nullable hasOwner flag.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import androidx.annotation.DrawableRes
import java.math.BigDecimal

data class HeaderDisplayModel(
        val hasOwner: Boolean?,
        val assets: String?,
        val assetsForAccessibility: BigDecimal,
        val credits: String?,
        val creditsForAccessibility: BigDecimal,
        @DrawableRes val ownerDrawable: Int?,
        val ownerName: String?
)
