/*
 * Builds the two colour sets of the text inputs, the normal one and the error one, from
 * GYTheme.colors each time they compose. The two sets share every disabled colour.
 */
package fr.lorveto.designsystem.components.inputs

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * The colour sets of the text inputs: the normal one and the one used in error.
 */
object TextInputDefaults {

    /**
     * In the normal set, green500 marks the focused state (active border and focused label),
     * textSecondary colours the resting supporting and counter texts, and neutral400 colours every
     * disabled text and icon.
     */
    @Composable
    fun MCDarkTextInputStateColors(): TextInputStateColors {
        val c = GYTheme.colors
        // Resting and active containers are both neutral100, so the container colour alone does
        // not show focus; the green active border does.
        return TextInputStateColors.TextInputStateNormalColors(
            defaultContainer = c.neutral100,
            disabledContainer = c.neutral50,
            activeContainer = c.neutral100,
            activeBorder = c.green500,
            placeholder = c.textSubtle,
            focusedLabel = c.green500,
            unfocusedLabel = c.textSecondary,
            disabledLabel = c.neutral400,
            text = c.textPrimary,
            disabledText = c.neutral400,
            defaultSupportingText = c.textSecondary,
            activeSupportingText = c.textSecondary,
            disabledSupportingText = c.neutral400,
            defaultCounterText = c.textSecondary,
            activeCounterText = c.textSecondary,
            disabledCounterText = c.neutral400,
            disabledStartIcon = c.neutral400,
            activeStartIcon = c.textPrimary,
            defaultStartIcon = c.textSecondary,
            disabledEndIcon = c.neutral400,
            activeEndIcon = c.textPrimary,
            defaultEndIcon = c.textSecondary,
            disabledPrefixSuffixText = c.neutral400,
            activePrefixSuffixText = c.textPrimary,
            defaultPrefixSuffixText = c.textSecondary,
        )
    }

    /**
     * In the error set, red500 takes the place of green500 and also colours the labels, the
     * supporting and counter texts and the end icons, while the containers turn red50. Disabled
     * colours, start icons, placeholder, text and prefix/suffix match the normal set, so a
     * disabled field looks the same with or without an error.
     */
    @Composable
    fun MCInputTextErrorState(): TextInputStateColors {
        val c = GYTheme.colors
        return TextInputStateColors.TextInputStateErrorColors(
            defaultContainer = c.red50,
            disabledContainer = c.neutral50,
            activeContainer = c.red50,
            activeBorder = c.red500,
            placeholder = c.textSubtle,
            focusedLabel = c.red500,
            unfocusedLabel = c.red500,
            disabledLabel = c.neutral400,
            text = c.textPrimary,
            disabledText = c.neutral400,
            defaultSupportingText = c.red500,
            activeSupportingText = c.red500,
            disabledSupportingText = c.neutral400,
            defaultCounterText = c.red500,
            activeCounterText = c.red500,
            disabledCounterText = c.neutral400,
            disabledStartIcon = c.neutral400,
            activeStartIcon = c.textPrimary,
            defaultStartIcon = c.textSecondary,
            disabledEndIcon = c.neutral400,
            activeEndIcon = c.red500,
            defaultEndIcon = c.red500,
            disabledPrefixSuffixText = c.neutral400,
            activePrefixSuffixText = c.textPrimary,
            defaultPrefixSuffixText = c.textSecondary,
        )
    }
}
