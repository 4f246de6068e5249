package fr.lorveto.designsystem.foundation.fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import fr.lorveto.designsystem.FontResources

// One font resource serves all four weights.
val primaryFontFamily: FontFamily = FontFamily(
    Font(FontResources.primaryFont, FontWeight.e(), FontStyle.b()),
    Font(FontResources.primaryFont, FontWeight.c(), FontStyle.b()),
    Font(FontResources.primaryFont, FontWeight.b(), FontStyle.b()),
    Font(FontResources.primaryFont, FontWeight.f(), FontStyle.b()),
)

/**
 * Each weight maps to its own resource, so swapping a file here changes only that weight; all four
 * entries share the same style value.
 */
val secondaryFontFamily: FontFamily = FontFamily(
    Font(FontResources.secondaryFontRegular, FontWeight.e(), FontStyle.b()),
    Font(FontResources.secondaryFontMedium, FontWeight.c(), FontStyle.b()),
    Font(FontResources.secondaryFontBold, FontWeight.b(), FontStyle.b()),
    Font(FontResources.secondaryFontLight, FontWeight.f(), FontStyle.b()),
)
