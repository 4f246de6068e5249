/*
 * Supplies the Material3 SwitchColors for each switch variant and interaction state, with every
 * color taken from GYTheme.colorAliases. The three internal entry points each take a SwitchType
 * and pick the DEFAULT or REVERSE set for one state: rest, pressed or hovered. The switch
 * composable chooses the state and the entry point, so only those three are called from outside
 * this file. All six private builders set every border to Color.Transparent. Within one type, the
 * disabled track and thumb aliases are the same in the rest, pressed and hovered sets, so only the
 * enabled colors change while the user interacts.
 */
package fr.lorveto.designsystem.components.switchs

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Rest-state colors, used when the switch is neither pressed nor hovered. The `when` is used as an
 * expression over the enum with no else branch, so a new SwitchType will not compile until each of
 * the three dispatchers gets a branch for it.
 */
@Composable
internal fun switchColors(type: SwitchComponent.SwitchType): SwitchColors {
    return when (type) {
        SwitchComponent.SwitchType.DEFAULT  -> getDefaultSwitchColors()
        SwitchComponent.SwitchType.REVERSE  -> getReverseSwitchColors()
    }
}

/**
 * Colors used while a press is active. The caller checks press before hover, so this set wins when
 * both are true.
 */
@Composable
internal fun onPressSwitchColors(type: SwitchComponent.SwitchType): SwitchColors {
    return when (type) {
        SwitchComponent.SwitchType.DEFAULT  -> getOnPressDefaultSwitchColors()
        SwitchComponent.SwitchType.REVERSE  -> getOnPressReverseSwitchColors()
    }
}

/**
 * Colors used while hovered but not pressed, which in practice means pointer input such as a
 * mouse.
 */
@Composable
internal fun onHoverSwitchColors(type: SwitchComponent.SwitchType): SwitchColors {
    return when (type) {
        SwitchComponent.SwitchType.DEFAULT  -> getOnHoverDefaultSwitchColors()
        SwitchComponent.SwitchType.REVERSE  -> getOnHoverReverseSwitchColors()
    }
}

/**
 * Rest colors for the DEFAULT type, read from the theme at composition so they follow the current
 * GYTheme.
 */
@Composable
private fun getDefaultSwitchColors(): SwitchColors {
    // Parameters not passed here, such as the icon colors, take the Material3 defaults from
    // SwitchDefaults.colors.
    return SwitchDefaults.colors(
        checkedTrackColor = GYTheme.colorAliases.switchDefaultCheckedTrack,
        checkedBorderColor = Color.Transparent,
        checkedThumbColor = GYTheme.colorAliases.switchDefaultCheckedThumb,

        disabledCheckedTrackColor = GYTheme.colorAliases.switchDefaultDisabledCheckedTrack,
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedThumbColor = GYTheme.colorAliases.switchDefaultDisabledCheckedThumb,

        uncheckedTrackColor = GYTheme.colorAliases.switchDefaultUncheckedTrack,
        uncheckedBorderColor = Color.Transparent,
        uncheckedThumbColor = GYTheme.colorAliases.switchDefaultUncheckedThumb,

        disabledUncheckedTrackColor = GYTheme.colorAliases.switchDefaultDisabledUncheckedTrack,
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedThumbColor = GYTheme.colorAliases.switchDefaultUncheckedThumb,
    )
}

/**
 * Rest colors for the REVERSE type, built like the DEFAULT set but from the switchReverse aliases.
 */
@Composable
private fun getReverseSwitchColors(): SwitchColors {
    // Borders stay transparent here as in every other set, so the track color alone marks the
    // checked and unchecked states.
    return SwitchDefaults.colors(
        checkedTrackColor = GYTheme.colorAliases.switchReverseCheckedTrack,
        checkedBorderColor = Color.Transparent,
        checkedThumbColor = GYTheme.colorAliases.switchReverseCheckedThumb,

        disabledCheckedTrackColor = GYTheme.colorAliases.switchReverseDisabledCheckedTrack,
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedThumbColor = GYTheme.colorAliases.switchReverseDisabledCheckedThumb,

        uncheckedTrackColor = GYTheme.colorAliases.switchReverseUncheckedTrack,
        uncheckedBorderColor = Color.Transparent,
        uncheckedThumbColor = GYTheme.colorAliases.switchReverseUncheckedThumb,

        disabledUncheckedTrackColor = GYTheme.colorAliases.switchReverseDisabledUncheckedTrack,
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedThumbColor = GYTheme.colorAliases.switchReverseUncheckedThumb,
    )
}

/**
 * Pressed colors for DEFAULT. Only the enabled track and thumb use the Pressed aliases, and the
 * disabled entries repeat the rest-state ones.
 */
@Composable
private fun getOnPressDefaultSwitchColors(): SwitchColors {
    // A disabled switch cannot be pressed, so the disabled entries here still keep it the same
    // color as in the rest set.
    return SwitchDefaults.colors(
        checkedTrackColor = GYTheme.colorAliases.switchDefaultPressedCheckedTrack,
        checkedBorderColor = Color.Transparent,
        checkedThumbColor = GYTheme.colorAliases.switchDefaultPressedCheckedThumb,

        disabledCheckedTrackColor = GYTheme.colorAliases.switchDefaultDisabledCheckedTrack,
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedThumbColor = GYTheme.colorAliases.switchDefaultDisabledCheckedThumb,

        uncheckedTrackColor = GYTheme.colorAliases.switchDefaultPressedUncheckedTrack,
        uncheckedBorderColor = Color.Transparent,
        uncheckedThumbColor = GYTheme.colorAliases.switchDefaultPressedUncheckedThumb,

        disabledUncheckedTrackColor = GYTheme.colorAliases.switchDefaultDisabledUncheckedTrack,
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedThumbColor = GYTheme.colorAliases.switchDefaultUncheckedThumb,
    )
}

/**
 * Pressed colors for REVERSE, the same as the rest-state REVERSE set except for the enabled
 * checked and unchecked track and thumb.
 */
@Composable
private fun getOnPressReverseSwitchColors(): SwitchColors {
    return SwitchDefaults.colors(
        checkedTrackColor = GYTheme.colorAliases.switchReversePressedCheckedTrack,
        checkedBorderColor = Color.Transparent,
        checkedThumbColor = GYTheme.colorAliases.switchReversePressedCheckedThumb,

        disabledCheckedTrackColor = GYTheme.colorAliases.switchReverseDisabledCheckedTrack,
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedThumbColor = GYTheme.colorAliases.switchReverseDisabledCheckedThumb,

        uncheckedTrackColor = GYTheme.colorAliases.switchReversePressedUncheckedTrack,
        uncheckedBorderColor = Color.Transparent,
        uncheckedThumbColor = GYTheme.colorAliases.switchReversePressedUncheckedThumb,

        disabledUncheckedTrackColor = GYTheme.colorAliases.switchReverseDisabledUncheckedTrack,
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedThumbColor = GYTheme.colorAliases.switchReverseUncheckedThumb,
    )
}

/**
 * Hover colors for DEFAULT. They swap in the Hover aliases for the enabled states and keep the
 * rest-state disabled colors.
 */
@Composable
private fun getOnHoverDefaultSwitchColors(): SwitchColors {
    return SwitchDefaults.colors(
        checkedTrackColor = GYTheme.colorAliases.switchDefaultHoverCheckedTrack,
        checkedBorderColor = Color.Transparent,
        checkedThumbColor = GYTheme.colorAliases.switchDefaultHoverCheckedThumb,

        disabledCheckedTrackColor = GYTheme.colorAliases.switchDefaultDisabledCheckedTrack,
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedThumbColor = GYTheme.colorAliases.switchDefaultDisabledCheckedThumb,

        uncheckedTrackColor = GYTheme.colorAliases.switchDefaultHoverUncheckedTrack,
        uncheckedBorderColor = Color.Transparent,
        uncheckedThumbColor = GYTheme.colorAliases.switchDefaultHoverUncheckedThumb,

        disabledUncheckedTrackColor = GYTheme.colorAliases.switchDefaultDisabledUncheckedTrack,
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedThumbColor = GYTheme.colorAliases.switchDefaultUncheckedThumb,
    )
}

/**
 * Hover colors for REVERSE, laid out like the DEFAULT hover set but using the switchReverse
 * aliases.
 */
@Composable
private fun getOnHoverReverseSwitchColors(): SwitchColors {
    return SwitchDefaults.colors(
        checkedTrackColor = GYTheme.colorAliases.switchReverseHoverCheckedTrack,
        checkedBorderColor = Color.Transparent,
        checkedThumbColor = GYTheme.colorAliases.switchReverseHoverCheckedThumb,

        disabledCheckedTrackColor = GYTheme.colorAliases.switchReverseDisabledCheckedTrack,
        disabledCheckedBorderColor = Color.Transparent,
        disabledCheckedThumbColor = GYTheme.colorAliases.switchReverseDisabledCheckedThumb,

        uncheckedTrackColor = GYTheme.colorAliases.switchReverseHoverUncheckedTrack,
        uncheckedBorderColor = Color.Transparent,
        uncheckedThumbColor = GYTheme.colorAliases.switchReverseHoverUncheckedThumb,

        disabledUncheckedTrackColor = GYTheme.colorAliases.switchReverseDisabledUncheckedTrack,
        disabledUncheckedBorderColor = Color.Transparent,
        disabledUncheckedThumbColor = GYTheme.colorAliases.switchReverseUncheckedThumb,
    )
}
