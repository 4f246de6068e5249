/*
 * Draws the validation-code caption in pure grey with the theme's label style. It is internal and
 * reached through ActivationComposables.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.theme.AppTheme
import net.norvemex.mescomptes.R

@Composable
internal fun ValidationCodeLabel() {
    Text(
        stringResource(R.string.validation_code_label),
        color = colorResource(id = R.color.pureGrey),
        style = AppTheme.labelStyle,
    )
}
