/*
 * Draws text links in Compose: a single line of underlined text, with optional icons on either
 * side, that runs a callback when clicked. Every public function is a thin preset that calls the
 * private LinkImpl with a fixed LinkStyle, a reversed flag and one of four icon layouts: none,
 * left, right or both. LinkImpl reads hover and press state from the interaction source, then
 * resolves typography and icon spacing from GYTheme tokens and text and icon colours from colour
 * helper functions. It lays out the icons and text in a Row. The underline is painted by hand from
 * the text layout result, which the Text reports back through shared remembered state.
 */
package fr.lorveto.designsystem.components.links

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Jetpack Compose implementation of the Links Component.
 */
object LinksComponent {
    /**
     * Primary Link
     */

    @Composable
    fun PrimaryLink(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit

    ) {
        // linkStyle is not passed, so LinkImpl's default PRIMARY applies. There are no icons here,
        // and the variant spacings are only used as icon padding, so leftVariant and rightVariant
        // have no visible effect in this preset.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            leftVariant = leftVariant,
            interactionSource = interactionSource,
            reversed = false,
            rightVariant = rightVariant,
            onClick = onClick
        )
    }

    /**
     * Primary link with right icon
     */

    @Composable
    fun PrimaryLinkWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // leftVariant is pinned to DEFAULT; without a left icon it would change nothing anyway.
        // rightVariant chooses the gap between the text and the right icon.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            rightIcon = icon,
            reversed = false,
            interactionSource = interactionSource,
            leftVariant = LinkVariant.DEFAULT,
            rightVariant = rightVariant,
            onClick = onClick
        )
    }

    /**
     * Primary link with left icon
     */

    @Composable
    fun PrimaryLinkWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // This mirrors the right-icon preset: rightVariant is pinned to DEFAULT because there is
        // no right icon, and leftVariant sets the gap after the left icon.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            leftIcon = icon,
            reversed = false,
            interactionSource = interactionSource,
            leftVariant = leftVariant,
            rightVariant = LinkVariant.DEFAULT,
            onClick = onClick

        )
    }

    /**
     * Primary link with icons
     */

    @Composable
    fun PrimaryLinkWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // With both icons present, each variant takes effect on its own: leftVariant pads the end
        // of the left icon and rightVariant pads the start of the right icon.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            reversed = false,
            interactionSource = interactionSource,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Primary reversed link
     */

    @Composable
    fun PrimaryReversedLink(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Layout is the same as PrimaryLink; reversed = true only changes which colours the colour
        // helpers return, for links drawn on the reversed colour set.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            leftVariant = leftVariant,
            interactionSource = interactionSource,
            reversed = true,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Primary reversed link with right icon
     */

    @Composable
    fun PrimaryReversedLinkWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Unlike the non-reversed right-icon preset, this one exposes leftVariant, but with no
        // left icon that value is never used for spacing.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            leftVariant = leftVariant,
            interactionSource = interactionSource,
            reversed = true,
            rightIcon = icon,
            rightVariant = rightVariant,
            onClick = onClick,

        )
    }

    /**
     * Primary reversed link left icon
     */

    @Composable
    fun PrimaryReversedLinkWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Both variants are forwarded; only rightVariant has no effect here, because no right icon
        // is drawn.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            rightVariant = rightVariant,
            interactionSource = interactionSource,
            reversed = true,
            leftIcon = icon,
            leftVariant = leftVariant,
            onClick = onClick,

        )
    }

    /**
     *Primary reversed link with icons
     */
    @Composable
    fun PrimaryReversedLinkWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // This is the reversed counterpart of PrimaryLinkWithIcons; both gaps apply.
        LinkImpl(
            modifier,
            text,
            enabled = enabled,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            reversed = true,
            interactionSource = interactionSource,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     *Secondary link
     */
    @Composable
    fun SecondaryLink(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // The only difference from PrimaryLink is linkStyle = SECONDARY, which selects the
        // linkSecondary typography and the SECONDARY branch of every colour helper.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            leftVariant = leftVariant,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = false,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     *Secondary link with right icon
     */
    @Composable
    fun SecondaryLinkWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Secondary style with a right icon, using the normal colour set; rightVariant sets the
        // gap before the icon.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            rightIcon = icon,
            leftVariant = leftVariant,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = false,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     *Secondary link with left icon
     */
    @Composable
    fun SecondaryLinkWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Secondary style with a left icon; leftVariant sets the gap after the icon.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            leftIcon = icon,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = false,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick
        )
    }

    /**
     *Secondary link with icons
     */
    @Composable
    fun SecondaryLinkWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Secondary style with both icons and the normal colours.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = false,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     *Secondary reversed link
     */
    @Composable
    fun SecondaryReversedLink(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Secondary style with no icons and reversed colours; both variants are inert.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            leftVariant = leftVariant,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = true,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     *Secondary reversed link with right icon
     */
    @Composable
    fun SecondaryReversedLinkWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Secondary style, reversed colours, right icon only.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            leftVariant = leftVariant,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = true,
            rightIcon = icon,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     *Secondary reversed link with left icon
     */
    @Composable
    fun SecondaryReversedLinkWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,

        ) {
        // Secondary style, reversed colours, left icon only.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            rightVariant = rightVariant,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = true,
            leftIcon = icon,
            leftVariant = leftVariant,
            onClick = onClick

        )
    }

    /**
     * Secondary reversed link with icons
     */
    @Composable
    fun SecondaryReversedLinkWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        onClick: () -> Unit,
        ) {
        // Secondary style, reversed colours, both icons.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            linkStyle = LinkStyle.SECONDARY,
            interactionSource = interactionSource,
            reversed = true,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary link
     */

    @Composable
    fun TertiaryLink(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        interactionSource: MutableInteractionSource = remember {
            // Each call site remembers its own source, so hover and press state persist across
            // recompositions. Pass one in to observe those interactions from outside. In the
            // tertiary presets this parameter comes before the variants, unlike the other presets,
            // which matters only for positional arguments.
            MutableInteractionSource()
        },
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        onClick: () -> Unit

    ) {
        // Tertiary style; reversed is passed explicitly as false here.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            reversed = false,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary link with right icon
     */
    @Composable
    fun TertiaryLinkWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember {
            MutableInteractionSource()
        },
        onClick: () -> Unit

    ) {
        // reversed is not passed, so LinkImpl's default of false applies and the normal colour set
        // is used.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            rightIcon = icon,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary link with left icon
     */
    @Composable
    fun TertiaryLinkWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember {
            MutableInteractionSource()
        },
        onClick: () -> Unit

    ) {
        // reversed again falls back to false; the left icon takes leftVariant's gap.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            leftIcon = icon,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary link with icons
     */

    @Composable
    fun TertiaryLinkWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember {
            MutableInteractionSource()
        },
        onClick: () -> Unit

    ) {
        // reversed is omitted, so normal colours apply; both icons use their variant gaps.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary Reversed link
     */

    @Composable
    fun TertiaryReversedLink(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember {
            MutableInteractionSource()
        },
        onClick: () -> Unit

    ) {
        // Tertiary style with reversed colours and no icons, so the variants have no effect.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            reversed = true,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary Reversed link with right icon
     */

    @Composable
    fun TertiaryReversedLinkWithRightIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember {
            MutableInteractionSource()
        },
        onClick: () -> Unit

    ) {
        // Tertiary style, reversed colours, right icon only.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            reversed = true,
            rightIcon = icon,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary Reversed link with left icon
     */

    @Composable
    fun TertiaryReversedLinkWithLeftIcon(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        icon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember {
            MutableInteractionSource()
        },
        onClick: () -> Unit

    ) {
        // Tertiary style, reversed colours, left icon only.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            reversed = true,
            leftIcon = icon,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Tertiary Reversed link with icons
     */

    @Composable
    fun TertiaryReversedLinkWithIcons(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter,
        rightIcon: Painter,
        leftVariant: LinkVariant = LinkVariant.DEFAULT,
        rightVariant: LinkVariant = LinkVariant.DEFAULT,
        interactionSource: MutableInteractionSource = remember {
            MutableInteractionSource()
        },
        onClick: () -> Unit

    ) {
        // Tertiary style, reversed colours, both icons.
        LinkImpl(
            modifier = modifier,
            text = text,
            enabled = enabled,
            interactionSource = interactionSource,
            linkStyle = LinkStyle.TERTIARY,
            reversed = true,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            leftVariant = leftVariant,
            rightVariant = rightVariant,
            onClick = onClick

        )
    }

    /**
     * Link base implementation shared by all link components.
     *
     * @param modifier                  Modifier
     * @param text                      Text content
     * @param enabled                   Enabled state
     * @param leftIcon                  Painter for left icon
     * @param rightIcon                 Painter for right icon
     * @param interactionSource         InteractionSource for link
     * @param reversed                  Whether the reversed colours are used
     * @param linkStyle                 LinkStyle style (by default primary)
     * @param leftVariant               LinkVariant left Variant
     * @param rightVariant              LinkVariant right Variant
     * @param onClick                   Called when the link is clicked
     */
    @Composable
    private fun LinkImpl(
        modifier: Modifier,
        text: String,
        enabled: Boolean,
        leftIcon: Painter? = null,
        rightIcon: Painter? = null,
        interactionSource: MutableInteractionSource,
        reversed: Boolean = false,
        linkStyle: LinkStyle = LinkStyle.PRIMARY,
        leftVariant: LinkVariant,
        rightVariant: LinkVariant,
        onClick: () -> Unit,

        ) {
        // These are Compose State values fed by the interaction source. A change in hover or press
        // recomposes this function so the colours below are chosen again.
        val hover by interactionSource.collectIsHoveredAsState()
        // Press is tracked separately, but the colour choices below check hover first.
        val press by interactionSource.collectIsPressedAsState()

        // Define text style
        val textStyle: TextStyle = when (linkStyle) {
            // Each link style maps to its own typography token. Because this when is an
            // expression, a new LinkStyle constant will not compile until it gets a branch here.
            LinkStyle.PRIMARY -> GYTheme.typographyAlias.linkPrimary
            LinkStyle.SECONDARY -> GYTheme.typographyAlias.linkSecondary
            LinkStyle.TERTIARY -> GYTheme.typographyAlias.linkTertiary
        }
        // The variant picks a left-spacing token. It is used only as the end padding of the left
        // icon, so without a left icon it has no effect.
        val leftSpacing: Dp = when (leftVariant) {
            LinkVariant.DEFAULT -> GYTheme.spacing.linkLeftSpacing
            LinkVariant.ALTERNATIVE1 -> GYTheme.spacing.linkLeftSpacingAlternative1
            LinkVariant.ALTERNATIVE2 -> GYTheme.spacing.linkLeftSpacingAlternative2
        }
        // This is the right-side counterpart; it becomes the start padding of the right icon only.
        val rightSpacing: Dp = when (rightVariant) {
            LinkVariant.DEFAULT -> GYTheme.spacing.linkRightSpacing
            LinkVariant.ALTERNATIVE1 -> GYTheme.spacing.linkRightSpacingAlternative1
            LinkVariant.ALTERNATIVE2 -> GYTheme.spacing.linkRightSpacingAlternative2
        }

        // Hover wins over press, and press wins over the idle state. For example, a pointer that
        // is both hovering and pressing gets the hover colours. Only the idle helper receives
        // enabled, so the disabled look comes from that branch alone.
        val linkIconColor =
            when {
                hover -> linkIconOnHoverColors(reversed, linkStyle)
                press -> linkIconOnPressColors(reversed, linkStyle)
                else -> linkIconColors(enabled, reversed, linkStyle)
            }

        // wrapContentWidth comes before clickable, so the click target only spans the content
        // width even if the parent imposes a larger minimum width. indication = null removes the
        // default press effect, leaving the colour changes as the only feedback. When enabled is
        // false, the click is ignored.
        val clickableResultModifier =
            modifier
                .wrapContentWidth().clickable(interactionSource = interactionSource,
                    indication = null, enabled = enabled, onClick = onClick)



        // Items start at the left edge, and vertical centering lines up icons of a different
        // height with the text.
        Row(modifier = clickableResultModifier
            , horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The left icon is only composed when a painter was given; it takes the same tint as
            // the right icon.
            leftIcon?.let {
                // A null contentDescription makes the icon decorative to accessibility services;
                // the text carries the meaning.
                Icon(
                    it,
                    contentDescription = null,
                    modifier = Modifier.padding(end = leftSpacing),
                    tint = linkIconColor
                )
            }
            // This uses the same hover-then-press-then-idle order as the icon colour, so text and
            // icons change together. The result tints both the glyphs and the underline.
            val textColors = when {
                // Like the icon helpers, the hover and press text helpers are not given enabled.
                hover -> linkTextOnHoverColors(reversed, linkStyle)
                // The press colours apply only when the pointer is not also hovering.
                press -> linkTextOnPressColors(reversed, linkStyle)
                else -> linkTextColors(enabled, reversed, linkStyle)
            }
            // This holds the latest text layout so the draw pass can read line positions. It stays
            // null until the Text has been laid out once, and while it is null no underline is
            // drawn.
            var textLayoutState: TextLayoutResult? by remember { mutableStateOf(null) }
            // drawBehind sits on the Text itself, so layout coordinates match this drawing area,
            // and the line is painted beneath the glyphs.
            val linkModifer = Modifier
                .drawBehind {
                    // Underline each laid-out line of the text
                    textLayoutState?.let { layout ->
                        for (line in 0 until layout.lineCount) {
                            // Each line is underlined at its own bottom edge. For example, a label
                            // that wraps to two lines gives two segments, each spanning
                            // getLineLeft to getLineRight of that line, so short last lines get
                            // short underlines.
                            val y = layout.getLineBottom(line)
                            // No strokeWidth is given, so DrawScope's hairline default is used;
                            // the colour is the same textColors used for the glyphs.
                            drawLine(
                                color = textColors,
                                start = Offset(layout.getLineLeft(line), y),
                                end = Offset(layout.getLineRight(line), y)
                            )
                        }
                    }
                }

            // The text colour is passed separately and overrides any colour in the typography
            // style. onTextLayout writes the result into textLayoutState, and that write
            // invalidates the drawBehind block, so the underline follows reflows such as a width
            // change that adds or removes lines.
            Text(text = text,
                modifier = linkModifer,
                color = textColors, onTextLayout  = { textLayoutResult: TextLayoutResult ->
                textLayoutState = textLayoutResult
            }, style = textStyle)
            // The right icon sits after the text, separated from it by rightSpacing.
            rightIcon?.let {
                Icon(
                    it,
                    contentDescription = null,
                    modifier = Modifier.padding(start = rightSpacing),
                    tint = linkIconColor
                )
            }
        }

    }

    /**
     * Selects the typography token and the colour branch passed to every colour helper. PRIMARY is
     * LinkImpl's default when a preset omits it.
     */
    enum class LinkStyle { PRIMARY, SECONDARY, TERTIARY }

    /**
     * Each constant picks a pair of spacing tokens, one for the left-icon gap and one for the
     * right-icon gap. They are resolved separately, so the two sides can use different constants.
     */
    enum class LinkVariant {
        DEFAULT, ALTERNATIVE1, ALTERNATIVE2
    }
}
