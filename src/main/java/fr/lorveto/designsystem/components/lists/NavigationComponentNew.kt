/*
 * Builds one tappable navigation row from a NavigationItemNew. The two public entry points differ
 * only in the variant flag they pass to the shared private builder. That builder tracks press and
 * hover through a single interaction source and uses that state to pick a resource set of colors
 * and opacity. It then lays out an optional leading illustration, a weighted column of top,
 * header, body and slot sections, and an optional trailing chevron. Pill and status data for each
 * section go through two dispatch helpers that call the matching PillComponent or StatusComponent
 * function.
 */
package fr.lorveto.designsystem.components.lists

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.illustrativeitem.IllustrativeItemComponent
import fr.lorveto.designsystem.components.pill.PillComponent
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * NavigationComponentNew - Renders navigation list items in a default or an alternative style.
 */
object NavigationComponentNew {

    /**
     * Entry point for the default look; it delegates to Base with isDefaultVariant set to true,
     * which is handed to every resource lookup in Base.
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        navigationItem: NavigationItemNew
    ) {
        Base(
            modifier = modifier,
            navigationItem = navigationItem,
            isDefaultVariant = true
        )
    }

    /**
     * Same layout as Default, but passes isDefaultVariant set to false, so each of the three
     * resource lookups in Base is asked for the alternative palette.
     */
    @Composable
    fun Alternative(
        modifier: Modifier = Modifier,
        navigationItem: NavigationItemNew
    ) {
        Base(
            modifier = modifier,
            navigationItem = navigationItem,
            isDefaultVariant = false
        )
    }

    /**
     * Shared renderer for both variants; only the resource choice depends on isDefaultVariant,
     * while the layout and the order of sections are identical.
     */
    @Composable
    private fun Base(
        modifier: Modifier,
        navigationItem: NavigationItemNew,
        isDefaultVariant: Boolean
    ) {
        // remember keeps one source across recompositions, which matters because clickable below
        // writes press and hover events into this same instance and the two collectors read them
        // back; a fresh source on each recomposition would drop the in-progress interaction state.
        val interactionSource = remember { MutableInteractionSource() }

        // Each collector is a State, so a change in press or hover triggers recomposition and
        // makes the when below select a new resource set.
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()

        // Pressed state wins over hovered state, which wins over the regular state
        val resources = when {
            // Pressed and hovered resources ignore isEnabled; a disabled item never reaches them
            // because its click is disabled, so only the resting state reflects isEnabled.
            isPressed -> getPressedNavigationItemResources(isDefaultVariant)
            isHovered -> getHoveredNavigationItemResources(isDefaultVariant)
            else -> getNavigationItemResources(isDefaultVariant, navigationItem.isEnabled)
        }

        // Resolved once per composition from the item's own value; it is used only as the gap
        // above the slot content, and only when a slot exists.
        val slotContainerVerticalStack = getSlotContainerVerticalStack(navigationItem.slotContainerVerticalStack)

        // Modifier order matters here: background comes before clickable, so it fills the whole
        // row; padding comes after clickable, so the touch area includes the padding; and alpha
        // wraps only what follows it, so the padded content fades but the background behind it
        // does not. mergeDescendants turns the row's texts into a single accessibility node.
        Row(
            modifier = modifier
                .background(resources.backgroundColor)
                .semantics(mergeDescendants = true) { }
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true),
                    enabled = navigationItem.isEnabled,
                    onClick = navigationItem.onClick
                )
                .alpha(resources.opacity)
                .padding(
                    horizontal = GYTheme.spacingAlias.getHorizontal12.dp,
                    vertical = GYTheme.spacingAlias.getHorizontal4.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Illustrative Item
            navigationItem.illustrativeItemData?.let { itemData ->
                when (itemData) {
                    is ListIcon.CardOff -> {
                        // Each illustration type forwards only the fields its matching
                        // IllustrativeItemComponent function takes; for example, the two card
                        // types pass just their card icon, and the icon-with-container types also
                        // pass a tint and a container color.
                        IllustrativeItemComponent.CardOff(
                            iconRes = itemData.cardIcon
                        )
                    }
                    is ListIcon.CardOn -> {
                        IllustrativeItemComponent.CardOn(
                            iconRes = itemData.cardIcon
                        )
                    }
                    is ListIcon.IconWithContainerAlternative -> {
                        IllustrativeItemComponent.IconWithContainerAlternative(
                            iconRes = itemData.icon,
                            tint = itemData.iconColor,
                            containerColor = itemData.containerColor
                        )
                    }
                    is ListIcon.IconWithContainerDefault -> {
                        IllustrativeItemComponent.IconWithContainerDefault(
                            iconRes = itemData.icon,
                            tint = itemData.iconColor,
                            containerColor = itemData.containerColor
                        )
                    }
                    is ListIcon.IconWithoutContainer -> {
                        IllustrativeItemComponent.IconWithoutContainer(
                            iconRes = itemData.icon,
                            tint = itemData.iconColor
                        )
                    }
                    is ListIcon.Other -> {
                        IllustrativeItemComponent.Other(
                            iconRes = itemData.element
                        )
                    }
                    is ListIcon.Picto -> {
                        IllustrativeItemComponent.Picto(
                            picture = itemData.painter
                        )
                    }
                }
                // This gap sits inside the let, so it appears only when an illustration is drawn;
                // rows without one start their text directly at the row's horizontal padding.
                Spacer(Modifier.width(GYTheme.spacingAlias.getHorizontal8.dp))
            }

            // Main Content Section
            Column(modifier = Modifier.weight(1f)) {
                // Top section
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        GYTheme.spacingAlias.getVertical10.dp
                    )
                ) {
                    // Within the top row, the pill is placed before the status, and each one is
                    // drawn only when its data is non-null.
                    navigationItem.topItemPillData?.let { pillData ->
                        GetPillComponent(pillData)
                    }
                    navigationItem.topItemStatusData?.let { statusData ->
                        GetStatusComponent(statusData)
                    }
                }

                // The top row stays in the layout even when it is empty, but with no children it
                // has zero height. This check adds the 4-step gap only when at least one of the
                // two items exists, so an item with neither gets no stray space above the header.
                if (navigationItem.topItemPillData != null || navigationItem.topItemStatusData != null) {
                    Spacer(Modifier.height(GYTheme.spacingAlias.getVertical4.dp))
                }

                // Header section
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        GYTheme.spacingAlias.getVertical10.dp
                    )
                ) {
                    // The header is the only required text; its color comes from the resource set
                    // chosen above, so it changes when the row is pressed or hovered.
                    Text(
                        text = navigationItem.header,
                        color = resources.titleColor,
                        style = GYTheme.typographyAlias.headerStyle
                    )
                    // The header pill and status follow the header text in the same spaced row,
                    // using the same dispatch helpers as the top row.
                    navigationItem.headerPillData?.let { pillData ->
                        GetPillComponent(pillData)
                    }
                    navigationItem.headerStatusData?.let { statusData ->
                        GetStatusComponent(statusData)
                    }
                }

                // Body section
                Row(
                    horizontalArrangement = Arrangement.spacedBy(
                        GYTheme.spacingAlias.getBodyRowSpacing.dp
                    )
                ) {
                    // The top padding is applied to the body text alone. Because the row uses top
                    // alignment by default, any body pill or status beside it sits higher than the
                    // text.
                    navigationItem.body?.let { body ->
                        Text(
                            text = body,
                            modifier = Modifier.padding(
                                top = GYTheme.spacingAlias.getVertical8.dp
                            ),
                            color = resources.descriptionColor,
                            style = GYTheme.typographyAlias.fixedBodyMedium
                        )
                    }
                    // The body pill and status are placed after the body text, and they still
                    // appear when body is null.
                    navigationItem.bodyPillData?.let { pillData ->
                        GetPillComponent(pillData)
                    }
                    navigationItem.bodyStatusData?.let { statusData ->
                        GetStatusComponent(statusData)
                    }
                }

                // Slot Container
                Column(
                    modifier = Modifier.padding(
                        horizontal = GYTheme.spacingAlias.getSlotHorizontalPadding.dp,
                        vertical = GYTheme.spacingAlias.getSlotVerticalPadding.dp
                    )
                ) {
                    // The surrounding Column applies its padding even when slotContainer is null,
                    // so an item without a slot still adds that padding. The stack gap is inserted
                    // only before real slot content.
                    navigationItem.slotContainer?.let { slot ->
                        Spacer(Modifier.height(slotContainerVerticalStack))
                        slot()
                    }
                }
            }

            // Chevron
            navigationItem.chevron?.let { chevronId ->
                Spacer(Modifier.width(GYTheme.spacingAlias.getHorizontal8.dp))
                // The stored chevron value is converted with toInt() to use as a drawable resource
                // id. A null contentDescription keeps the image out of the merged accessibility
                // text, and the tint follows the current resource set.
                Image(
                    painter = painterResource(chevronId.toInt()),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(resources.chevronColor)
                )
            }
        }
    }

    /**
     * Maps each ButtonContent case to the PillComponent function of the same name, passing its
     * text and icon. It is shared by the top, header and body sections.
     */
    @Composable
    private fun GetPillComponent(buttonContent: ButtonContent) {
        when (buttonContent) {
            is ButtonContent.PrimaryBold -> {
                PillComponent.PrimaryBold(
                    text = buttonContent.text,
                    icon = buttonContent.icon
                )
            }
            is ButtonContent.PrimaryDefault -> {
                PillComponent.PrimaryDefault(
                    text = buttonContent.text,
                    icon = buttonContent.icon
                )
            }
            is ButtonContent.SecondaryBold -> {
                PillComponent.SecondaryBold(
                    text = buttonContent.text,
                    icon = buttonContent.icon
                )
            }
            is ButtonContent.SecondaryDefault -> {
                PillComponent.SecondaryDefault(
                    text = buttonContent.text,
                    icon = buttonContent.icon
                )
            }
        }
    }

    /**
     * Maps each ButtonVariant case to the lower-case StatusComponent function of the same name,
     * passing its text and state. It is shared by the top, header and body sections.
     */
    @Composable
    private fun GetStatusComponent(buttonVariant: ButtonVariant) {
        when (buttonVariant) {
            is ButtonVariant.PrimaryAlternative -> {
                StatusComponent.primaryAlternative(
                    text = buttonVariant.text,
                    state = buttonVariant.state
                )
            }
            is ButtonVariant.PrimaryDefault -> {
                StatusComponent.primaryDefault(
                    text = buttonVariant.text,
                    state = buttonVariant.state
                )
            }
            is ButtonVariant.PrimaryReversed -> {
                StatusComponent.primaryReversed(
                    text = buttonVariant.text,
                    state = buttonVariant.state
                )
            }
            is ButtonVariant.SecondaryAlternative -> {
                StatusComponent.secondaryAlternative(
                    text = buttonVariant.text,
                    state = buttonVariant.state
                )
            }
            is ButtonVariant.SecondaryDefault -> {
                StatusComponent.secondaryDefault(
                    text = buttonVariant.text,
                    state = buttonVariant.state
                )
            }
            is ButtonVariant.SecondaryReversed -> {
                StatusComponent.secondaryReversed(
                    text = buttonVariant.text,
                    state = buttonVariant.state
                )
            }
        }
    }
}
