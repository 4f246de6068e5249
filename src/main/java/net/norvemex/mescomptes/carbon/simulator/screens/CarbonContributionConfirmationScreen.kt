/*
 * Shows a full-width green confirmation screen after a carbon contribution: a check image, a title
 * and a subtitle with the project name filled in, and a finish button that hands control back
 * through onFinishClicked. The screen keeps no state. Everything it shows comes from projectName
 * and resources, and it has no toolbar because ScreenContent is called with showToolbar set to
 * false.
 */
package net.norvemex.mescomptes.carbon.simulator.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.composable.button.MCLoadingButton
import fr.lorveto.compose.legacyui.theme.BodyTypography
import fr.lorveto.compose.legacyui.theme.TitleTypography
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ui.composable.ScreenContent

/**
 * The caller owns navigation, and the only event that leaves this screen is onFinishClicked.
 */
@Composable
fun CarbonContributionConfirmationScreen(
    modifier: Modifier = Modifier,
    projectName: String,
    onFinishClicked: () -> Unit
) = ScreenContent(showToolbar = false) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.shamrockGreen))
    ) {
        // The weights 5 and 1 split the outer column's height, so with 600dp available this block
        // gets 500dp and centres its content vertically inside it.
        Column(
            modifier = modifier
                .weight(5f)
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services skip the image as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_validate),
                contentDescription = null
            )
            Spacer(modifier = modifier.height(16.dp))
            // projectName is put into the string first, then the whole result is uppercased with
            // Kotlin's locale-independent uppercase(), so the project name shows in capitals too;
            // the subtitle below keeps its case.
            Text(
                text = stringResource(
                    id = R.string.carbon_contribution_confirmation_title,
                    projectName
                ).uppercase(),
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.textWhite),
                style = TitleTypography.title1
            )
            Spacer(modifier = modifier.height(16.dp))
            Text(
                text = stringResource(
                    id = R.string.carbon_contribution_confirmation_subtitle,
                    projectName
                ),
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.textWhite),
                style = BodyTypography.body
            )
        }
        // With fill = false the button gets at most its one-sixth share (100dp of 600dp) but only
        // takes the height it needs. The 60dp bottom padding comes after weight in the chain, so
        // it counts inside that height.
        MCLoadingButton(
            modifier = modifier
                .weight(1.0f, fill = false)
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp)
                .padding(bottom = 60.dp),
            text = stringResource(id = R.string.carbon_contribution_confirmation_terminer),
            onClick = { onFinishClicked() },
        )
    }
}
