/*
 * Builds the pill gallery for the sample app. A centred column, padded horizontally by the theme's
 * const08 spacing, holds one titled row for each of the four PillComponent styles. Each row shows
 * its style twice: once with text only and once with the same text plus the add-person drawable. A
 * second lambda of the StatusBarData type goes with the content and has an empty body.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.pill.PillComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.R
import fr.lorveto.designsystemsample.utils.TitleText

// Composable lambdas shared by the pill sample screen.
object PillSampleScreenComposables {
    /**
     * Typed as a composable taking PaddingValues. The body never reads that argument, so the
     * column adds no inset of its own beyond its horizontal padding.
     */
    val pillSampleContent: @Composable (PaddingValues) -> Unit =
        {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = GYTheme.spacing.const08.dp,
                        ),
                verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.const08.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each title spells out the qualified call of the style in the row below it, so
                // the screen reads as a label followed by its example. The same const08 spacedBy
                // gap separates titles from rows and pills within a row.
                TitleText(text = "PillComponent.PrimaryDefault")
                // Rows centre their children vertically, so the icon pill and the text-only pill
                // line up even if their heights differ.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.const08.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The text-only variant comes first and the icon variant second, so every row
                    // compares the same two forms of one style.
                    PillComponent.PrimaryDefault(text = "PrimaryDefault")
                    PillComponent.PrimaryDefault(
                        text = "PrimaryDefault",
                        icon = painterResource(R.drawable.ds_ic_add_person),
                    )
                }

                // Bold variant of the primary style, laid out exactly like the PrimaryDefault row
                // above.
                TitleText(text = "PillComponent.PrimaryBold")
                Row(
                    horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.const08.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PillComponent.PrimaryBold(text = "PrimaryBold")
                    PillComponent.PrimaryBold(
                        text = "PrimaryBold",
                        icon = painterResource(R.drawable.ds_ic_add_person),
                    )
                }

                // Secondary styles repeat the same two-pill pattern, so any change to the row
                // layout has to be made in all four blocks.
                TitleText(text = "PillComponent.SecondaryDefault")
                Row(
                    horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.const08.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PillComponent.SecondaryDefault(text = "SecondaryDefault")
                    PillComponent.SecondaryDefault(
                        text = "SecondaryDefault",
                        icon = painterResource(R.drawable.ds_ic_add_person),
                    )
                }

                TitleText(text = "PillComponent.SecondaryBold")
                Row(
                    horizontalArrangement = Arrangement.spacedBy(GYTheme.spacing.const08.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PillComponent.SecondaryBold(text = "SecondaryBold")
                    PillComponent.SecondaryBold(
                        text = "SecondaryBold",
                        icon = painterResource(R.drawable.ds_ic_add_person),
                    )
                }
            }
        }

    /**
     * The empty body means this screen draws nothing in the top bar, whatever StatusBarData it
     * receives.
     */
    val topBarContent: @Composable (StatusBarData) -> Unit =
        {
        }
}
