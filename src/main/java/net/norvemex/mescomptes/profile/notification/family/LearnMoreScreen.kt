/*
 * Draws a vertically scrolling help page about debit balances. It shows a close icon that calls
 * onClose, then an uppercased section title, then three heading and body pairs taken from string
 * resources. The only state is the scroll position. The no-op default for onClose lets the
 * @Preview annotation render the screen without arguments.
 */
package net.norvemex.mescomptes.profile.notification.family

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fr.lorveto.compose.legacyui.theme.LegacyTextStyles
import fr.lorveto.compose.legacyui.theme.LegacyTypography
import net.norvemex.mescomptes.R

/**
 * Learn more view
 */
@Preview
@Composable
fun LearnMoreScreen(
    onClose: () -> Unit = {}
) {

    // Each pair is a heading and its body text, resolved during composition. The loop below
    // renders the pairs in list order, so adding a pair here adds one more section at the end.
    val aboutDebitBalance = listOf(
        stringResource(R.string.solde_debiteur_title) to stringResource(R.string.solde_debiteur_negatif_description),
        stringResource(R.string.comment_reagir_en_cas_de_solde_debiteur) to stringResource(R.string.nous_vous_invitons_a_alimenter_votre_compte),
        stringResource(R.string.que_faire_en_cas_de_solde_debiteur_audela) to stringResource(R.string.en_cas_de_depassement_de_votre_autorisation)
    )

    // Padding comes before verticalScroll, so the 16dp side and 32dp top and bottom margins
    // surround the scrolling viewport rather than scrolling away with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(29.dp))

        // Uses align to centre itself, overriding the Column's Start alignment. Because clickable
        // comes after the 8dp end padding, that padding lies outside the tappable area.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.accessibility_close_menu),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(end = 8.dp)
                .clickable { onClose() }
        )

        Spacer(modifier = Modifier.height(38.dp))

        // Kotlin's uppercase() applies locale-invariant rules, so the device language does not
        // change how the title is uppercased.
        Text(
            text = stringResource(R.string.a_propos_du_solde_debiteur).uppercase(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            color = colorResource(R.color.blueGreen),
            style = LegacyTextStyles.sectionTitleStyle
        )

        Spacer(modifier = Modifier.height(8.dp))

        for (item in aboutDebitBalance) {
            // The 24dp top padding adds to the spacer before it. The first heading therefore sits
            // 8 + 24 = 32dp below the section title, and each later heading sits 24dp below the
            // previous body.
            Text(
                text = item.first,
                modifier = Modifier.padding(top = 24.dp),
                color = colorResource(R.color.mineShaft),
                style = LegacyTextStyles.MenuItemTitleBlack
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = item.second,
                color = colorResource(R.color.mineShaft),
                style = LegacyTypography.body
            )
        }
    }

}
