/*
 * Renders a vertical list of selectable cards in two modes: single choice, which behaves like
 * radio buttons, and multiple choice, which behaves like checkboxes. For each item, both modes
 * build colors from selectableCardResources using the item's state, its selection, its enabled
 * flag and its press and hover state. They then hand those colors, merged accessibility semantics
 * and a content row to SelectableCard. The content row holds an optional illustration, the title,
 * an optional caption and an optional callout. Both modes write selection back into the caller's
 * SelectableCardItemData objects, so the passed list is state shared between the caller and this
 * component.
 */
package fr.lorveto.designsystem.components.selectable

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.R
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.components.checkboxes.CheckBoxesComponent
import fr.lorveto.designsystem.components.iconbuttons.IconButtonComponent
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Holds the two list variants; callers pick Unique for one choice or Multiple for several.
 */
object SelectableCardComponent {
    /**
     * Takes its selection entirely from each item's isSelected and keeps no selection state of its
     * own.
     */
    @Composable
    fun Unique(
        modifier: Modifier = Modifier,
        selectableCardList: List<SelectableCardItemData>,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.listGap),
        ) {
            // The index is unused here. Each remember inside this loop is tied to the item's
            // position in the loop, so press and hover sources follow slots rather than specific
            // items if the list is reordered.
            selectableCardList.forEachIndexed { _, selectableCardItem ->
                val interactionSource = remember { MutableInteractionSource() }
                // The pressed state is passed as the focused argument, so the pressed look comes
                // from whatever styling selectableCardResources assigns to focus.
                val isPressed by interactionSource.collectIsPressedAsState()
                val isHovered by interactionSource.collectIsHoveredAsState()
                // Rebuilt on every recomposition, so color changes follow selection, enabled,
                // press and hover without any separate bookkeeping.
                val selectableCardResources =
                    selectableCardResources(
                        state = selectableCardItem.state,
                        selected = selectableCardItem.isSelected,
                        enabled = selectableCardItem.isEnabled,
                        focused = isPressed,
                        hovered = isHovered,
                    )
                // Formats the item title into a resource string; it is used only as the
                // accessibility description of the info button below.
                val label =
                    stringResource(
                        R.string.selected_Label,
                        selectableCardItem.title,
                    )

                // Resolved here because stringResource is composable and cannot be called inside
                // the non-composable semantics block.
                val selectedStatusDescription = stringResource(R.string.selectedStatusDescription)
                val unselectedStatusDescription = stringResource(R.string.unselectedStatusDescription)

                // Passing true merges the card's descendants into one node, so assistive tools
                // announce the whole card as a single radio button with a selected or unselected
                // state.
                val semanticsModifier =
                    Modifier.semantics(true) {
                        // Reports the state from isSelected as read during this composition.
                        role = Role.RadioButton
                        stateDescription =
                            if (selectableCardItem.isSelected) {
                                selectedStatusDescription
                            } else {
                                unselectedStatusDescription
                            }
                    }

                // When the card is disabled, a NoRippleInteractionSource is passed instead of the
                // remembered source. The remembered source then receives no interactions, so
                // isPressed and isHovered stay false.
                SelectableCard(
                    modifier = semanticsModifier,
                    resources = selectableCardResources.cardResources,
                    interactionSource = if (selectableCardItem.isEnabled) interactionSource else NoRippleInteractionSource(),
                    onClick = {
                        if (selectableCardItem.isEnabled) {
                            // The caller's callback runs before the selection is rewritten, so
                            // during the callback isSelected still holds the previous choice.
                            selectableCardItem.onClick?.invoke()
                            // Only the clicked card stays selected
                            selectableCardList.forEach {
                                // Compared with ==, so selection follows the equals of
                                // SelectableCardItemData. For example, clicking the second of
                                // three cards leaves the flags false, true, false.
                                it.isSelected = it == selectableCardItem
                            }
                        }
                    },
                    label = selectableCardItem.pillInformation,
                    content = {
                        Row(
                            modifier =
                                Modifier
                                    .padding(
                                        horizontal = GYTheme.spacingAlias.cardPaddingHorizontal,
                                        vertical = GYTheme.spacingAlias.cardPaddingVertical,
                                    ),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // Copied into a local so the null check below can smart-cast it for
                            // painterResource.
                            val icon = selectableCardItem.illustration

                            if (icon != null) {
                                // Has no content description because it is decorative; it is
                                // tinted with iconColor so it follows the card's current state.
                                Image(
                                    painter = painterResource(icon),
                                    contentDescription = null,
                                    modifier =
                                        Modifier
                                            .padding(end = GYTheme.spacingAlias.iconGap)
                                            .align(Alignment.CenterVertically),
                                    colorFilter = ColorFilter.tint(color = selectableCardResources.iconColor),
                                )
                            }
                            // A weight of 1 lets the text column take the width left over after
                            // the illustration.
                            Column(
                                modifier =
                                    Modifier
                                        .weight(weight = 1.0f)
                                        .align(Alignment.CenterVertically),
                            ) {
                                // The title and the optional info button share one line, with the
                                // button placed right after the title text.
                                Row {
                                    Text(
                                        text = selectableCardItem.title,
                                        style = GYTheme.typographyAlias.title,
                                        color = selectableCardResources.titleColor,
                                    )
                                    // Copied into a local for the same smart-cast reason as the
                                    // illustration.
                                    val informationButton = selectableCardItem.info
                                    if (informationButton != null) {
                                        // Has its own click handler and its own description, and
                                        // it follows the card's enabled flag; pressing it does not
                                        // change the selection.
                                        IconButtonComponent.Brand(
                                            modifier =
                                                Modifier
                                                    .semantics {
                                                        // Uses the formatted label built from the title, so
                                                        // each info button is announced distinctly.
                                                        contentDescription = label
                                                    }.padding(start = GYTheme.spacingAlias.iconButtonGap),
                                            iconRes = R.drawable.info_icon,
                                            enabled = selectableCardItem.isEnabled,
                                            onClick = informationButton.onClick,
                                        )
                                    }
                                }
                                // The caption and the callout each appear only when non-null, each
                                // with its own top gap.
                                if (selectableCardItem.caption != null) {
                                    Text(
                                        text = selectableCardItem.caption,
                                        style = GYTheme.typographyAlias.caption,
                                        color = selectableCardResources.captionColor,
                                        modifier = Modifier.padding(top = GYTheme.spacingAlias.captionGap),
                                    )
                                }
                                if (selectableCardItem.callout != null) {
                                    Text(
                                        text = selectableCardItem.callout,
                                        style = GYTheme.typographyAlias.callout,
                                        color = selectableCardResources.calloutColor,
                                        modifier = Modifier.padding(top = GYTheme.spacingAlias.calloutGap),
                                    )
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * The opt-in is needed for invisibleToUser, which is used on the inner checkbox.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Multiple(
        modifier: Modifier = Modifier,
        selectableCardList: List<SelectableCardItemData>,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.listGap),
        ) {
            // The index is used here, unlike in Unique, to add extra outer padding to the first
            // and last cards.
            selectableCardList.forEachIndexed { index, selectableCardItem ->
                var selected by remember(selectableCardItem) { mutableStateOf(selectableCardItem.isSelected) }
                val interactionSource = remember { MutableInteractionSource() }
                // As in Unique, the pressed state drives the focused styling.
                val isPressed by interactionSource.collectIsPressedAsState()
                val isHovered by interactionSource.collectIsHoveredAsState()
                val selectableCardResources =
                    selectableCardResources(
                        state = selectableCardItem.state,
                        selected = selected,
                        enabled = selectableCardItem.isEnabled,
                        focused = isPressed,
                        hovered = isHovered,
                    )

                // Uses checked and unchecked wording, which matches the checkbox role set below.
                val selectedStatusDescription = stringResource(R.string.checkedStatusDescription)
                val unselectedStatusDescription = stringResource(R.string.uncheckedStatusDescription)

                val semanticsModifier =
                    Modifier.semantics(true) {
                        // Each card is an independent checkbox, so any number of cards can be
                        // selected at once.
                        role = Role.Checkbox
                        stateDescription =
                            if (selected) {
                                selectedStatusDescription
                            } else {
                                unselectedStatusDescription
                            }
                    }
                // The first card gets listGap above it and the last card gets listGap below it, on
                // top of the spacedBy gaps between cards. With three cards, index 0 gets top
                // padding and index 2 gets bottom padding; a single card gets both.
                SelectableCard(
                    modifier =
                        semanticsModifier
                            .padding(
                                top = if (index == 0) GYTheme.spacing.listGap else 0.dp,
                                bottom = if (index == selectableCardList.size - 1) GYTheme.spacing.listGap else 0.dp,
                            ),
                    resources = selectableCardResources.cardResources,
                    interactionSource = if (selectableCardItem.isEnabled) interactionSource else NoRippleInteractionSource(),
                    label = selectableCardItem.pillInformation,
                    onClick = {
                        if (selectableCardItem.isEnabled) {
                            // The callback runs before the toggle, so the item still holds the old
                            // value while it executes.
                            selectableCardItem.onClick?.invoke()
                            // Flips the local state first, then copies it into the item, so the
                            // item and the drawn state agree after the click.
                            selected = !selected
                            selectableCardItem.isSelected = selected
                        }
                    },
                    content = {
                        Row(
                            modifier =
                                Modifier
                                    .padding(
                                        horizontal = GYTheme.spacingAlias.cardPaddingHorizontal,
                                        vertical = GYTheme.spacingAlias.cardPaddingVertical,
                                    ),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            val icon = selectableCardItem.illustration

                            if (icon != null) {
                                Image(
                                    painter = painterResource(icon),
                                    contentDescription = null,
                                    modifier =
                                        Modifier
                                            .padding(end = GYTheme.spacingAlias.iconGap)
                                            .align(Alignment.CenterVertically),
                                    colorFilter = ColorFilter.tint(color = selectableCardResources.iconColor),
                                )
                            }
                            // The textGap spacing adds to the caption and callout top paddings, so
                            // the gaps between lines here are wider than in Unique.
                            Column(
                                modifier =
                                    Modifier
                                        .weight(weight = 1.0f)
                                        .align(Alignment.CenterVertically),
                                verticalArrangement = Arrangement.spacedBy(GYTheme.spacing.textGap),
                            ) {
                                // Unlike Unique, the title has no info button beside it.
                                Text(
                                    text = selectableCardItem.title,
                                    style = GYTheme.typographyAlias.title,
                                    color = selectableCardResources.titleColor,
                                )
                                if (selectableCardItem.caption != null) {
                                    Text(
                                        text = selectableCardItem.caption,
                                        style = GYTheme.typographyAlias.caption,
                                        color = selectableCardResources.captionColor,
                                        modifier = Modifier.padding(top = GYTheme.spacingAlias.captionGap),
                                    )
                                }
                                if (selectableCardItem.callout != null) {
                                    Text(
                                        text = selectableCardItem.callout,
                                        style = GYTheme.typographyAlias.callout,
                                        color = selectableCardResources.calloutColor,
                                        modifier = Modifier.padding(top = GYTheme.spacingAlias.calloutGap),
                                    )
                                }
                            }
                            // Hidden from accessibility because the merged card node already
                            // reports the checked state; showing it would announce the state
                            // twice.
                            CheckBoxesComponent.Default(
                                modifier =
                                    Modifier
                                        .semantics {
                                            invisibleToUser()
                                        }.padding(start = GYTheme.spacingAlias.iconGap)
                                        .align(Alignment.CenterVertically),
                                onCheckedChange = { value ->
                                    if (selectableCardItem.isEnabled) {
                                        // Also runs the item's callback, so clicking either the
                                        // card or the checkbox notifies the caller. This path sets
                                        // the given value instead of flipping it.
                                        selectableCardItem.onClick?.invoke()
                                        selected = value
                                        selectableCardItem.isSelected = value
                                    }
                                },
                                checked = selected,
                                enabled = selectableCardItem.isEnabled,
                            )
                        }
                    },
                )
            }
        }
    }
}
