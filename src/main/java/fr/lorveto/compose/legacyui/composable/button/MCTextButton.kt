/*
 * Shows a Material text button whose label is always upper-cased and, unless a style is passed,
 * drawn in the theme's button typography recoloured to action_label.
 */
package fr.lorveto.compose.legacyui.composable.button

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import fr.lorveto.compose.legacyui.theme.MC
import fr.lorveto.resources.mc.R

@Composable
fun MCTextButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MC.typography.button.copy(
        color = colorResource(R.color.action_label)
    ),
    text:String,
    onClick : () -> Unit = {},
    enabled: Boolean = true) {

        TextButton(
            onClick = { onClick() },
            modifier = modifier,
            enabled = enabled
        ) {
            // Upper-casing happens here, so callers can pass text in any case; textStyle alone
            // sets font and colour.
            Text(
                text = text.uppercase(),
                style= textStyle
            )
        }

}
