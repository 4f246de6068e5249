/*
 * Draws a primary top header: a flat card holding a Material 3 TopAppBar with a one-line title, an
 * optional pill, a row of action icons and, below it, an optional sub-container strip. The two
 * public entry points differ only in the variant and the resource bundle they pass to one shared
 * private implementation. That implementation first reports the status bar colour through the
 * caller's callback and then builds the card. Every colour, padding, radius and text style comes
 * from the resource data, while the variant only picks which icon button style the sub-container
 * uses. Each action icon holds its own interaction source, so its tint and ripple follow press and
 * hover.
 */
package fr.lorveto.designsystem.components.bars.top.primary

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.toArgb
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.iconbuttons.IconButtonComponent
import fr.lorveto.designsystem.components.pill.PillComponent
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Stateless holder for the header composables; only Default and Alternative are public.
 */
object HeaderPrimaryComponent {

    /**
     * Fixes the variant to DEFAULT and the resources to the default bundle, and forwards every
     * other argument unchanged.
     */
    @Composable
    fun Default(
        title: String,
        modifier: Modifier = Modifier,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        actionButtons: List<TopBarPrimaryActionButton> = emptyList(),
        pillText: String? = null,
        subContainer: HeaderSubContainer? = null
    ) {
        HeadersComponentPrimaryImpl(
            modifier = modifier,
            variant = HeaderComponentPrimaryVariant.DEFAULT,
            data = HeaderComponentPrimaryResources.default(),
            setStatusBarColor = setStatusBarColor,
            title = title,
            actionButtons = actionButtons,
            pillText = pillText,
            subContainer = subContainer
        )
    }

    /**
     * Same as Default except it uses the ALTERNATIVE variant and the alternative resource bundle,
     * which also changes the sub-container button style.
     */
    @Composable
    fun Alternative(
        title: String,
        modifier: Modifier = Modifier,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        actionButtons: List<TopBarPrimaryActionButton> = emptyList(),
        pillText: String? = null,
        subContainer: HeaderSubContainer? = null
    ) {
        HeadersComponentPrimaryImpl(
            modifier = modifier,
            variant = HeaderComponentPrimaryVariant.ALTERNATIVE,
            data = HeaderComponentPrimaryResources.alternative(),
            setStatusBarColor = setStatusBarColor,
            title = title,
            actionButtons = actionButtons,
            pillText = pillText,
            subContainer = subContainer
        )
    }

    /**
     * setStatusBarColor is called as a composable each time this function composes, before the
     * card is laid out. The bottom padding of the app bar switches between two resource values,
     * depending on whether a sub-container follows.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun HeadersComponentPrimaryImpl(
        modifier: Modifier = Modifier,
        variant: HeaderComponentPrimaryVariant,
        data: HeaderComponentPrimaryData,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        title: String,
        actionButtons: List<TopBarPrimaryActionButton>,
        pillText: String?,
        subContainer: HeaderSubContainer?
    ) {
        // The Compose colour is turned into an ARGB Int with toArgb, and the light flag is passed
        // through as it is.
        setStatusBarColor(
            StatusBarData(
                color = data.statusBarColor.toArgb(),
                isLight = data.isStatusBarLight
            )
        )

        // One shape serves both the border modifier and the card, so the outline follows the same
        // corners; the top and bottom radii come from separate resource values and may differ.
        val cardShape = RoundedCornerShape(
            topStart = data.containerTopRadius,
            topEnd = data.containerTopRadius,
            bottomStart = data.containerBottomRadius,
            bottomEnd = data.containerBottomRadius
        )

        // This is the clickable Card overload with an empty onClick, so a tap runs no action. The
        // card's own border is null and the outline is drawn by the border modifier instead, with
        // elevation fixed at zero.
        Card(
            modifier = modifier.border(
                width = data.containerBorderWidth,
                color = data.containerBorderColor,
                shape = cardShape
            ),
            colors = CardDefaults.cardColors(
                containerColor = data.containerBackground
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            ),
            border = null,
            interactionSource = NoRippleInteractionSource(),
            shape = cardShape,
            onClick = {}
        ) {
            Column {
                TopAppBar(
                    title = {
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = data.startPadding,
                                    end = data.titleEndPadding
                                )
                        ) {
                            // weight(1f, fill = false) lets the title shrink to the space left
                            // after the pill. A title wider than that is cut to one line with an
                            // ellipsis, while the pill keeps its natural width.
                            MaterialText(
                                text = title,
                                modifier = Modifier.weight(1f, fill = false),
                                color = data.titleColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = data.titleTextStyle
                            )
                            // Any non-null pillText shows the pill, an empty string included, and
                            // a spacer of pillTextStartPadding comes before it.
                            if (pillText != null) {
                                Spacer(modifier = Modifier.width(data.pillTextStartPadding))
                                PillComponent.PrimaryDefault(text = pillText)
                            }
                        }
                    },
                    modifier = Modifier
                        .padding(
                            start = data.startPadding,
                            top = data.topPadding,
                            end = data.endPadding,
                            bottom = if (subContainer != null) data.bottomPaddingWithSubContainer else data.bottomPaddingWithoutSubContainer
                        ),
                    actions = {
                        actionButtons.forEachIndexed { index, actionButton ->
                            ActionButton(
                                data = data,
                                actionButton = actionButton,
                                modifier = if (index > 0) {
                                    // Only buttons after the first get start padding, so spacing
                                    // falls between icons and never before the first one: three
                                    // buttons give two gaps of actionIconPaddingBetween.
                                    Modifier.padding(start = data.actionIconPaddingBetween)
                                } else {
                                    Modifier
                                }
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = data.containerBackground,
                        titleContentColor = data.titleColor
                    )
                )
                // When subContainer is null, nothing is drawn below the app bar, and the app bar
                // uses bottomPaddingWithoutSubContainer instead.
                if (subContainer != null) {
                    SubContainer(
                        modifier = Modifier
                            .padding(top = data.paddingBetweenTitleAndSubContainer),
                        data = data,
                        subContainer = subContainer,
                        variant = variant
                    )
                }
            }
        }
    }

    /**
     * Draws one action icon inside a square touch target. Its tint and ripple colour both come
     * from that icon's own press and hover state.
     */
    @Composable
    private fun ActionButton(
        data: HeaderComponentPrimaryData,
        actionButton: TopBarPrimaryActionButton,
        modifier: Modifier
    ) {
        val theme = GYTheme
        // remember keeps the same source across recompositions. A new source on each pass would
        // lose the press and hover state the tint and ripple rely on.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // These are State objects. Reading .value during composition makes the icon recompose
        // whenever a press or hover starts or ends.
        val isPressed = interactionSource.collectIsPressedAsState()
        val isHovered = interactionSource.collectIsHoveredAsState()

        // The ripple is unbounded with a fixed radius from the resources. Its colour is chosen at
        // composition: the pressed colour while pressed, otherwise the hovered colour.
        Box(
            modifier = modifier
                .size(theme.spacing.iconButtonSize)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = data.actionIconStateLayerRadius,
                        color = if (isPressed.value) data.actionIconStateLayerColorPressed else data.actionIconStateLayerColorHovered
                    ),
                    enabled = actionButton.isEnabled,
                    role = Role.Button,
                    onClick = actionButton.onClick
                ),
            contentAlignment = Alignment.Center,
            content = {
                Icon(
                    painter = actionButton.icon,
                    contentDescription = actionButton.contentDescription,
                    modifier = Modifier
                        .size(theme.spacing.iconSize),
                    tint = when {
                        // Order sets priority: pressed beats hovered, and both beat the enabled
                        // flag. A disabled button gets no press or hover from the clickable above,
                        // so it keeps the disabled tint. isEnabled also turns that clickable on or
                        // off.
                        isPressed.value -> data.actionIconColorPressed
                        isHovered.value -> data.actionIconColorHovered
                        actionButton.isEnabled -> data.actionIconColorEnabled
                        else -> data.actionIconColorDisabled
                    }
                )
            }
        )
    }

    /**
     * Draws the strip under the app bar: a flat card with square top corners and rounded bottom
     * corners, in the same background colour as the header.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun SubContainer(
        modifier: Modifier = Modifier,
        data: HeaderComponentPrimaryData,
        subContainer: HeaderSubContainer,
        variant: HeaderComponentPrimaryVariant
    ) {
        val theme = GYTheme

        // The top corners use theme.spacing.none, so the strip meets the app bar with no rounding;
        // only the bottom corners use subContainerBottomRadius.
        val cardShape = RoundedCornerShape(
            topStart = theme.spacing.none,
            topEnd = theme.spacing.none,
            bottomStart = data.subContainerBottomRadius,
            bottomEnd = data.subContainerBottomRadius
        )

        // Uses the same no-op clickable Card pattern as the outer header card, with no border and
        // zero elevation.
        Card(
            modifier = modifier,
            colors = CardDefaults.cardColors(
                containerColor = data.containerBackground
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = theme.spacing.none
            ),
            border = null,
            interactionSource = NoRippleInteractionSource(),
            shape = cardShape,
            onClick = {}
        ) {
            // Horizontal and vertical padding are applied as two separate modifiers before
            // fillMaxWidth, and the text and icon are centred vertically in the row.
            Row(
                modifier = Modifier
                    .padding(horizontal = data.subContainerHorizontalPadding)
                    .padding(
                        top = data.subContainerTopPadding,
                        bottom = data.subContainerBottomPadding
                    )
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As with the title, weight(1f, fill = false) and a single ellipsized line let
                // long text give way to the icon button. The end padding keeps a gap before that
                // button.
                MaterialText(
                    text = subContainer.text,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(
                            top = data.paddingTopSubContainer,
                            end = data.subContainerTextEndPadding
                        ),
                    color = data.subContainerTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = data.subContainerTextStyle
                )
                // The button appears only when iconButton is non-null, and it is always passed
                // enabled = true, whatever the data holds.
                subContainer.iconButton?.let { actionButton ->
                    when (variant) {
                        // DEFAULT uses the Brand icon button and ALTERNATIVE uses Reversed; any
                        // other variant value draws no button at all.
                        HeaderComponentPrimaryVariant.DEFAULT -> IconButtonComponent.Brand(
                            iconRes = actionButton.drawable,
                            enabled = true,
                            contentDescription = actionButton.contentDescription,
                            onClick = actionButton.onClick
                        )
                        HeaderComponentPrimaryVariant.ALTERNATIVE -> IconButtonComponent.Reversed(
                            iconRes = actionButton.drawable,
                            enabled = true,
                            contentDescription = actionButton.contentDescription,
                            onClick = actionButton.onClick
                        )
                        else -> {}
                    }
                }
            }
        }
    }
}
