/*
 * Holds the composable pieces of a card sample screen. The two text lambdas are handed as slot
 * content to the cards. cardsColumnContent places a full-width, vertically scrolling column that
 * shows a titled CardsComponent.Default and then a titled CardsComponent.Alternative. All sizes
 * and colours come from GYTheme, so the sample follows the current theme.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.R
import fr.lorveto.designsystemsample.utils.TitleText

internal object CardSampleComposables {
    /**
     * Given to the Default card as primaryContent. It shows the shared sample string resource in
     * the theme's body style.
     */
    val primaryIconContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.card_sample_text),
            style = GYTheme.typography.body
        )
    }
    /**
     * Shows the same string and style as primaryIconContent. It is given to the Alternative card
     * as secondaryContent.
     */
    val secondaryIconContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.card_sample_text),
            style = GYTheme.typography.body
        )
    }

    val topBarContent: @Composable (StatusBarData) -> Unit = {
    }

    /**
     * Shaped to take the PaddingValues that a scaffold passes to its content. A single
     * rememberScrollState keeps the scroll position across recompositions.
     */
    val cardsColumnContent: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // CARDS COMPONENT DEFAULT
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = GYTheme.spacing.small)
                    .background(GYTheme.colors.backgroundColorPrimary),
            ) {
                // Sits in an inner column with small top spacing and the primary background. That
                // block groups this title with the Default card.
                TitleText(
                    text = "CardsComponent.Default",
                    color = GYTheme.colors.textColorPrimary
                )
                // The horizontal and bottom padding come from two chained padding calls, both
                // using the theme's small spacing.
                CardsComponent.Default(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = GYTheme.spacing.small)
                        .padding(bottom = GYTheme.spacing.small),
                    primaryContent = primaryIconContent,
                    onClick = { },
                )
            }
            // CARDS COMPONENT ALTERNATIVE
            TitleText(
                text = "CardsComponent.Alternative"
            )
            // Unlike the Default card, this card and its title sit directly in the scrolling
            // column. They get neither the primary background block nor its top spacing.
            CardsComponent.Alternative(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = GYTheme.spacing.small)
                    .padding(bottom = GYTheme.spacing.small),
                secondaryContent = secondaryIconContent,
                onClick = { },
            )
        }
    }
}
