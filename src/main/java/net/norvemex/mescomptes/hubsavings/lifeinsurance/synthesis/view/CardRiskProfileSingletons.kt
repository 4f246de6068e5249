/*
 * Holds a shared composable row that shows a PDF icon beside the risk-profile explanation text,
 * styled by the app theme.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.AppTheme
import fr.lorveto.compose.legacyui.utils.colorAccent
import net.norvemex.mescomptes.R

internal object CardRiskProfileSingletons {
    /**
     * The lambda is created once with the object, so every caller reuses the same instance, while
     * resources and colors are resolved at each composition.
     */
    val riskProfileHint: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null content description marks the icon as decorative, leaving the text beside it
            // to carry the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_pdf),
                contentDescription = null,
                tint = colorAccent()
            )
            // The 16dp start padding separates the text from the icon, matching the row's
            // horizontal inset.
            Text(
                text = stringResource(R.string.asv_understand_risk_profile),
                modifier = Modifier.padding(start = 16.dp),
                color = colorResource(R.color.doveGray),
                style = AppTheme.body()
            )
        }
    }
}
