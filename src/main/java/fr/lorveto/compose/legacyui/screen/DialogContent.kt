/*
 * Holds a composable lambda that shows the common general error dialog with no arguments.
 */
package fr.lorveto.compose.legacyui.screen

import androidx.compose.runtime.Composable
import fr.lorveto.compose.legacyui.composable.dialog.MCCommonGeneralErrorDialog

internal val DialogContent: @Composable () -> Unit = {
    MCCommonGeneralErrorDialog()
}
