/*
 * Fills the available space with a column that centers one line of text, and the saving hub uses
 * this column as the third tab's content.
 */
package net.norvemex.mescomptes.newmc.hubsaving.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.lorveto.designsystem.foundation.GYTheme
import net.norvemex.mescomptes.R

@Composable
fun OpportunitiesScreen()
{
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The text reuses the string resource of the third tab's label, so the body repeats that
        // tab's title in the theme's body style, centered.
        Text(
            text = stringResource(id = R.string.saving_hub_container_screen_tab_three),
            style = GYTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}
