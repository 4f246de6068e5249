package fr.lorveto.designsystem.components.supportingtext

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * @description Supporting text Resources, including color and icon.
 * @property iconRes The icon resource
 * @property iconColor The icon color
 * @property textColor The text color
 * @see SupportingTextVariant
 */
data class SupportingTextResources(
    @DrawableRes @get:DrawableRes
    val iconRes: Int,
    val iconColor: Color,
    val textColor: Color
)
