/*
 * Maps a pressed, hovered or resting state plus a default-or-reversed palette flag to Material 3
 * RadioButtonColors built from GYTheme color aliases. Each of the three dispatchers picks one of
 * two builders by the isDefault flag, and the caller decides which state applies. Within one
 * palette, the disabled selected and disabled unselected colors are the same in all three states,
 * so only the enabled colors change with interaction. Every builder reads GYTheme.colorAliases, so
 * these functions must run inside composition.
 */
package fr.lorveto.designsystem.components.radiobutton

import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Returns the pressed palette: isDefault true gives the default aliases, false gives the reversed
 * ones.
 */
@Composable
internal fun onPressedRadioButtonColors(
    isDefault: Boolean,
): RadioButtonColors {
    return if (isDefault) getOnPressedDefaultRadioButtonColors() else getOnPressedReverseRadioButtonColors()
}

/**
 * Only the selected and unselected entries come from pressed aliases; the disabled entries reuse
 * the palette's shared disabled aliases.
 */
@Composable
internal fun getOnPressedDefaultRadioButtonColors() =
    RadioButtonDefaults.colors(
        selectedColor = GYTheme.colorAliases.radioButtonDefaultPressedSelected,
        unselectedColor = GYTheme.colorAliases.radioButtonDefaultPressedUnselected,
        disabledSelectedColor = GYTheme.colorAliases.radioButtonDefaultDisabledSelected,
        disabledUnselectedColor = GYTheme.colorAliases.radioButtonDefaultDisabledUnselected
    )

@Composable
internal fun getOnPressedReverseRadioButtonColors() =
    RadioButtonDefaults.colors(
        selectedColor = GYTheme.colorAliases.radioButtonReversedPressedSelected,
        unselectedColor = GYTheme.colorAliases.radioButtonReversedPressedUnselected,
        disabledSelectedColor = GYTheme.colorAliases.radioButtonReversedDisabledSelected,
        disabledUnselectedColor = GYTheme.colorAliases.radioButtonReversedDisabledUnselected
    )

/**
 * Same true/false split as the pressed case, for the hovered state; the return type is inferred
 * from the builders.
 */
@Composable
internal fun onHoverRadioButtonColors(isDefault: Boolean) =
    if (isDefault) getOnHoveredDefaultRadioButtonColors() else getOnHoveredReversedRadioButtonColors()

@Composable
internal fun getOnHoveredDefaultRadioButtonColors() =
    RadioButtonDefaults.colors(
        selectedColor = GYTheme.colorAliases.radioButtonDefaultHoveredSelected,
        unselectedColor = GYTheme.colorAliases.radioButtonDefaultHoveredUnselected,
        disabledSelectedColor = GYTheme.colorAliases.radioButtonDefaultDisabledSelected,
        disabledUnselectedColor = GYTheme.colorAliases.radioButtonDefaultDisabledUnselected
    )

@Composable
internal fun getOnHoveredReversedRadioButtonColors() =
    RadioButtonDefaults.colors(
        selectedColor = GYTheme.colorAliases.radioButtonReversedHoveredSelected,
        unselectedColor = GYTheme.colorAliases.radioButtonReversedHoveredUnselected,
        disabledSelectedColor = GYTheme.colorAliases.radioButtonReversedDisabledSelected,
        disabledUnselectedColor = GYTheme.colorAliases.radioButtonReversedDisabledUnselected
    )

/**
 * Resting-state colors, used when the button is neither pressed nor hovered.
 */
@Composable
internal fun radioButtonColors(isDefault: Boolean) =
    if (isDefault) getDefaultRadioButtonColors() else getReversedRadioButtonColors()

@Composable
internal fun getDefaultRadioButtonColors() =
    RadioButtonDefaults.colors(
        selectedColor = GYTheme.colorAliases.radioButtonDefaultSelected,
        unselectedColor = GYTheme.colorAliases.radioButtonDefaultUnselected,
        disabledSelectedColor = GYTheme.colorAliases.radioButtonDefaultDisabledSelected,
        disabledUnselectedColor = GYTheme.colorAliases.radioButtonDefaultDisabledUnselected
    )

@Composable
internal fun getReversedRadioButtonColors() =
    RadioButtonDefaults.colors(
        selectedColor = GYTheme.colorAliases.radioButtonReversedSelected,
        unselectedColor = GYTheme.colorAliases.radioButtonReversedUnselected,
        disabledSelectedColor = GYTheme.colorAliases.radioButtonReversedDisabledSelected,
        disabledUnselectedColor = GYTheme.colorAliases.radioButtonReversedDisabledUnselected
    )
