/*
 * Holds resolved colours for each account text and its icon, the container colour, and the
 * container opacity and slot padding as Float values.
 */
package fr.lorveto.designsystem.components.project.account

import androidx.compose.ui.graphics.Color

/**
 * Unlike AccountData, the slot padding here is a plain Float, not AccountSlotContainerPadding.
 */
internal data class AccountComponentResourcesData(
    val titleColor: Color,
    val titleIconColor: Color,
    val amountColor: Color,
    val amountIconColor: Color,
    val titleDescriptionColor: Color,
    val titleDescriptionIconColor: Color,
    val amountDescriptionColor: Color,
    val amountDescriptionIconColor: Color,
    val containerColor: Color,
    val containerOpacityColor: Float,
    val slotContainerStackPadding: Float,
)
