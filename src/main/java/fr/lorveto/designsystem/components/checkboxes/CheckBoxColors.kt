/*
 * Builds the Material 3 colour sets for the design system's checkboxes, one per CheckBoxType and
 * per interaction state: resting, hovered or pressed. Three public mappers pick a private builder
 * with an exhaustive when. Each builder fills five slots of CheckboxDefaults.colors from
 * GYTheme.colorAliases. The caller decides which mapper to call, because nothing here tracks hover
 * or press. Every function is @Composable, so it can only run inside a composition.
 */
package fr.lorveto.designsystem.components.checkboxes

import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

@Composable
fun checkBoxColors(type: CheckBoxType) = when (type) {
    CheckBoxType.DEFAULT -> getDefaultCheckBoxColors()
    CheckBoxType.REVERSE -> getReverseCheckBoxColors()
    CheckBoxType.DEFAULT_ERROR -> getDefaultErrorCheckBoxColors()
    CheckBoxType.REVERSE_ERROR -> getReverseErrorCheckBoxColors()
}

@Composable
fun onHoverCheckBoxColors(type: CheckBoxType) =
    when (type) {
        CheckBoxType.DEFAULT -> getOnHoverDefaultCheckBoxColors()
        CheckBoxType.REVERSE -> getOnHoverReverseCheckBoxColors()
        CheckBoxType.DEFAULT_ERROR -> getOnHoverDefaultErrorCheckBoxColors()
        CheckBoxType.REVERSE_ERROR -> getOnHoverReverseErrorCheckBoxColors()
    }

@Composable
fun onPressedCheckBoxColors(type: CheckBoxType) =
    when (type) {
        CheckBoxType.DEFAULT -> getOnPressedDefaultCheckBoxColors()
        CheckBoxType.REVERSE -> getOnPressedReverseCheckBoxColors()
        CheckBoxType.DEFAULT_ERROR -> getOnPressedDefaultErrorCheckBoxColors()
        CheckBoxType.REVERSE_ERROR -> getOnPressedReverseErrorCheckBoxColors()
    }

@Composable
private fun getDefaultCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxDefaultChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxDefaultUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxDefaultCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxDefaultDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxDefaultDisabled,
)

@Composable
private fun getOnHoverDefaultCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxDefaultHoverChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxDefaultHoverUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxDefaultCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxDefaultDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxDefaultHoverChecked,
)

@Composable
private fun getReverseCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxReverseChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxReverseUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxReverseCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxReverseDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxReverseDisabled,
)

@Composable
private fun getOnHoverReverseCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxReverseHoverChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxReverseHoverUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxReverseCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxReverseHoverDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxReverseHoverDisabled,
)

@Composable
private fun getOnPressedDefaultCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxDefaultPressedChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxDefaultPressedUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxDefaultCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxDefaultPressedDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxDefaultPressedDisabled,
)

@Composable
private fun getOnPressedReverseCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxReversePressedChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxReversePressedUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxReverseCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxReverseDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxReverseDisabled,
)

@Composable
fun getDefaultErrorCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxDefaultErrorChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxDefaultErrorUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxDefaultCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxDefaultErrorDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxDefaultErrorDisabled,
)

@Composable
private fun getOnHoverDefaultErrorCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxDefaultErrorHoverChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxDefaultErrorHoverUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxDefaultCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxDefaultErrorDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxDefaultErrorDisabled,
)

@Composable
fun getReverseErrorCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxReverseErrorChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxReverseErrorUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxReverseCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxReverseErrorDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxReverseErrorDisabled,
)

@Composable
private fun getOnHoverReverseErrorCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxReverseErrorHoverChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxReverseErrorHoverUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxReverseCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxReverseErrorHoverPressedDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxReverseErrorHoverPressedDisabled,
)

@Composable
private fun getOnPressedDefaultErrorCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxDefaultErrorPressedChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxDefaultErrorPressedUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxDefaultCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxDefaultPressedDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxDefaultPressedDisabled,
)

@Composable
private fun getOnPressedReverseErrorCheckBoxColors() = CheckboxDefaults.colors(
    checkedColor = GYTheme.colorAliases.checkboxReverseErrorPressedChecked,
    uncheckedColor = GYTheme.colorAliases.checkboxReverseErrorPressedUnchecked,
    checkmarkColor = GYTheme.colorAliases.checkboxReverseCheckmark,
    disabledUncheckedColor = GYTheme.colorAliases.checkboxReverseErrorHoverPressedDisabled,
    disabledIndeterminateColor = GYTheme.colorAliases.checkboxReverseErrorHoverPressedDisabled,
)
