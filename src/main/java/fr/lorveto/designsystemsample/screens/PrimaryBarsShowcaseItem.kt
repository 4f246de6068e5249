/*
 * Builds a showcase entry for the primary header bar. A Column on the theme's surfaceLayer3 colour
 * holds a title and two HeaderPrimaryComponent.Alternative headers for the customer name "Vous".
 * Each header gets an empty top bar slot from its own EmptyTopBarSlot object and one action button
 * with the ringtone icon. The second header also carries a sub-container label with an info icon
 * button. Every click handler is an empty lambda, so tapping changes nothing.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.primary.HeaderPrimaryComponent
import fr.lorveto.designsystem.components.bars.top.primary.HeaderSubContainer
import fr.lorveto.designsystem.components.bars.top.primary.HeaderSubContainerIconButton
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.Drawables
import fr.lorveto.designsystemsample.utils.TitleText

internal object PrimaryBarsShowcaseItem {
    /**
     * The LazyItemScope receiver lets this lambda be passed straight as the content of a lazy list
     * item, and only be called there.
     */
    val renderItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .background(color = GYTheme.colorScheme.surfaceLayer3),
        ) {
            TitleText(
                "HeaderPrimaryComponent.Alternative"
            )
            // The first variant has no modifier or sub-container, and its action label comes from
            // RingtoneLabelText.
            HeaderPrimaryComponent.Alternative(
                customerName = "Vous",
                topBar = EmptyTopBarSlotOne.renderTopBarSlot,
                actions = listOf(
                    TopBarPrimaryActionButton(
                        painter = painterResource(
                            id = Drawables.ic_ringtone,
                        ),
                        label = "Ringtone",
                        onClick = {},
                        labelComposable = RingtoneLabelText.renderLabel
                    )
                )
            )

            // The second variant sits below the first with a top padding of
            // GYTheme.spacing.elements in dp. Its action label composable comes from
            // ConnectionLabelText, while the plain label stays "Ringtone".
            HeaderPrimaryComponent.Alternative(
                customerName = "Vous",
                modifier = Modifier
                    .padding(
                        top = GYTheme.spacing.elements.dp
                    ),
                topBar = EmptyTopBarSlotTwo.renderTopBarSlot,
                actions = listOf(
                    TopBarPrimaryActionButton(
                        painter = painterResource(
                            id = Drawables.ic_ringtone,
                        ),
                        label = "Ringtone",
                        onClick = {},
                        labelComposable = ConnectionLabelText.renderLabel
                    )
                ),
                subContainer = HeaderSubContainer(
                    label = "Service affinit\u00e9",
                    iconButton = HeaderSubContainerIconButton(
                        iconRes = Drawables.ic_info,
                        contentDescription = "Service affinit\u00e9 - info",
                        onClick = {}
                    )
                )
            )
        }
    }
}
