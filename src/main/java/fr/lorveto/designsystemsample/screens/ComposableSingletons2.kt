/*
 * Holds the composable lambdas for a sample screen that shows navigation list items.
 * `navigationItemSamples` builds ten `NavigationItemNew` values and draws the same list four
 * times: the Default and Alternative styles, each once "fused" inside a single card and once
 * "separated" with one card per item. The last item takes `slotContainerLink` as its
 * `buttonContent` slot, so both lambdas must belong to the same object. `emptyTopBarContent` is a
 * no-op lambda for callers that need a top bar slot drawing nothing.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.components.lists.ButtonContent
import fr.lorveto.designsystem.components.lists.ListIcon
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import fr.lorveto.designsystem.components.lists.StatusContent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * Each member is a lambda held in a field of this object, so every caller shares the same instance
 * instead of allocating a new lambda.
 */
object `ComposableSingletons$DesignSystemNavigationItemNewSampleScreenKt` {
    @JvmField
    val slotContainerLink: @Composable () -> Unit = {
        LinksComponent.secondaryLink(
            title = "Slot container",
            includeIcon = true,
            interactionSource = NoRippleInteractionSource(),
            onClickAction = {},
        )
    }

    /**
     * The `items` list is built inside the composable body because `painterResource` can only be
     * called during composition. The list is rebuilt each time this lambda recomposes and is never
     * remembered.
     */
    @JvmField
    val navigationItemSamples: @Composable (PaddingValues) -> Unit = {
        // One item per icon variant, with and without status, buttons and slot content
        val items = listOf<NavigationItemNew>(
            NavigationItemNew(
                title = "Dashboard",
                icon = ListIcon.IconWithoutContainer(
                    iconRes = SampleResources.dashboardIcon,
                ),
                status = StatusContent.PrimaryAlternative(
                    text = "status",
                    status = StatusType.SUCCESS,
                ),
                onClick = {},
            ),
            NavigationItemNew(
                title = "Dashboard",
                icon = ListIcon.IconWithoutContainer(
                    iconRes = SampleResources.dashboardIcon,
                ),
                onClick = {},
            ),
            NavigationItemNew(
                title = "Paiement",
                description = "paiement",
                icon = ListIcon.IconWithContainerDefault(
                    iconRes = SampleResources.paymentIcon,
                    containerColor = GYTheme.colors.iconContainer,
                    iconColor = Color.j(),
                ),
                button = ButtonContent.PrimaryDefault(
                    text = "\u00c0 transmettre",
                ),
                onClick = {},
            ),
            NavigationItemNew(
                title = "Dashboard",
                description = "Accueil",
                icon = ListIcon.IconWithContainerAlternative(
                    iconRes = SampleResources.dashboardIcon,
                    containerColor = Color.f(),
                ),
                status = StatusContent.PrimaryAlternative(
                    text = "status",
                    status = StatusType.ERROR,
                ),
                onClick = {},
            ),
            NavigationItemNew(
                title = "Dashboard",
                description = "Accueil",
                icon = ListIcon.Other(
                    iconRes = SampleResources.otherIcon,
                ),
                onClick = {},
            ),

            NavigationItemNew(
                title = "Dashboard",
                description = "Accueil",
                icon = ListIcon.Picto(
                    painter = painterResource(id = SampleResources.pictogram),
                ),
                onClick = {},
            ),
            NavigationItemNew(
                title = "Paiement",
                description = "paiement",
                icon = ListIcon.CardOn(iconRes = SampleResources.cardIcon),
                secondaryButton = ButtonContent.PrimaryDefault(
                    text = "\u00c0 transmettre"
                ),
                onClick = {},
            ),
            NavigationItemNew(
                title = "Dashboard",
                description = "Accueil",
                icon = ListIcon.CardOff(iconRes = SampleResources.cardIcon),
                onClick = {},
            ),
            NavigationItemNew(
                title = "Dashboard",
                description = null,
                onClick = {},
            ),
            NavigationItemNew(
                title = "Dashboard",
                description = "Accueil",
                status = StatusContent.PrimaryAlternative(
                    text = "status",
                    status = StatusType.ERROR,
                ),
                buttonContent = slotContainerLink,
                onClick = {},
            ))
        Column(
            modifier = Modifier
                .n()
                .padding(vertical = GYTheme.spacing.medium.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(
                GYTheme.spacing.medium.dp
            ),
        ) {
            // The first section stacks all ten items in one card.
            TitleText("NavigationComponentNew.Default - FUSED")
            // Spacious vertical and wide horizontal card padding are the same in all four
            // sections, so only the item layout differs from one section to the next.
            CardsComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                content = {
                    Column {
                        // Items keep list order. With ten items, this card holds ten rows placed
                        // one under another.
                        for (item in items) {
                            // The item is passed as `pressedItem`. Its `onClick` is an empty
                            // lambda, so tapping a row does nothing here.
                            NavigationComponentNew.Default(
                                pressedItem = item,
                            )
                        }
                    }
                },
            )
            // The same ten items follow, each in a card of its own.
            TitleText("NavigationComponentNew.Default - Seperated")

            // The loop sits outside `CardsComponent.Default`, so it makes ten separate cards, and
            // the parent Column's medium spacing separates them.
            for (item in items) {
                // Every card gets the same horizontal medium-spacing modifier as the fused card,
                // so the fused and separated sections line up at the screen edges.
                CardsComponent.Default(
                    modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                    verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                    horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                    content = {
                        Column {
                            // A one-item Column wraps the Default item here, which mirrors the
                            // fused layout's structure.
                            NavigationComponentNew.Default(
                                pressedItem = item,
                            )
                        }
                    },
                )
            }
            // The Alternative style follows, with the same list in a single card.
            TitleText("NavigationComponentNew.Alternative - FUSED")

            // Counting all four sections, the screen draws 1 + 10 + 1 + 10 = 22 cards and 40 item
            // rows.
            CardsComponent.Default(
                modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                content = {
                    Column {
                        // The loop over the same `items` list lets the Default and Alternative
                        // styles be compared item by item on identical data.
                        for (item in items) {
                            // The Alternative style takes the same `pressedItem` argument as
                            // Default. Only the style entry point changes between the two fused
                            // sections.
                            NavigationComponentNew.Alternative(
                                pressedItem = item,
                            )
                        }
                    }
                },
            )
            // The last section shows the Alternative items, one per card.
            TitleText("NavigationComponentNew.Alternative - Separated")
            // Like the Default separated block, this loop makes one card per item, ten in all.
            for (item in items) {
                // Unlike the Default separated block, the Alternative item goes straight into the
                // card's content with no wrapping Column.
                CardsComponent.Default(
                    modifier = Modifier.padding(horizontal = GYTheme.spacing.medium.dp),
                    verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                    horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                    content = {
                        NavigationComponentNew.Alternative(
                            pressedItem = item,
                        )
                    },
                )
            }
        }
    }

    /**
     * The lambda ignores its `StatusBarData` argument and emits nothing, so a top bar given this
     * slot draws no content there.
     */
    @JvmField
    val emptyTopBarContent: @Composable (StatusBarData) -> Unit = {}
}
