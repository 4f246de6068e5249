/*
 * Holds a composable lambda that draws the single text label "Ringtone".
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object RingtoneLabelText {
    val renderLabel: @Composable () -> Unit = {
        Text(
            text = "Ringtone",
        )
    }
}
