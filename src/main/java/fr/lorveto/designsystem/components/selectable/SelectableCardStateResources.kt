/*
 * Maps a selectable card's visual state to the colours and border width used to draw it. A caller
 * passes a SelectableCardItemState plus four interaction flags, and selectableCardResources hands
 * them to one of three per-state functions. Each of those makes the same two-level choice: first
 * enabled or not, then selected, hovered, focused or idle, in that priority. Each outcome reads
 * six colour tokens and one border width from GYTheme and packs them into a new
 * SelectableCardItemResources, with stroke, background and width nested in a
 * SelectableCardResources. Nothing is kept between calls, so the result depends only on the
 * arguments and the GYTheme values read at the call.
 */
package fr.lorveto.designsystem.components.selectable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun selectableCardResources(
    state: SelectableCardItemState,
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {

    // Worked example: state = WARNING, enabled = true, selected = false, hovered = false, focused
    // = true goes to selectableCardWarningResources, fails the selected and hovered tests, and
    // returns the WarningEnabledFocused tokens with borderWidthDefault.
    return when (state) {
        // The flags are passed through untouched; all interpretation of them happens inside the
        // per-state function.
        SelectableCardItemState.DEFAULT -> {
            selectableCardDefaultResources(
                enabled = enabled,
                focused = focused,
                selected = selected,
                hovered = hovered,
            )
        }
        // Same flags, same decision order as the other branches; only the set of Error tokens read
        // from GYTheme differs.
        SelectableCardItemState.ERROR -> {
            selectableCardErrorResources(
                enabled = enabled,
                focused = focused,
                selected = selected,
                hovered = hovered,
            )
        }
        // Same flags, same decision order as the other branches; only the set of Warning tokens
        // read from GYTheme differs.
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
 * Resolves the look of a card in its normal state. The outer when tests enabled first, so a
 * disabled card never gets an Enabled token, whatever the other flags say. The inner when is
 * ordered selected, hovered, focused, else, and the first true flag wins: selected = true with
 * hovered = true gives the Selected tokens, and hovered = true with focused = true gives the
 * Hovered tokens. The idle tokens are used only when all three of those flags are false.
 */
@Composable
fun selectableCardDefaultResources(
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {
    // Token names follow one pattern: the state, then Enabled or Disabled, then Selected, Hovered,
    // Focused or Idle, then the part painted (Stroke, Background, EndIcon, Description, Title,
    // SubText). Keeping that pattern lets each of the eight outcomes be checked against its branch
    // by name alone.
    return when {
        // Every enabled outcome uses borderWidthDefault, while every disabled outcome below uses
        // borderWidthFocus, so border width depends only on enabled and never on selection, hover
        // or focus.
        enabled -> when {
            // Selected is tested before hover and focus, so a selected card keeps its selected
            // colours while the pointer is over it or while it holds focus.
            selected -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultEnabledSelectedStroke,
                    color = GYTheme.colors.selectableCardDefaultEnabledSelectedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultEnabledSelectedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultEnabledSelectedDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultEnabledSelectedTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultEnabledSelectedSubText,
            )
            // Reached only when enabled and not selected; hover outranks focus, so a focused card
            // under the pointer shows the hovered colours, not the focused ones.
            hovered -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultEnabledHoveredStroke,
                    color = GYTheme.colors.selectableCardDefaultEnabledHoveredBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultEnabledHoveredEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultEnabledHoveredDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultEnabledHoveredTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultEnabledHoveredSubText,
            )
            // Reached only when enabled, not selected and not hovered.
            focused -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultEnabledFocusedStroke,
                    color = GYTheme.colors.selectableCardDefaultEnabledFocusedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultEnabledFocusedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultEnabledFocusedDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultEnabledFocusedTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultEnabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultEnabledIdleStroke,
                    color = GYTheme.colors.selectableCardDefaultEnabledIdleBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultEnabledIdleEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultEnabledIdleDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultEnabledIdleTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultEnabledIdleSubText,
            )
        }
        else -> when {
            // The disabled branch keeps the same four-way split instead of one disabled look, so
            // disabled cards still have distinct selected, hovered, focused and idle tokens.
            // Example: enabled = false, selected = true, hovered = true gives the
            // DefaultDisabledSelected tokens with borderWidthFocus.
            selected -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultDisabledSelectedStroke,
                    color = GYTheme.colors.selectableCardDefaultDisabledSelectedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultDisabledSelectedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultDisabledSelectedDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultDisabledSelectedTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultDisabledSelectedSubText,
            )
            // Disabled and not selected; hover still outranks focus here, as in the enabled
            // branch.
            hovered -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultDisabledHoveredStroke,
                    color = GYTheme.colors.selectableCardDefaultDisabledHoveredBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultDisabledHoveredEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultDisabledHoveredDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultDisabledHoveredTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultDisabledHoveredSubText,
            )
            // Disabled, not selected and not hovered; otherwise the idle disabled tokens after
            // this one apply.
            focused -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultDisabledFocusedStroke,
                    color = GYTheme.colors.selectableCardDefaultDisabledFocusedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultDisabledFocusedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultDisabledFocusedDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultDisabledFocusedTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultDisabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardDefaultDisabledIdleStroke,
                    color = GYTheme.colors.selectableCardDefaultDisabledIdleBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardDefaultDisabledIdleEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardDefaultDisabledIdleDescription,
                titleFontColor = GYTheme.colors.selectableCardDefaultDisabledIdleTitle,
                subTextFontColor = GYTheme.colors.selectableCardDefaultDisabledIdleSubText,
            )
        }
    }
}

/**
 * Same decision order as selectableCardDefaultResources, with only the token prefix changed to
 * Error. A change to flag priority or to the border-width rule in one of the three per-state
 * functions has to be repeated in the other two, or the three states will react differently to the
 * same flags.
 */
@Composable
fun selectableCardErrorResources(
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {
    // The enabled test comes first here too, so the Error tokens also split into an Enabled set
    // and a Disabled set before any interaction flag is read.
    return when {
        // Enabled error cards use borderWidthDefault in all four outcomes.
        enabled -> when {
            // Selected wins over hovered and focused, as in the default state.
            selected -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorEnabledSelectedStroke,
                    color = GYTheme.colors.selectableCardErrorEnabledSelectedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorEnabledSelectedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorEnabledSelectedDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorEnabledSelectedTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorEnabledSelectedSubText,
            )
            // Enabled, not selected; chosen even if focused is also true.
            hovered -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorEnabledHoveredStroke,
                    color = GYTheme.colors.selectableCardErrorEnabledHoveredBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorEnabledHoveredEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorEnabledHoveredDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorEnabledHoveredTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorEnabledHoveredSubText,
            )
            // Enabled, not selected, not hovered; the idle error tokens follow when this is false
            // too.
            focused -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorEnabledFocusedStroke,
                    color = GYTheme.colors.selectableCardErrorEnabledFocusedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorEnabledFocusedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorEnabledFocusedDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorEnabledFocusedTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorEnabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorEnabledIdleStroke,
                    color = GYTheme.colors.selectableCardErrorEnabledIdleBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorEnabledIdleEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorEnabledIdleDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorEnabledIdleTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorEnabledIdleSubText,
            )
        }
        else -> when {
            // Disabled error cards switch to borderWidthFocus in all four outcomes. Example:
            // enabled = false, selected = false, hovered = false, focused = false falls through to
            // the ErrorDisabledIdle tokens.
            selected -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorDisabledSelectedStroke,
                    color = GYTheme.colors.selectableCardErrorDisabledSelectedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorDisabledSelectedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorDisabledSelectedDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorDisabledSelectedTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorDisabledSelectedSubText,
            )
            // Disabled and not selected; hover outranks focus.
            hovered -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorDisabledHoveredStroke,
                    color = GYTheme.colors.selectableCardErrorDisabledHoveredBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorDisabledHoveredEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorDisabledHoveredDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorDisabledHoveredTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorDisabledHoveredSubText,
            )
            // Disabled, not selected and not hovered.
            focused -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorDisabledFocusedStroke,
                    color = GYTheme.colors.selectableCardErrorDisabledFocusedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorDisabledFocusedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorDisabledFocusedDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorDisabledFocusedTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorDisabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardErrorDisabledIdleStroke,
                    color = GYTheme.colors.selectableCardErrorDisabledIdleBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardErrorDisabledIdleEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardErrorDisabledIdleDescription,
                titleFontColor = GYTheme.colors.selectableCardErrorDisabledIdleTitle,
                subTextFontColor = GYTheme.colors.selectableCardErrorDisabledIdleSubText,
            )
        }
    }
}

/**
 * Same decision order as the default and error functions, with Warning tokens. Example: enabled =
 * true with every other flag false falls through to the WarningEnabledIdle tokens and
 * borderWidthDefault.
 */
@Composable
fun selectableCardWarningResources(
    enabled: Boolean,
    focused: Boolean,
    selected: Boolean,
    hovered: Boolean,
): SelectableCardItemResources {
    // Enabled is tested before any interaction flag, so no Disabled warning token is chosen for an
    // enabled card.
    return when {
        // Enabled warning cards use borderWidthDefault in all four outcomes.
        enabled -> when {
            // Selected is tested first, so it wins when hovered or focused is also true.
            selected -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningEnabledSelectedStroke,
                    color = GYTheme.colors.selectableCardWarningEnabledSelectedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningEnabledSelectedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningEnabledSelectedDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningEnabledSelectedTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningEnabledSelectedSubText,
            )
            // Enabled and not selected; hover outranks focus.
            hovered -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningEnabledHoveredStroke,
                    color = GYTheme.colors.selectableCardWarningEnabledHoveredBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningEnabledHoveredEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningEnabledHoveredDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningEnabledHoveredTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningEnabledHoveredSubText,
            )
            // Enabled, not selected and not hovered; the idle warning tokens follow when this is
            // false too.
            focused -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningEnabledFocusedStroke,
                    color = GYTheme.colors.selectableCardWarningEnabledFocusedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningEnabledFocusedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningEnabledFocusedDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningEnabledFocusedTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningEnabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningEnabledIdleStroke,
                    color = GYTheme.colors.selectableCardWarningEnabledIdleBackground,
                    width = GYTheme.borderWidthAlias.borderWidthDefault.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningEnabledIdleEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningEnabledIdleDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningEnabledIdleTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningEnabledIdleSubText,
            )
        }
        else -> when {
            // Disabled warning cards use borderWidthFocus in all four outcomes, and selection
            // still wins over hover and focus. Example: enabled = false, selected = true, focused
            // = true gives the WarningDisabledSelected tokens.
            selected -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningDisabledSelectedStroke,
                    color = GYTheme.colors.selectableCardWarningDisabledSelectedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningDisabledSelectedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningDisabledSelectedDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningDisabledSelectedTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningDisabledSelectedSubText,
            )
            // Disabled and not selected; hover outranks focus.
            hovered -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningDisabledHoveredStroke,
                    color = GYTheme.colors.selectableCardWarningDisabledHoveredBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningDisabledHoveredEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningDisabledHoveredDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningDisabledHoveredTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningDisabledHoveredSubText,
            )
            // Disabled, not selected and not hovered; the idle disabled warning tokens after this
            // one are used when all three flags are false.
            focused -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningDisabledFocusedStroke,
                    color = GYTheme.colors.selectableCardWarningDisabledFocusedBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningDisabledFocusedEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningDisabledFocusedDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningDisabledFocusedTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningDisabledFocusedSubText,
            )
            else -> SelectableCardItemResources(
                borderResources = SelectableCardResources(
                    stroke = GYTheme.colors.selectableCardWarningDisabledIdleStroke,
                    color = GYTheme.colors.selectableCardWarningDisabledIdleBackground,
                    width = GYTheme.borderWidthAlias.borderWidthFocus.dp,
                ),
                endIconColor = GYTheme.colors.selectableCardWarningDisabledIdleEndIcon,
                descriptionFontColor = GYTheme.colors.selectableCardWarningDisabledIdleDescription,
                titleFontColor = GYTheme.colors.selectableCardWarningDisabledIdleTitle,
                subTextFontColor = GYTheme.colors.selectableCardWarningDisabledIdleSubText,
            )
        }
    }
}
