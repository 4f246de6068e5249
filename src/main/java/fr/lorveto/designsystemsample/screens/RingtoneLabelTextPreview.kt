/*
 * Holds a composable lambda that draws the text "Ringtone", with the same output as
 * RingtoneLabelText.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object RingtoneLabelTextPreview {
    val renderLabel: @Composable () -> Unit = {
        Text(
            text = "Ringtone",
        )
    }
}
