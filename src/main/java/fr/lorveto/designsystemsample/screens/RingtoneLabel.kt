/*
 * Composable slot that shows the fixed text Ringtone.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val RingtoneLabel: @Composable () -> Unit = {
    Text(text = "Ringtone")
}
