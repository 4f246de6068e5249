/*
 * Chooses a button's border stroke from its type and its enabled and pressed flags, taking widths
 * and colors from GYTheme aliases. Primary buttons get null, meaning no border. Secondary buttons
 * pick among four colors, one for each flag combination. Tertiary buttons depend only on whether
 * they are enabled.
 */
package fr.lorveto.designsystem.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Composable, so it must be called during composition. Width aliases are turned into dp with .dp,
 * so an alias value of 1 gives a 1 dp stroke.
 */
@Composable
fun buttonBorders(
    type: ButtonsComponent.ButtonType,
    isEnabled: Boolean,
    isPressed: Boolean,
): BorderStroke? =
    when (type) {
        ButtonsComponent.ButtonType.PRIMARY -> {
            null
        }
        ButtonsComponent.ButtonType.SECONDARY -> {
            BorderStroke(
                GYTheme.borderWidthAlias.secondaryButton.dp,
                when (isPressed && isEnabled) {
                    // Pressed and enabled together.
                    true -> {
                        GYTheme.colorAliases.secondaryButtonBorderPressed
                    }
                    else -> {
                        // Reached only when the first test failed, so true here means pressed but
                        // disabled.
                        when (isPressed && !isEnabled) {
                            true -> {
                                GYTheme.colorAliases.secondaryButtonBorderPressedDisabled
                            }
                            else -> {
                                when (!isPressed && isEnabled) {
                                    true -> {
                                        GYTheme.colorAliases.secondaryButtonBorder
                                    }
                                    else -> {
                                        // Neither pressed nor enabled ends here. For example,
                                        // isPressed = false and isEnabled = false falls through
                                        // all three tests.
                                        GYTheme.colorAliases.secondaryButtonBorderDisabled
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
        // Tertiary ignores isPressed, and only isEnabled selects the border color.
        ButtonsComponent.ButtonType.TERTIARY -> {
            BorderStroke(
                GYTheme.borderWidthAlias.tertiaryButton.dp,
                when (isEnabled) {
                    true -> {
                        GYTheme.colorAliases.tertiaryButtonBorder
                    }
                    else -> {
                        GYTheme.colorAliases.tertiaryButtonBorderDisabled
                    }
                }
            )
        }
    }
