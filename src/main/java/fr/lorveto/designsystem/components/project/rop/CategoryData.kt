/*
 * Holds a category's drawable icon, background color and an optional carbon-footprint icon that
 * defaults to null.
 */
package fr.lorveto.designsystem.components.project.rop

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class CategoryData(
    @DrawableRes val icon: Int,
    val backgroundColor: Color,
    @DrawableRes val carbonFootprintIcon: Int? = null,
)
