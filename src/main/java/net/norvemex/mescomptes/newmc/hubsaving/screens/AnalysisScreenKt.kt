/*
 * Shows the analysis tab as one centred line of text, read from a string resource and styled with
 * the design system's body typography. It takes no parameters and holds no state.
 */
package net.norvemex.mescomptes.newmc.hubsaving.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import fr.lorveto.designsystem.foundation.GYTheme

import net.norvemex.mescomptes.R

/**
 * Content of the analysis tab.
 */
@Composable
fun AnalysisScreen() {
    // The column spans the full width, so horizontal centring puts the text in the middle of the
    // tab.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // TextAlign.Center also centres each wrapped line when the string runs longer than one
        // line.
        Text(
            text = stringResource(id = R.string.saving_hub_container_screen_tab_two),
            textAlign = TextAlign.Center,
            style = GYTheme.typography.body,
        )
    }
}
