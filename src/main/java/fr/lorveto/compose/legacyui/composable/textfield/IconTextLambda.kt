/*
 * Defines a composable lambda that shows the string resource McStrings.otpFieldText as a Material
 * Text, wrapped by this package's singleton holder.
 */
package fr.lorveto.compose.legacyui.composable.textfield

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.resources.McStrings

internal val IconTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource( McStrings.otpFieldText )
    )
}
