/*
 * Ripple theme with an unspecified color and all alphas at zero, so ripples are invisible.
 * Deprecation errors from RippleTheme are suppressed file-wide.
 */
@file:Suppress("DEPRECATION_ERROR")
package fr.lorveto.designsystem.common

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor() = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
