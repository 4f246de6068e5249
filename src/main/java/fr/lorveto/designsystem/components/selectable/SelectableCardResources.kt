/*
 * Maps a card's semantic state and its interaction flags to the theme colours and border width
 * used to draw a selectable card item. selectableCardResources dispatches on the state to one of
 * three resolvers (default, error and warning), and all three share the same decision tree. First,
 * enabled picks the Enabled or Disabled token family; then selected, hovered and focused are
 * tested in that order, with idle as the fallback. Each resolver returns a
 * SelectableCardItemResources whose cardResources part is the SelectableCardResources that
 * SelectableCard takes, together with colours for the item's icon, caption, title and callout
 * text.
 */
package fr.lorveto.designsystem.components.selectable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Card-level styling bundle used by SelectableCard. backgroundColor becomes the Card's container
 * colour, and borderColor and borderWidth feed the border modifier drawn along the card's shape.
 * As a data class it compares by value, so two resolutions that produce the same tokens are equal.
 */
data class SelectableCardResources(
    val backgroundColor: Color,
    val borderColor: Color,
    val borderWidth: Dp,
)

/**
 * Entry point for a card item's styling. It forwards the four flags unchanged to the resolver for
 * the given state and returns that resolver's result. The flags are independent booleans, so any
 * combination can arrive, including ones that overlap such as selected and hovered together. Such
 * overlaps are settled by the fixed priority order inside each resolver, not here. It is
 * composable because every resolver reads its tokens from GYTheme.
 */
@Composable
fun selectableCardResources(
    state: SelectableCardItemState,
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {

    /**
     * This when has no else branch, so it must cover every SelectableCardItemState value. Adding a
     * state means adding a branch and a matching resolver here, or the code stops compiling.
     */
    return when (state) {
        // Neutral state, which draws from the selectableCardDefault token family.
        SelectableCardItemState.DEFAULT -> {
            selectableCardDefaultResources(
                enabled = enabled,
                focused = focused,
                selected = selected,
                hovered = hovered,
            )
        }
        // Error state: the flags are handled the same way as for the default state, but the
        // selectableCardError tokens are used. Only the colours differ; the border widths follow
        // the same enabled/disabled split.
        SelectableCardItemState.ERROR -> {
            selectableCardErrorResources(
                enabled = enabled,
                focused = focused,
                selected = selected,
                hovered = hovered,
            )
        }
        // Warning state: uses the selectableCardWarning tokens and is otherwise structured exactly
        // like the other two branches.
        SelectableCardItemState.WARNING -> {
            selectableCardWarningResources(
                enabled = enabled,
                focused = focused,
                selected = selected,
                hovered = hovered,
            )
        }
    }
}

/**
 * Resolves the default state's styling. The outer branch splits on enabled, and each inner when
 * returns the first match among selected, hovered and focused, falling back to idle. Exactly one
 * of eight token sets is therefore chosen. Because the tests are ordered, a selected card ignores
 * hover and focus entirely, and a hovered card ignores focus. Example: enabled = true, selected =
 * false, hovered = true, focused = true gives the Enabled Hovered tokens, not the Focused ones.
 */
@Composable
fun selectableCardDefaultResources(
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {
    // enabled is checked before any interaction flag, so a disabled card never shows enabled
    // colours, even when selected, hovered or focused is true. Those flags then only choose among
    // the Disabled tokens.
    return when {
        // Every enabled branch uses borderWidthDefault, so the stroke width stays the same and
        // only the colours change between selected, hovered, focused and idle.
        enabled -> when {
            // Selected wins over every other flag. Token names map onto fields in the same way in
            // every branch of all three resolvers: Stroke to borderColor, Background to
            // backgroundColor, EndIcon to iconColor, Description to captionColor, Title to
            // titleColor and SubText to calloutColor.
            selected -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultEnabledSelectedStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultEnabledSelectedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultEnabledSelectedEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultEnabledSelectedDescription,
                titleColor = GYTheme.colors.selectableCardDefaultEnabledSelectedTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultEnabledSelectedSubText,
            )
            // Reached only when selected is false. Hover takes precedence over focus, so a card
            // that is both hovered and focused shows the Hovered tokens.
            hovered -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultEnabledHoveredStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultEnabledHoveredBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultEnabledHoveredEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultEnabledHoveredDescription,
                titleColor = GYTheme.colors.selectableCardDefaultEnabledHoveredTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultEnabledHoveredSubText,
            )
            // Reached only when neither selected nor hovered is set. If focused is also false, the
            // else branch below supplies the Idle tokens.
            focused -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultEnabledFocusedStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultEnabledFocusedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultEnabledFocusedEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultEnabledFocusedDescription,
                titleColor = GYTheme.colors.selectableCardDefaultEnabledFocusedTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultEnabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultEnabledIdleStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultEnabledIdleBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultEnabledIdleEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultEnabledIdleDescription,
                titleColor = GYTheme.colors.selectableCardDefaultEnabledIdleTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultEnabledIdleSubText,
            )
        }
        else -> when {
            // In the disabled family, every branch uses borderWidthFocus instead of
            // borderWidthDefault. A disabled card's stroke therefore differs from an enabled one
            // by whatever the theme assigns to those two aliases. Selection still has top priority
            // here, so a disabled selected card keeps a look distinct from a disabled idle one.
            selected -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultDisabledSelectedStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultDisabledSelectedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultDisabledSelectedEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultDisabledSelectedDescription,
                titleColor = GYTheme.colors.selectableCardDefaultDisabledSelectedTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultDisabledSelectedSubText,
            )
            // Hover is still honoured while disabled. For example, enabled = false, selected =
            // false, hovered = true picks the Disabled Hovered tokens rather than falling through
            // to Idle.
            hovered -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultDisabledHoveredStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultDisabledHoveredBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultDisabledHoveredEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultDisabledHoveredDescription,
                titleColor = GYTheme.colors.selectableCardDefaultDisabledHoveredTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultDisabledHoveredSubText,
            )
            // Disabled Focused applies only when selected and hovered are both false. With all
            // three flags false, the else branch returns Disabled Idle.
            focused -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultDisabledFocusedStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultDisabledFocusedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultDisabledFocusedEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultDisabledFocusedDescription,
                titleColor = GYTheme.colors.selectableCardDefaultDisabledFocusedTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultDisabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardDefaultDisabledIdleStroke,
                    backgroundColor = GYTheme.colors.selectableCardDefaultDisabledIdleBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardDefaultDisabledIdleEndIcon,
                captionColor = GYTheme.colors.selectableCardDefaultDisabledIdleDescription,
                titleColor = GYTheme.colors.selectableCardDefaultDisabledIdleTitle,
                calloutColor = GYTheme.colors.selectableCardDefaultDisabledIdleSubText,
            )
        }
    }
}

/**
 * Resolves the error state's styling with the same eight-way tree as the default resolver. Only
 * the token prefix changes, to selectableCardError. Any change to the priority order or the
 * border-width rule must therefore be repeated in all three resolvers, or the states will react
 * differently to the same flags.
 */
@Composable
fun selectableCardErrorResources(
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {
    // Example: enabled = false, selected = true, hovered = true resolves to the Error Disabled
    // Selected tokens with borderWidthFocus, because enabled is tested first and selected outranks
    // hovered.
    return when {
        // Enabled error branches keep borderWidthDefault, so the error look comes entirely from
        // the colour tokens, not from a thicker stroke.
        enabled -> when {
            // Selected comes first, so an error card that is selected shows the Error Selected
            // tokens whatever hovered and focused are.
            selected -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorEnabledSelectedStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorEnabledSelectedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorEnabledSelectedEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorEnabledSelectedDescription,
                titleColor = GYTheme.colors.selectableCardErrorEnabledSelectedTitle,
                calloutColor = GYTheme.colors.selectableCardErrorEnabledSelectedSubText,
            )
            // Reached only when selected is false; a hovered error card shows these tokens even if
            // it is also focused.
            hovered -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorEnabledHoveredStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorEnabledHoveredBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorEnabledHoveredEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorEnabledHoveredDescription,
                titleColor = GYTheme.colors.selectableCardErrorEnabledHoveredTitle,
                calloutColor = GYTheme.colors.selectableCardErrorEnabledHoveredSubText,
            )
            // Reached only when selected and hovered are both false; otherwise the else branch
            // gives Error Enabled Idle.
            focused -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorEnabledFocusedStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorEnabledFocusedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorEnabledFocusedEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorEnabledFocusedDescription,
                titleColor = GYTheme.colors.selectableCardErrorEnabledFocusedTitle,
                calloutColor = GYTheme.colors.selectableCardErrorEnabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorEnabledIdleStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorEnabledIdleBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorEnabledIdleEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorEnabledIdleDescription,
                titleColor = GYTheme.colors.selectableCardErrorEnabledIdleTitle,
                calloutColor = GYTheme.colors.selectableCardErrorEnabledIdleSubText,
            )
        }
        else -> when {
            // Disabled error branches switch to borderWidthFocus, matching the default and warning
            // resolvers.
            selected -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorDisabledSelectedStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorDisabledSelectedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorDisabledSelectedEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorDisabledSelectedDescription,
                titleColor = GYTheme.colors.selectableCardErrorDisabledSelectedTitle,
                calloutColor = GYTheme.colors.selectableCardErrorDisabledSelectedSubText,
            )
            // Error Disabled Hovered: enabled and selected are both false and hovered is true;
            // focus is ignored.
            hovered -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorDisabledHoveredStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorDisabledHoveredBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorDisabledHoveredEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorDisabledHoveredDescription,
                titleColor = GYTheme.colors.selectableCardErrorDisabledHoveredTitle,
                calloutColor = GYTheme.colors.selectableCardErrorDisabledHoveredSubText,
            )
            // Error Disabled Focused applies only when selected and hovered are false; with
            // focused also false, the result is Error Disabled Idle.
            focused -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorDisabledFocusedStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorDisabledFocusedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorDisabledFocusedEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorDisabledFocusedDescription,
                titleColor = GYTheme.colors.selectableCardErrorDisabledFocusedTitle,
                calloutColor = GYTheme.colors.selectableCardErrorDisabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardErrorDisabledIdleStroke,
                    backgroundColor = GYTheme.colors.selectableCardErrorDisabledIdleBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardErrorDisabledIdleEndIcon,
                captionColor = GYTheme.colors.selectableCardErrorDisabledIdleDescription,
                titleColor = GYTheme.colors.selectableCardErrorDisabledIdleTitle,
                calloutColor = GYTheme.colors.selectableCardErrorDisabledIdleSubText,
            )
        }
    }
}

/**
 * Resolves the warning state's styling. Its structure, priority order and border-width split match
 * the other two resolvers, with selectableCardWarning tokens throughout.
 */
@Composable
fun selectableCardWarningResources(
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {
    // Example: enabled = true, selected = false, hovered = false, focused = true yields the
    // Warning Enabled Focused tokens with borderWidthDefault.
    return when {
        // All four enabled warning branches share borderWidthDefault, so only the colours separate
        // selected, hovered, focused and idle.
        enabled -> when {
            // Selected outranks hover and focus here too; a selected warning card shows the same
            // tokens whether or not the pointer is over it.
            selected -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningEnabledSelectedStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningEnabledSelectedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningEnabledSelectedEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningEnabledSelectedDescription,
                titleColor = GYTheme.colors.selectableCardWarningEnabledSelectedTitle,
                calloutColor = GYTheme.colors.selectableCardWarningEnabledSelectedSubText,
            )
            // Reached only when selected is false; hover beats focus.
            hovered -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningEnabledHoveredStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningEnabledHoveredBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningEnabledHoveredEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningEnabledHoveredDescription,
                titleColor = GYTheme.colors.selectableCardWarningEnabledHoveredTitle,
                calloutColor = GYTheme.colors.selectableCardWarningEnabledHoveredSubText,
            )
            // Reached only when selected and hovered are both false; when focused is false too,
            // the else branch returns Warning Enabled Idle.
            focused -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningEnabledFocusedStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningEnabledFocusedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningEnabledFocusedEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningEnabledFocusedDescription,
                titleColor = GYTheme.colors.selectableCardWarningEnabledFocusedTitle,
                calloutColor = GYTheme.colors.selectableCardWarningEnabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningEnabledIdleStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningEnabledIdleBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningEnabledIdleEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningEnabledIdleDescription,
                titleColor = GYTheme.colors.selectableCardWarningEnabledIdleTitle,
                calloutColor = GYTheme.colors.selectableCardWarningEnabledIdleSubText,
            )
        }
        else -> when {
            // Disabled warning branches use borderWidthFocus, like the disabled branches of the
            // other resolvers. The selected test still comes first.
            selected -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningDisabledSelectedStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningDisabledSelectedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningDisabledSelectedEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningDisabledSelectedDescription,
                titleColor = GYTheme.colors.selectableCardWarningDisabledSelectedTitle,
                calloutColor = GYTheme.colors.selectableCardWarningDisabledSelectedSubText,
            )
            // Example: enabled = false, selected = false, hovered = true, focused = true picks
            // Warning Disabled Hovered, not Focused.
            hovered -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningDisabledHoveredStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningDisabledHoveredBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningDisabledHoveredEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningDisabledHoveredDescription,
                titleColor = GYTheme.colors.selectableCardWarningDisabledHoveredTitle,
                calloutColor = GYTheme.colors.selectableCardWarningDisabledHoveredSubText,
            )
            // The last flag test before the Warning Disabled Idle fallback. It is reached only
            // when the card is disabled, not selected and not hovered.
            focused -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningDisabledFocusedStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningDisabledFocusedBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningDisabledFocusedEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningDisabledFocusedDescription,
                titleColor = GYTheme.colors.selectableCardWarningDisabledFocusedTitle,
                calloutColor = GYTheme.colors.selectableCardWarningDisabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                cardResources = SelectableCardResources(
                    borderColor = GYTheme.colors.selectableCardWarningDisabledIdleStroke,
                    backgroundColor = GYTheme.colors.selectableCardWarningDisabledIdleBackground,
                    borderWidth = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                iconColor = GYTheme.colors.selectableCardWarningDisabledIdleEndIcon,
                captionColor = GYTheme.colors.selectableCardWarningDisabledIdleDescription,
                titleColor = GYTheme.colors.selectableCardWarningDisabledIdleTitle,
                calloutColor = GYTheme.colors.selectableCardWarningDisabledIdleSubText,
            )
        }
    }
}
