/*
 * Builds the two Compose font families of the design system, each mapping the Normal, Medium, Bold
 * and Light upright weights to resources from FontResources.
 */
package fr.lorveto.designsystem.foundation.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import fr.lorveto.designsystem.FontResources

/**
 * As a Kotlin object, both families are created once and shared by every caller.
 */
object FontFamilies {
// One font resource serves all four weights.
val primaryFontFamily: FontFamily = FontFamily(
    Font(FontResources.primaryFont, FontWeight.Normal, FontStyle.Normal),
    Font(FontResources.primaryFont, FontWeight.Medium, FontStyle.Normal),
    Font(FontResources.primaryFont, FontWeight.Bold, FontStyle.Normal),
    Font(FontResources.primaryFont, FontWeight.Light, FontStyle.Normal),
)

/**
 * Each weight has its own resource here, so a text style's weight picks a distinct file.
 */
val secondaryFontFamily: FontFamily = FontFamily(
    Font(FontResources.secondaryFontRegular, FontWeight.Normal, FontStyle.Normal),
    Font(FontResources.secondaryFontMedium, FontWeight.Medium, FontStyle.Normal),
    Font(FontResources.secondaryFontBold, FontWeight.Bold, FontStyle.Normal),
    Font(FontResources.secondaryFontLight, FontWeight.Light, FontStyle.Normal),
)
}
