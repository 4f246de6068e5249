/*
 * Showcases HeaderSecondaryComponent inside one lazy-list item. Three defaultHeader variants come
 * first, then two alternative variants grouped in a separate column. Each header takes its content
 * slot from BarsSampleScreenSingletons, the title Secondary and an empty onActionOne callback, so
 * the sample shows layout only. The variants differ in what sits at the side of the header:
 * nothing, a ButtonList of two Button2 entries, or a clickable Text action. All spacing uses
 * GYTheme.dimensions.padding wrapped in Dp.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryComponent
import fr.lorveto.designsystem.components.bars.top.secondary.HeaderSecondaryItem
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

internal val SecondaryBarsItemContent: @Composable LazyItemScope.() -> Unit = {
    Column {
        TitleText(text = "HeaderSecondaryComponent.Default")
        // Baseline variant with no modifier and no lateral item, so it sits directly under the
        // title.
        HeaderSecondaryComponent.defaultHeader(
            headerContent = BarsSampleScreenSingletons.topBarNavigationSlot,
            stringResource = "Secondary",
            onActionOne = {}
        )
        // Top padding separates this header from the previous one. Both Button2 icons are loaded
        // with painterResource, which is composable and so must be called during composition. Each
        // button also carries its own content slot.
        HeaderSecondaryComponent.defaultHeader(
            modifier = Modifier.padding(top = Dp(GYTheme.dimensions.padding)),
            headerContent = BarsSampleScreenSingletons.topBarButtonListSlot,
            stringResource = "Secondary",
            onActionOne = {},
            headerLateralButtonItem = HeaderSecondaryItem.ButtonList(
                listOf(
                    HeaderSecondaryItem.Button2(
                        icon = painterResource(SampleResources.ringtoneIcon),
                        contentDescription = "Ringtone",
                        content = BarsSampleScreenSingletons.buttonSlot,
                        onClick = {}
                    ),
                    HeaderSecondaryItem.Button2(
                        icon = painterResource(SampleResources.connectionIcon),
                        contentDescription = "Connection",
                        content = BarsSampleScreenSingletons.textFieldSlot,
                        onClick = {}
                    )
                )
            ),
            topBarAlternativeView = "Service affinité"
        )
        // The lateral item is a clickable Text labelled Action with an empty onClick.
        HeaderSecondaryComponent.defaultHeader(
            modifier = Modifier.padding(top = Dp(GYTheme.dimensions.padding)),
            headerContent = BarsSampleScreenSingletons.topBarTrailingSlot,
            stringResource = "Secondary",
            onActionOne = {},
            headerLateralButtonItem = HeaderSecondaryItem.Text(
                stringResource = "Action",
                clickable = true,
                onClick = {}
            )
        )
        // Alternative headers are grouped in their own column with a background color
        Column(
            modifier = Modifier
                .padding(vertical = Dp(GYTheme.dimensions.padding))
                .background(Color.j())
        ) {
            // Placed inside the background column, so the title shares that column's color.
            TitleText(text = "HeaderSecondaryComponent.Alternative")
            // Takes a bare Modifier, so this header gets no spacing beyond the column's own
            // vertical padding.
            HeaderSecondaryComponent.alternative(
                modifier = Modifier,
                alternativeContent = BarsSampleScreenSingletons.topBarBackSlot,
                stringResource = "Secondary",
                onActionOne = {},
                headerLateralButtonItem = HeaderSecondaryItem.Text(
                    stringResource = "Action",
                    clickable = true,
                    onClick = {}
                )
            )
            // Vertical padding adds space above and below this last header. Unlike the first
            // alternative, it also sets topBarAlternativeView.
            HeaderSecondaryComponent.alternative(
                modifier = Modifier.padding(vertical = Dp(GYTheme.dimensions.padding)),
                alternativeContent = BarsSampleScreenSingletons.topBarMenuSlot,
                stringResource = "Secondary",
                onActionOne = {},
                headerLateralButtonItem = HeaderSecondaryItem.Text(
                    stringResource = "Action",
                    clickable = true,
                    onClick = {}
                ),
                topBarAlternativeView = "Service affinité"
            )
        }
    }
}
