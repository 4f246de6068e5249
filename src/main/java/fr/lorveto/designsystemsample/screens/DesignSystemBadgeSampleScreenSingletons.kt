/*
 * Keeps two composable lambdas as properties of an object so callers can pass them as ready-made
 * content. The first draws a vertically scrolling showcase of badge variants in four full-width,
 * surface-coloured sections: Transparent, White, Neutral and Brand. Each section shows a title and
 * the indeterminate badge, then two rows of determinate badges (Subdued, then Highlighted), each
 * row with the labels "9", "15" and "99+". The second lambda has an empty body and takes a
 * TopBarScope receiver parameter.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.badge.BadgeComponent
import fr.lorveto.designsystem.components.bars.top.TopBarScope
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * The following code has been implemented to have a unique one-time instantiation of the composable functions
 * So that they are not recreated each time they are called.
 */
internal object DesignSystemBadgeSampleScreenSingletons {
    /**
     * The outer Column scrolls through verticalScroll with rememberScrollState, so the scroll
     * position survives recomposition. Its 20.dp spacing separates the four sections, while each
     * section uses 10.dp between its titles and rows.
     */
    val lambda1: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The background reads GYTheme.tokens.surface during composition, so the section takes
            // its colour from the active theme. Padding is only vertical, which lets the
            // background span the full width set by fillMaxWidth.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GYTheme.tokens.surface)
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each TitleText string spells out the BadgeComponent function called just below
                // it. If a variant is renamed, the label and the call must both be changed or the
                // screen will mislabel the badge.
                TitleText("BadgeComponent.IndeterminateTransparent")
                // BadgeComponent.IndeterminateTransparent
                Row {
                    // Indeterminate variants are called with only a Modifier and no label. The
                    // plain Row uses default arrangement because it holds a single badge.
                    BadgeComponent.IndeterminateTransparent(Modifier)
                }
                TitleText("BadgeComponent.DeterminateSubduedTransparent")
                // Rows with several badges put 16.dp between them and align them on their vertical
                // centres.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The labels go in as string literals, so the caller supplies the visible
                    // text, including "99+". Together, "9", "15" and "99+" show a one-digit, a
                    // two-digit and a capped label side by side.
                    BadgeComponent.DeterminateSubduedTransparent(Modifier, "9")
                    BadgeComponent.DeterminateSubduedTransparent(Modifier, "15")
                    BadgeComponent.DeterminateSubduedTransparent(Modifier, "99+")
                }
                // Highlighted rows follow the Subdued rows with the same three labels, so the two
                // emphasis levels can be compared directly.
                TitleText("BadgeComponent.DeterminateHighlightedTransparent")
                // BadgeComponent.DeterminateHighlightedTransparent
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeComponent.DeterminateHighlightedTransparent(Modifier, "9")
                    BadgeComponent.DeterminateHighlightedTransparent(Modifier, "15")
                    BadgeComponent.DeterminateHighlightedTransparent(Modifier, "99+")
                }
            }
            // The White section repeats the first section's modifier, arrangement and alignment
            // exactly. Any spacing or colour change must be copied to all four sections to keep
            // them consistent.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GYTheme.tokens.surface)
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every section keeps the same order: indeterminate, then subdued, then
                // highlighted.
                TitleText("BadgeComponent.IndeterminateWhite")
                // BadgeComponent.IndeterminateWhite
                Row {
                    BadgeComponent.IndeterminateWhite(Modifier)
                }
                // The Subdued row for White uses the same layout and labels as the Transparent
                // one, so only the badge style differs.
                TitleText("BadgeComponent.DeterminateSubduedWhite")
                // BadgeComponent.DeterminateSubduedWhite
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeComponent.DeterminateSubduedWhite(Modifier, "9")
                    BadgeComponent.DeterminateSubduedWhite(Modifier, "15")
                    BadgeComponent.DeterminateSubduedWhite(Modifier, "99+")
                }
                TitleText("BadgeComponent.DeterminateHighlightedWhite")
                // BadgeComponent.DeterminateHighlightedWhite
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeComponent.DeterminateHighlightedWhite(Modifier, "9")
                    BadgeComponent.DeterminateHighlightedWhite(Modifier, "15")
                    BadgeComponent.DeterminateHighlightedWhite(Modifier, "99+")
                }
            }
            // The Neutral section follows the same block layout as the sections above.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GYTheme.tokens.surface)
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // IndeterminateNeutral, like the other indeterminate calls, receives only an empty
                // Modifier.
                TitleText("BadgeComponent.IndeterminateNeutral")
                // BadgeComponent.IndeterminateNeutral
                Row {
                    BadgeComponent.IndeterminateNeutral(Modifier)
                }
                TitleText("BadgeComponent.DeterminateSubduedNeutral")
                // BadgeComponent.DeterminateSubduedNeutral
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeComponent.DeterminateSubduedNeutral(Modifier, "9")
                    BadgeComponent.DeterminateSubduedNeutral(Modifier, "15")
                    BadgeComponent.DeterminateSubduedNeutral(Modifier, "99+")
                }
                // The highlighted Neutral row keeps the shared 16.dp spacing and labels.
                TitleText("BadgeComponent.DeterminateHighlightedNeutral")
                // BadgeComponent.DeterminateHighlightedNeutral
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeComponent.DeterminateHighlightedNeutral(Modifier, "9")
                    BadgeComponent.DeterminateHighlightedNeutral(Modifier, "15")
                    BadgeComponent.DeterminateHighlightedNeutral(Modifier, "99+")
                }
            }
            // The Brand section is the last block in the scrolling column, so it appears at the
            // bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GYTheme.tokens.surface)
                    .padding(vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleText("BadgeComponent.IndeterminateBrand")
                // BadgeComponent.IndeterminateBrand
                Row {
                    BadgeComponent.IndeterminateBrand(Modifier)
                }
                TitleText("BadgeComponent.DeterminateSubduedBrand")
                // BadgeComponent.DeterminateSubduedBrand
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeComponent.DeterminateSubduedBrand(Modifier, "9")
                    BadgeComponent.DeterminateSubduedBrand(Modifier, "15")
                    BadgeComponent.DeterminateSubduedBrand(Modifier, "99+")
                }
                // DeterminateHighlightedBrand closes the showcase with the same three labels as
                // every other determinate row.
                TitleText("BadgeComponent.DeterminateHighlightedBrand")
                // BadgeComponent.DeterminateHighlightedBrand
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BadgeComponent.DeterminateHighlightedBrand(Modifier, "9")
                    BadgeComponent.DeterminateHighlightedBrand(Modifier, "15")
                    BadgeComponent.DeterminateHighlightedBrand(Modifier, "99+")
                }
            }
        }
    }
    /**
     * This lambda has an empty body, so wherever it is supplied as TopBarScope content it draws
     * nothing.
     */
    val lambda2: @Composable (TopBarScope) -> Unit = { }
}
