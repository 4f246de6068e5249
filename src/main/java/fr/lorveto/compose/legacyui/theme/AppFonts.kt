/*
 * Builds the Compose font families that the text styles use, each from font resources in
 * FontResources; the regular, medium and bold families each wrap one file at the default weight.
 */
package fr.lorveto.compose.legacyui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import fr.lorveto.resources.mc.FontResources

internal object AppFonts {
    val regularFamily: FontFamily = FontFamily(
        Font(
            resId = FontResources.regular
        )
    )

    val mediumFamily: FontFamily = FontFamily(
        Font(
            resId = FontResources.medium
        )
    )

    val boldFamily: FontFamily = FontFamily(
        Font(
            resId = FontResources.bold
        )
    )

    /**
     * The first font has no weight given, so it answers Normal; the others answer SemiBold, Bold
     * and Medium requests.
     */
    val combinedFamily: FontFamily = FontFamily(
        Font(
            resId = FontResources.headingNormal
        ),
        Font(
            resId = FontResources.headingAccent,
            weight = FontWeight.SemiBold
        ),
        Font(
            resId = FontResources.headingStrong,
            weight = FontWeight.Bold
        ),
        Font(
            resId = FontResources.headingEmphasis,
            weight = FontWeight.Medium
        )
    )
}
