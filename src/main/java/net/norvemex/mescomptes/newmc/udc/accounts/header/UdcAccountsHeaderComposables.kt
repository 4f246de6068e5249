/*
 * Holds the header title row as a stored lambda on LazyItemScope, so a lazy list can pass it
 * straight to item() as its content.
 */
package net.norvemex.mescomptes.newmc.udc.accounts.header

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R

object UdcAccountsHeaderComposables {
    /**
     * The title is centered across the full width in headline style, with medium horizontal
     * padding on each side.
     */
    val headerTitleContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.udc_accounts_header_title),
            style = GYTheme.typography.headline,
            modifier = Modifier
                .padding(horizontal = GYTheme.spacing.medium.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
