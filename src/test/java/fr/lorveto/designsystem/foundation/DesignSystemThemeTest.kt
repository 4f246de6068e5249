/*
 * Checks that BaseTheme exposes the token provider's values through GYTheme, capturing them from
 * inside the composition. It then checks the captured colours: text colours must contrast with
 * their containers, and the primary button states must differ from one another.
 */
package fr.lorveto.designsystem.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.designsystem.foundation.tokens.colors.ColorTokens
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignSystemThemeTest {

    /**
     * Uses the WCAG contrast ratio: the higher relative luminance plus 0.05, divided by the lower
     * plus 0.05. For example, white on black gives 1.05 / 0.05 = 21, and two identical colours
     * give 1.
     */
    private fun contrast(a: Color, b: Color): Float {
        val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    @Test
    fun baseThemeHandsItsTokensToGYTheme() {
        var aliases: ColorTokens? = null
        var spacing = -1f
        ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                aliases = GYTheme.colorAliases
                spacing = GYTheme.spacingAlias.paddingNone
            }
        }
        val c = aliases!!
        assertEquals(0f, spacing)
        // Text stays readable on the containers it is drawn on
        assertTrue(contrast(c.textPrimary, c.background) >= 4.5f)
        assertTrue(contrast(c.buttonPrimaryText, c.buttonPrimaryEnabledActive) >= 4.5f)
        // Button states are told apart
        assertEquals(3, setOf(c.buttonPrimaryEnabledActive, c.buttonPrimaryPressed, c.buttonPrimaryDisabledActive).size)
        assertNotEquals(c.textPrimaryEnabledActive, c.textPrimaryDisabledActive)
    }
}
