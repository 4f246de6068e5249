/*
 * Holds a composable lambda that displays the McStrings waiting message as plain Material text.
 */
package fr.lorveto.compose.legacyui.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.resources.McStrings

internal val WaitingIconContent: @Composable () -> Unit = {
    Text(text = stringResource(McStrings.waitingText))
}
