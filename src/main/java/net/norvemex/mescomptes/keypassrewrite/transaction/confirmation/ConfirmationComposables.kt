/*
 * Keeps two composable lambdas as values. The first draws a bold title and a description in black,
 * with fixed padding. The second renders the confirmation screen with literal texts instead of
 * resources.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.confirmation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import net.norvemex.mescomptes.R

/**
 * Composable lambdas for [KeypassRewriteTransactionConfirmationOkScreen]:
 * the content of the info card and a sample rendering of the screen.
 */
internal object ConfirmationComposables {

    /**
     * It needs a ColumnScope receiver, so it only runs inside a Column. The title pads only start
     * and top and wraps its width. The description pads 24dp on each side and then fills the
     * remaining width.
     */
    val cardContentLambda: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.digital_key_success_info_card_title),
            modifier = Modifier.padding(start = 24.dp, top = 16.dp),
            color = colorResource(id = R.color.black),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = LegacyTextStyles.title(),
        )

        Text(
            text = stringResource(id = R.string.digital_key_success_info_card_description),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 16.dp)
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.black),
            textAlign = TextAlign.Start,
            style = AppTheme.normal,
        )
    }

    /**
     * It passes a no-op onTerminateClicked and, unlike the activity, applies no MdcTheme wrapper.
     */
    val snackbarContentLambda: @Composable () -> Unit = {
        KeypassRewriteTransactionConfirmationOkScreen(
            titleText = "Votre op\u00e9ration a bien \u00e9t\u00e9 valid\u00e9e",
            subtitleText = "Retournez sur le site marchand pour continuer votre achat.",
            onTerminateClicked = { },
        )
    }
}
