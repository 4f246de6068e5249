/*
 * Draws a secondary page header as a card that holds a centered single-line title, a back button,
 * optional trailing actions and an optional subtitle strip. The two public entry points differ
 * only in the resource set they pass in, and both go to one shared implementation. That
 * implementation reports the status bar color, builds the card and fills the app bar slots from
 * the style data. Each interactive piece keeps its own interaction source, and its pressed and
 * hovered state picks the icon or text color on every recomposition.
 */
package fr.lorveto.designsystem.components.bars.top.secondary

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.R
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import androidx.compose.ui.graphics.toArgb
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Secondary page header with a back navigation button, a centered title,
 * optional trailing actions and an optional sub container text.
 */
@OptIn(ExperimentalMaterial3Api::class)
object HeaderSecondaryComponent {
    /**
     * Secondary header using the default style.
     */
    @Composable
    fun Default(
        modifier: Modifier = Modifier,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        title: String,
        navigationIcon: Int = R.drawable.ic_navigation_back,
        onBackIconPressed: () -> Unit,
        action: HeaderSecondaryItem? = null,
        subtitle: String? = null,
    ) {
        // Passes the default resource set. All other arguments reach the shared implementation
        // unchanged, so this variant differs from the alternative one only in its styling.
        HeaderComponentSecondaryImpl(
            modifier = modifier,
            data = HeaderComponentSecondaryResources.default(),
            setStatusBarColor = setStatusBarColor,
            title = title,
            navigationIcon = navigationIcon,
            onBackIconPressed = onBackIconPressed,
            action = action,
            subtitle = subtitle,
        )
    }

    /**
     * Secondary header using the alternative style.
     */
    @Composable
    fun Alternative(
        modifier: Modifier = Modifier,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        title: String,
        navigationIcon: Int = R.drawable.ic_navigation_back,
        onBackIconPressed: () -> Unit,
        action: HeaderSecondaryItem? = null,
        subtitle: String? = null,
    ) {
        // Same as the default variant, but styled with the alternative resource set; no layout or
        // behavior differs.
        HeaderComponentSecondaryImpl(
            modifier = modifier,
            data = HeaderComponentSecondaryResources.alternative(),
            setStatusBarColor = setStatusBarColor,
            title = title,
            navigationIcon = navigationIcon,
            onBackIconPressed = onBackIconPressed,
            action = action,
            subtitle = subtitle,
        )
    }

    /**
     * Builds the header from a single style object, so every color, radius, padding and text style
     * comes from it. The callers choose only the content: title, icon, action and subtitle.
     */
    @Composable
    private fun HeaderComponentSecondaryImpl(
        modifier: Modifier = Modifier,
        data: HeaderComponentSecondaryData,
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        title: String,
        navigationIcon: Int = R.drawable.ic_navigation_back,
        onBackIconPressed: () -> Unit,
        action: HeaderSecondaryItem?,
        subtitle: String?,
    ) {
        // Runs on every recomposition and converts the Compose color to an ARGB int, as the status
        // bar data expects, together with the light/dark flag taken from the same style.
        setStatusBarColor(StatusBarData(data.statusBarColor.toArgb(), data.isStatusBarLight))

        // One shape drives both the border and the card, so the border outline follows the card's
        // own top and bottom corner radii.
        val cardShape = RoundedCornerShape(
            topStart = data.containerTopRadius.dp,
            topEnd = data.containerTopRadius.dp,
            bottomStart = data.containerBottomRadius.dp,
            bottomEnd = data.containerBottomRadius.dp,
        )
        // The card is not meant to be interactive: its click is a no-op without ripple.
        Card(
            onClick = {},
            modifier = modifier.border(data.containerBorderWidth.dp, data.containerBorderColor, cardShape),
            shape = cardShape,
            colors = CardDefaults.cardColors(
                containerColor = data.containerBackground,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = GYTheme.spacing.elevation,
            ),
            interactionSource = NoRippleInteractionSource(),
        ) {
            // Stacks the app bar above the optional subtitle strip, both inside the same card
            // background.
            Column {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = title,
                            modifier = Modifier.padding(horizontal = data.titleHorizontalPadding.dp),
                            color = data.titleColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = data.titleTextStyle,
                        )
                    },
                    modifier = Modifier.padding(
                        start = data.startPadding.dp,
                        top = data.topPadding.dp,
                        end = data.endPadding.dp,
                        bottom = data.bottomPadding.dp,
                    ),
                    navigationIcon = {
                        NavigationButton(
                            data = data,
                            onClick = onBackIconPressed,
                            icon = navigationIcon,
                        )
                    },
                    actions = {
                        if (action != null) {
                            // Only button lists and text actions draw anything; any other item
                            // kind leaves the actions slot empty.
                            when (action) {
                                is HeaderSecondaryItem.ButtonList -> {
                                    // Buttons are laid out in list order. An empty list shows no
                                    // action at all.
                                    action.buttonList.forEachIndexed { index, button ->
                                        ActionButton(
                                            data = data,
                                            button = button,
                                            modifier = if (index > 0) {
                                                // Spacing goes only between buttons. With three
                                                // buttons, the first gets no start padding and the
                                                // second and third each get the style's
                                                // between-icons padding, so nothing is added at the
                                                // outer edge.
                                                Modifier.padding(start = data.actionIconPaddingBetween.dp)
                                            } else {
                                                Modifier
                                            },
                                        )
                                    }
                                }
                                is HeaderSecondaryItem.Text -> ActionText(data = data, text = action)
                                else -> Unit
                            }
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = data.containerBackground,
                        titleContentColor = data.titleColor,
                    ),
                )
                // A null subtitle skips both the spacer and the strip, so the card ends right
                // under the app bar. An empty string still draws an empty strip.
                if (subtitle != null) {
                    Spacer(modifier = Modifier.height(data.paddingBetweenTitleAndSubContainer.dp))
                    SubContainer(
                        modifier = Modifier.fillMaxWidth(),
                        data = data,
                        text = subtitle,
                    )
                }
            }
        }
    }

    /**
     * Draws the subtitle strip that sits under the app bar inside the outer card. Its own
     * background and bottom radius come from the style data.
     */
    @Composable
    private fun SubContainer(
        modifier: Modifier = Modifier,
        data: HeaderComponentSecondaryData,
        text: String,
    ) {
        // The top corners use the theme's none spacing and the bottom corners use the strip's own
        // radius, so the strip can meet the app bar above it along a straight edge.
        val shape = RoundedCornerShape(
            topStart = GYTheme.spacing.none,
            topEnd = GYTheme.spacing.none,
            bottomStart = data.subContainerBottomRadius.dp,
            bottomEnd = data.subContainerBottomRadius.dp,
        )
        // Like the outer card, this takes an empty click and an interaction source without ripple,
        // so it gives no touch feedback.
        Card(
            onClick = {},
            modifier = modifier,
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = data.subContainerBackground,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = GYTheme.spacing.elevation,
            ),
            interactionSource = NoRippleInteractionSource(),
        ) {
            // The subtitle is centered over the full width and cut to one line with an ellipsis,
            // so a long subtitle cannot make the header taller.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = data.subContainerStartPadding.dp,
                        top = data.subContainerTopPadding.dp,
                        end = data.subContainerEndPadding.dp,
                        bottom = data.subContainerBottomPadding.dp,
                    ),
                color = data.subContainerTextColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = data.subContainerTextStyle,
            )
        }
    }

    /**
     * Draws the back icon inside a fixed theme-sized touch box. Its tint and its unbounded ripple
     * both follow the live interaction state.
     */
    @Composable
    private fun NavigationButton(
        data: HeaderComponentSecondaryData,
        onClick: () -> Unit,
        icon: Int,
        enabled: Boolean = true,
    ) {
        // The remembered source keeps the same pressed and hovered flows across recompositions, so
        // the color state does not reset on every frame.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        // The branches are checked in order, so pressed wins over hovered and hovered wins over
        // the enabled and disabled colors. For example, a pointer hovering while pressing shows
        // the pressed color.
        val iconColor = when {
            isPressed -> data.backIconColorPressed
            isHovered -> data.backIconColorHovered
            enabled -> data.backIconColorEnabled
            else -> data.backIconColorDisabled
        }
        // The hovered state-layer color is used whenever the button is not pressed, including when
        // there is no interaction at all.
        val rippleColor = if (isPressed) data.backIconStateLayerColorPressed else data.backIconStateLayerColorHovered
        // The ripple is unbounded with a radius taken from the style, so it can spread past the
        // touch box. The button role is set for accessibility.
        Box(
            modifier = Modifier
                .size(GYTheme.spacing.iconButtonSize)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = data.backIconStateLayerRadius.dp,
                        color = rippleColor,
                    ),
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The content description always comes from the back-navigation string resource, even
            // when a caller passes a custom icon.
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(R.string.navigation_back_content_description),
                modifier = Modifier.size(GYTheme.spacing.iconSize),
                tint = iconColor,
            )
        }
    }

    /**
     * Draws one trailing icon button. The caller's modifier carries the spacing between buttons,
     * and the button's enabled flag drives both its tint and whether it reacts to clicks.
     */
    @Composable
    private fun ActionButton(
        data: HeaderComponentSecondaryData,
        button: HeaderSecondaryItem.Button,
        modifier: Modifier,
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        val iconColor = when {
            isPressed -> data.actionIconColorPressed
            isHovered -> data.actionIconColorHovered
            // A disabled button still shows the pressed or hovered color while that state is
            // active, because those branches come first.
            button.isEnabled -> data.actionIconColorEnabled
            else -> data.actionIconColorDisabled
        }
        val rippleColor = if (isPressed) data.actionIconStateLayerColorPressed else data.actionIconStateLayerColorHovered
        // The incoming padding is applied before the fixed 48dp size, so the gap between buttons
        // sits outside each touch box instead of shrinking it.
        Box(
            modifier = modifier
                .size(48.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false,
                        radius = data.actionIconStateLayerRadius.dp,
                        color = rippleColor,
                    ),
                    enabled = button.isEnabled,
                    role = Role.Button,
                    onClick = button.onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The icon and its description come straight from the button item and are drawn at a
            // fixed 24dp inside the 48dp box.
            Icon(
                button.icon,
                button.contentDescription,
                Modifier.size(24.dp),
                tint = iconColor,
            )
        }
    }

    /**
     * Draws a clickable text action with no ripple. Its color follows the same pressed, hovered,
     * enabled and disabled order as the icon buttons.
     */
    @Composable
    private fun ActionText(
        data: HeaderComponentSecondaryData,
        text: HeaderSecondaryItem.Text,
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        val textColor = when {
            isPressed -> data.actionTextColorPressed
            isHovered -> data.actionTextColorHovered
            text.isEnabled -> data.actionTextColorEnabled
            else -> data.actionTextColorDisabled
        }
        // The end padding is applied before the click handler, so the padding area is not
        // clickable. The null indication means the color change is the only visual feedback.
        Text(
            text = text.text,
            modifier = Modifier
                .padding(end = data.actionTextRightPadding.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = text.isEnabled,
                    role = Role.Button,
                    onClick = text.onClick,
                ),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = data.actionTextTextStyle,
        )
    }
}
