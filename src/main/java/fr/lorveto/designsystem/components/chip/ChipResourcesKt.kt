/*
 * Resolves the colors and label font style a chip is drawn with, based on its direction, whether
 * it is enabled, whether it is selected, and whether it is at rest, hovered or pressed. Three
 * entry points, for rest, hover and press, branch on direction and hand off to builder functions;
 * the rest path also branches on enabled. Each builder reads GYTheme.colorAliases and
 * GYTheme.typographyAlias, so every function must run in a @Composable context, and its result
 * follows the current theme. Each builder picks an "On" alias when selected and an "Off" alias
 * otherwise. Every builder uses the same label font style pair, so only the colors change with
 * direction and state.
 */
package fr.lorveto.designsystem.components.chip

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Entry point for a chip at rest. Any mode other than DEFAULT takes the reverse path, so a newly
 * added ChipDirection value would get reverse colors. Example: mode=DEFAULT, enabled=false,
 * selected=true goes to getDefaultChipResources, then to getDefaultChipResourcesDisabled(true),
 * which returns the disabled*On aliases.
 */
@Composable
internal fun getChipResources(mode: ChipDirection, enabled: Boolean, selected: Boolean): ChipResources {
  return if (mode == ChipDirection.DEFAULT) {
    getDefaultChipResources(enabled, selected)
  } else {
    getReverseChipResources(enabled, selected)
  }
}

/**
 * Takes no enabled flag, so a hovered result looks the same whether or not the chip is enabled.
 * Choosing between this and getChipResources is left to the caller.
 */
@Composable
internal fun getHoveredChipResources(mode: ChipDirection, selected: Boolean): ChipResources {
  return if (mode == ChipDirection.DEFAULT) {
    getDefaultHoveredChipResources(selected)
  } else {
    getReverseHoveredChipResources(selected)
  }
}

/**
 * Same shape as getHoveredChipResources: it branches only on direction and ignores enabled.
 */
@Composable
internal fun getPressedChipResources(mode: ChipDirection, selected: Boolean): ChipResources {
  return if (mode == ChipDirection.DEFAULT) {
    getDefaultPressedChipResources(selected)
  } else {
    getReversePressedChipResources(selected)
  }
}

/**
 * Handles the DEFAULT direction at rest. An enabled chip uses the enabled* aliases and a disabled
 * chip the disabled* aliases.
 */
@Composable
internal fun getDefaultChipResources(enabled: Boolean, selected: Boolean): ChipResources {
  return if (enabled) {
    getDefaultChipResourcesEnabled(selected)
  } else {
    getDefaultChipResourcesDisabled(selected)
  }
}

/**
 * Every color slot switches between a disabled*On and a disabled*Off alias, so a disabled chip
 * still shows whether it is selected.
 */
@Composable
internal fun getDefaultChipResourcesDisabled(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.disabledLabelOn else GYTheme.colorAliases.disabledLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.disabledBackgroundOn else GYTheme.colorAliases.disabledBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.disabledBorderOn else GYTheme.colorAliases.disabledBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.disabledLeftIconOn else GYTheme.colorAliases.disabledLeftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.disabledRightIconOn else GYTheme.colorAliases.disabledRightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}

/**
 * Label, background and border come from enabled* aliases. The icon slots use the unprefixed
 * leftIcon/rightIcon aliases, which the hovered and pressed builders also read.
 */
@Composable
internal fun getDefaultChipResourcesEnabled(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.enabledLabelOn else GYTheme.colorAliases.enabledLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.enabledBackgroundOn else GYTheme.colorAliases.enabledBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.enabledBorderOn else GYTheme.colorAliases.enabledBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.leftIconOn else GYTheme.colorAliases.leftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.rightIconOn else GYTheme.colorAliases.rightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}

/**
 * Only label, background and border use hovered* aliases in both states. When selected, the icon
 * colors match the enabled builder. When unselected, the right icon keeps leftIconOff, while the
 * left icon uses hoveredRightIconOff.
 */
@Composable
internal fun getDefaultHoveredChipResources(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.hoveredLabelOn else GYTheme.colorAliases.hoveredLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.hoveredBackgroundOn else GYTheme.colorAliases.hoveredBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.hoveredBorderOn else GYTheme.colorAliases.hoveredBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.leftIconOn else GYTheme.colorAliases.leftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.rightIconOn else GYTheme.colorAliases.hoveredRightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}

/**
 * Label, background and border use the pressed* aliases. The icon slots read exactly the same
 * aliases as the hovered builder, including hoveredRightIconOff when unselected, so icons look
 * identical under hover and press.
 */
@Composable
internal fun getDefaultPressedChipResources(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.pressedLabelOn else GYTheme.colorAliases.pressedLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.pressedBackgroundOn else GYTheme.colorAliases.pressedBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.pressedBorderOn else GYTheme.colorAliases.pressedBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.leftIconOn else GYTheme.colorAliases.leftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.rightIconOn else GYTheme.colorAliases.hoveredRightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}

/**
 * Mirrors getDefaultChipResources for every direction other than DEFAULT, splitting on enabled
 * into the reverse builders below.
 */
@Composable
internal fun getReverseChipResources(enabled: Boolean, selected: Boolean): ChipResources {
  return if (enabled) {
    getReverseChipResourcesEnabled(selected)
  } else {
    getReverseChipResourcesDisabled(selected)
  }
}

/**
 * The selected icon colors come from reverseLeftIconOn and reverseRightIconOn, which the reverse
 * hovered and pressed builders also use. The unselected icon colors have their own reverseEnabled*
 * aliases.
 */
@Composable
internal fun getReverseChipResourcesEnabled(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.reverseEnabledLabelOn else GYTheme.colorAliases.reverseEnabledLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.reverseEnabledBackgroundOn else GYTheme.colorAliases.reverseEnabledBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.reverseEnabledBorderOn else GYTheme.colorAliases.reverseEnabledBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.reverseLeftIconOn else GYTheme.colorAliases.reverseEnabledLeftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.reverseRightIconOn else GYTheme.colorAliases.reverseEnabledRightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}

/**
 * Unlike the other reverse builders, every slot here, icons included, reads a reverseDisabled*
 * alias in both states, so a disabled reverse chip shares no colors with its other states.
 */
@Composable
internal fun getReverseChipResourcesDisabled(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.reverseDisabledLabelOn else GYTheme.colorAliases.reverseDisabledLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.reverseDisabledBackgroundOn else GYTheme.colorAliases.reverseDisabledBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.reverseDisabledBorderOn else GYTheme.colorAliases.reverseDisabledBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.reverseDisabledLeftIconOn else GYTheme.colorAliases.reverseDisabledLeftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.reverseDisabledRightIconOn else GYTheme.colorAliases.reverseDisabledRightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}

/**
 * Label, background and border use reverseHovered* aliases. The icons use reverseHovered*Off
 * aliases only when unselected; when selected they fall back to the shared reverse icon aliases.
 */
@Composable
internal fun getReverseHoveredChipResources(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.reverseHoveredLabelOn else GYTheme.colorAliases.reverseHoveredLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.reverseHoveredBackgroundOn else GYTheme.colorAliases.reverseHoveredBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.reverseHoveredBorderOn else GYTheme.colorAliases.reverseHoveredBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.reverseLeftIconOn else GYTheme.colorAliases.reverseHoveredLeftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.reverseRightIconOn else GYTheme.colorAliases.reverseHoveredRightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}

/**
 * Built the same way as the reverse hovered builder but with reversePressed* aliases, so the
 * selected icon colors are the same across enabled, hovered and pressed reverse chips.
 */
@Composable
internal fun getReversePressedChipResources(selected: Boolean): ChipResources {
  return ChipResources(
    labelColor = if (selected) GYTheme.colorAliases.reversePressedLabelOn else GYTheme.colorAliases.reversePressedLabelOff,
    backgroundColor = if (selected) GYTheme.colorAliases.reversePressedBackgroundOn else GYTheme.colorAliases.reversePressedBackgroundOff,
    borderColor = if (selected) GYTheme.colorAliases.reversePressedBorderOn else GYTheme.colorAliases.reversePressedBorderOff,
    rightIconColor = if (selected) GYTheme.colorAliases.reverseLeftIconOn else GYTheme.colorAliases.reversePressedLeftIconOff,
    leftIconColor = if (selected) GYTheme.colorAliases.reverseRightIconOn else GYTheme.colorAliases.reversePressedRightIconOff,
    labelFontStyle = if (selected) GYTheme.typographyAlias.labelFontStyleOn else GYTheme.typographyAlias.labelFontStyleOff
  )
}
