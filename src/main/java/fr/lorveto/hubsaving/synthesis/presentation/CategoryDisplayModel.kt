/*
 * One labelled category with a balance, an optional weight, a background colour and the
 * associations holding its accounts.
 */
package fr.lorveto.hubsaving.synthesis.presentation

import androidx.compose.ui.graphics.Color

data class CategoryDisplayModel(
    val label: String,
    val balance: String?,
    val weight: Double?,
    val associations: List<DisplayAssociation>,
    val assetBackGrandColor: Color,
)
