/*
 * Holds composable lambdas as fields of an object, so each is built once and the same instance is
 * reused wherever it is passed. Two are button labels that share the legacy button text style and
 * the dark green colour. The other two are preview contents that call showScreenContent and
 * showActivationCodeDialog with fixed sample text and no-op callbacks.
 */
package net.norvemex.mescomptes.phonenumber.anrv2.postal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

/**
 * The object is internal, so only this module can use it. The label lambdas have a RowScope
 * receiver, so they can only run inside a row content slot such as a button's content.
 */
internal object PostalActivationCodeScreenSingletons {
    // Label of the "modify number" text button
    val modifyNumberButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.phone_number_change_modify_number),
            style = LegacyTextStyles.buttonText,
            color = colorResource(id = R.color.mcGreenDark),
        )
    }

    // Label of the "get a new code" text button
    val getNewCodeButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.phone_number_get_new_code),
            style = LegacyTextStyles.buttonText,
            color = colorResource(id = R.color.mcGreenDark),
        )
    }

    // Preview content: screen showing a masked phone number
    val phoneNumberPreview: @Composable () -> Unit = {
        showScreenContent(
            currentPhoneNumber = "+33 ** ** ** 00 00",
            loading = false,
            error = false,
            onModifyNumberClicked = {},
            onGetNewCodeClicked = {},
        ) {}
    }

    // Preview content: wrong code dialog
    val wrongCodePreview: @Composable () -> Unit = {
        showActivationCodeDialog(title = "Mauvais code", msg = "Tu t'es trompé de numéro", {}, {})
    }
}
