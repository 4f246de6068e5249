/*
 * Shows the budget tab as one line of body-styled text holding the localized budget tab title,
 * with the caller's modifier applied to that text.
 */
package net.norvemex.mescomptes.newmc.rop.budget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R

@Composable
fun RopBudgetScreen(modifier: Modifier = Modifier) {
    Text(text = stringResource(id = R.string.rop_tab_title_budget), style = GYTheme.typography.body, modifier = modifier)
}
