/*
 * Holds two composable lambdas in a singleton object so that each is created once and reused.
 * emptyStateContent builds EmptyStateData values from sample string and illustration resources and
 * passes each to EmptyStateComponent.Primary, which draws it. The data covers different mixes of
 * title, description, illustration size, button and link. topBarContent is an empty top bar slot.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lorveto.designsystem.components.bars.top.TopBarScope
import fr.lorveto.designsystem.components.emptystate.EmptyStateButton
import fr.lorveto.designsystem.components.emptystate.EmptyStateComponent
import fr.lorveto.designsystem.components.emptystate.EmptyStateData
import fr.lorveto.designsystem.components.emptystate.EmptyStateIllustration
import fr.lorveto.designsystem.components.emptystate.EmptyStateLink
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.SampleStrings
import fr.lorveto.designsystemsample.utils.TitleText

object ComposableSingletonsEmptyStateSampleScreen {

    // Scrollable list showing the empty state variants, separated by dividers
    val emptyStateContent: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.medium)
        ) {
            // TitleText labels the group; the Column's spacedBy spacing separates it from the
            // first variant.
            TitleText("EmptyStateComponent.Primary")
            // Full variant with title, description, big illustration, button and link. The values
            // are passed by position, so they rely on EmptyStateData's parameter order; reordering
            // that constructor would silently swap the texts.
            EmptyStateComponent.Primary(
                Modifier.padding(horizontal = GYTheme.spacing.medium),
                EmptyStateData(
                    stringResource(SampleStrings.body),
                    stringResource(SampleStrings.body2),
                    EmptyStateIllustration.BigIllustration(SampleResources.bigIllustration),
                    EmptyStateButton(stringResource(SampleStrings.button)) {},
                    EmptyStateLink(stringResource(SampleStrings.link)) {}
                )
            )
            // The spacedBy arrangement puts medium spacing on both sides of each Divider, since
            // every Divider is its own child of the Column.
            Divider()
            // Minimal variant with no title, button or link, so those take EmptyStateData's
            // defaults. It wraps the big illustration resource in SmallIllustration, so only the
            // size mode differs from the other variants.
            EmptyStateComponent.Primary(
                Modifier.padding(horizontal = GYTheme.spacing.medium),
                EmptyStateData(
                    description = stringResource(SampleStrings.body2),
                    illustration = EmptyStateIllustration.SmallIllustration(SampleResources.bigIllustration)
                )
            )
            Divider()
            // Same as the first variant but without the link argument.
            EmptyStateComponent.Primary(
                Modifier.padding(horizontal = GYTheme.spacing.medium),
                EmptyStateData(
                    stringResource(SampleStrings.body),
                    stringResource(SampleStrings.body2),
                    EmptyStateIllustration.BigIllustration(SampleResources.bigIllustration),
                    EmptyStateButton(stringResource(SampleStrings.button)) {}
                )
            )
            Divider()
            // Named arguments let this variant skip the button while still passing a link, which
            // could not be done by position.
            EmptyStateComponent.Primary(
                Modifier.padding(horizontal = GYTheme.spacing.medium),
                EmptyStateData(
                    title = stringResource(SampleStrings.body),
                    description = stringResource(SampleStrings.body2),
                    illustration = EmptyStateIllustration.BigIllustration(SampleResources.bigIllustration),
                    link = EmptyStateLink(stringResource(SampleStrings.link)) {}
                )
            )
            Divider()
            // Bottom padding is chained after the horizontal padding because spacedBy adds space
            // only between children, not after the last one in the scroll.
            EmptyStateComponent.Primary(
                Modifier
                    .padding(horizontal = GYTheme.spacing.medium)
                    .padding(bottom = GYTheme.spacing.medium),
                EmptyStateData(
                    description = stringResource(SampleStrings.body2),
                    illustration = EmptyStateIllustration.BigIllustration(SampleResources.bigIllustration),
                    link = EmptyStateLink(stringResource(SampleStrings.link)) {}
                )
            )
        }
    }

    /**
     * An empty lambda, so the top bar slot gets no content for this screen.
     */
    val topBarContent: @Composable (TopBarScope) -> Unit = {}
}
