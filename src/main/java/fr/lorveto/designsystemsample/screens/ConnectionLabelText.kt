/*
 * Holds a composable lambda that draws the single text label "Connection".
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object ConnectionLabelText {
    val renderLabel: @Composable () -> Unit = {
        Text(
            text = "Connection",
        )
    }
}
