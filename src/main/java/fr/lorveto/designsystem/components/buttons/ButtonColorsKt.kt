package fr.lorveto.designsystem.components.buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.ButtonType
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextVariant
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextIcon
import fr.lorveto.designsystem.components.note.NoteSeverity
import fr.lorveto.designsystem.components.note.NoteVariant
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Function to set default the color when the buttons is not yet being interacted with.
 *
 * @param isActive Boolean value that inform if the button is active or not.
 * @param isEnabled Boolean value that inform if the button is enabled or not.
 * @param buttonType The type of button you want to be displayed.
 */
@Composable
fun getButtonColors(
    isActive: Boolean,
    isEnabled: Boolean,
    buttonType: ButtonType
): Color {
    // The when is exhaustive over ButtonType with no else branch, so adding a ButtonType breaks
    // compilation here until it is given colours. Example: isEnabled = false, isActive = true on
    // PRIMARY gives buttonPrimaryDisabledActive.
    return when (buttonType) {
        ButtonType.PRIMARY -> {
            // The four branches cover every isEnabled/isActive pair, so the final else is only
            // ever disabled and inactive.
            if (isEnabled && isActive) {
                GYTheme.colorAliases.buttonPrimaryEnabledActive
            } else if (isEnabled && !isActive) {
                GYTheme.colorAliases.buttonPrimaryEnabledInactive
            } else if (!isEnabled && isActive) {
                GYTheme.colorAliases.buttonPrimaryDisabledActive
            } else {
                GYTheme.colorAliases.buttonPrimaryDisabledInactive
            }

        }

        ButtonType.SECONDARY -> {
            if (isEnabled && isActive) {
                GYTheme.colorAliases.buttonSecondaryEnabledActive
            } else if (isEnabled && !isActive) {
                GYTheme.colorAliases.buttonSecondaryEnabledInactive
            } else if (!isEnabled && isActive) {
                GYTheme.colorAliases.buttonSecondaryDisabledActive
            } else {
                GYTheme.colorAliases.buttonSecondaryDisabledInactive
            }
        }

        // Tertiary buttons ignore isEnabled: a disabled tertiary button gets the same colour as an
        // enabled one with the same isActive.
        ButtonType.TERTIARY -> {
            if (isActive) {
                GYTheme.colorAliases.buttonTertiaryActive
            } else {
                GYTheme.colorAliases.buttonTertiaryInactive
            }
        }
    }
}

/**
 * Function to set default the color of text when the buttons is not yet being interacted with.
 *
 * @param isActive Boolean value that inform if the button is active or not.
 * @param isEnabled Boolean value that inform if the button is enabled or not.
 * @param textType The type of text you want to be displayed on the button.
 */
@Composable
fun getTextColors(
    isActive: Boolean,
    isEnabled: Boolean,
    textType: TextVariant
): Color {
    // The when is exhaustive over TextVariant, so a new variant must be added here before this
    // compiles.
    return when (textType) {
        TextVariant.PRIMARY -> {
            if (isEnabled && isActive) {
                GYTheme.colorAliases.textPrimaryEnabledActive
            } else if (isEnabled && !isActive) {
                GYTheme.colorAliases.textPrimaryEnabledInactive
            } else if (!isEnabled && isActive) {
                GYTheme.colorAliases.textPrimaryDisabledActive
            } else {
                GYTheme.colorAliases.textPrimaryDisabledInactive
            }
        }

        TextVariant.SECONDARY -> {
            if (isEnabled && isActive) {
                GYTheme.colorAliases.textSecondaryEnabledActive
            } else if (isEnabled && !isActive) {
                GYTheme.colorAliases.textSecondaryEnabledInactive
            } else if (!isEnabled && isActive) {
                GYTheme.colorAliases.textSecondaryDisabledActive
            } else {
                GYTheme.colorAliases.textSecondaryDisabledInactive
            }
        }
    }
}

/**
 * Function to set default the color of text inside the container when the buttons is not yet being interacted with.
 *
 * @param isActive Boolean value that inform if the button is active or not.
 * @param containerType The type of the container.
 */
@Composable
fun getTextInContainerColors(
    isActive: Boolean,
    containerType: TextIcon
): Color {
    // The when must cover every TextIcon subtype; a new subtype breaks compilation here until it
    // is given colours.
    return when (containerType) {
        is TextIcon.NoteIcon -> {
            // Conditions are checked in order and the first true one wins; each pairs one
            // NoteVariant with one NoteSeverity, so the order only matters for what reaches the
            // else.
            when {
                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteDefaultInformationActive
                    } else {
                        GYTheme.colorAliases.textNoteDefaultInformationInactive
                    }
                }

                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.WARNING -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteDefaultWarningActive
                    } else {
                        GYTheme.colorAliases.textNoteDefaultWarningInactive
                    }

                }

                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.ERROR -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteDefaultErrorActive
                    } else {
                        GYTheme.colorAliases.textNoteDefaultErrorInactive
                    }

                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteAlternativeInformationActive
                    } else {
                        GYTheme.colorAliases.textNoteAlternativeInformationInactive
                    }

                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.WARNING -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteAlternativeWarningActive
                    } else {
                        GYTheme.colorAliases.textNoteAlternativeWarningInactive
                    }

                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.ERROR -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteAlternativeErrorActive
                    } else {
                        GYTheme.colorAliases.textNoteAlternativeErrorInactive
                    }

                }

                containerType.type == NoteVariant.REVERSE
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteReverseInformationActive
                    } else {
                        GYTheme.colorAliases.textNoteReverseInformationInactive
                    }

                }

                containerType.type == NoteVariant.REVERSE
                        && containerType.state == NoteSeverity.WARNING -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteReverseWarningActive
                    } else {
                        GYTheme.colorAliases.textNoteReverseWarningInactive
                    }
                }

                else -> {
                    if (isActive) {
                        GYTheme.colorAliases.textNoteReverseErrorActive
                    } else {
                        GYTheme.colorAliases.textNoteReverseErrorInactive
                    }
                }
            }
        }

        is TextIcon.AlertDialogIcon -> {
            // A dialog icon has a single colour per destructiveness; isActive plays no part here,
            // unlike the note branches.
            when (containerType.isDestructive) {
                true -> {
                    GYTheme.colorAliases.textAlertDialogDestructive
                }

                false -> {
                    GYTheme.colorAliases.textAlertDialogNotDestructive
                }
            }
        }

        // With no container the text takes the primary disabled-inactive colour, whatever isActive
        // is.
        TextIcon.NoIcon -> {
            // The isActive flag is ignored on this branch.
            GYTheme.colorAliases.textPrimaryDisabledInactive
        }
    }
}


/**
 * Function to set the color of the buttons when it is being interacted with.
 *
 * @param isHovered Boolean value that inform if the button is hover or not.
 * @param buttonType The type of button you want to be displayed.
 */
@Composable
fun getOnHoverButtonColors(
    isHovered: Boolean,
    buttonType: ButtonType
): Color {
    // The when is exhaustive over ButtonType, so a new type must be given a hover colour here.
    return when (buttonType) {
        ButtonType.PRIMARY -> {
            if (isHovered) {
                GYTheme.colorAliases.buttonPrimaryHovered
            } else {
                GYTheme.colorAliases.buttonPrimaryNotHovered
            }
        }

        ButtonType.SECONDARY -> {
            if (isHovered) {
                GYTheme.colorAliases.buttonSecondaryHovered
            } else {

                GYTheme.colorAliases.buttonSecondaryNotHovered
            }
        }

        // Tertiary returns the hovered colour whether or not isHovered is true, so hovering never
        // changes it.
        ButtonType.TERTIARY -> {
            GYTheme.colorAliases.buttonTertiaryHovered
        }
    }
}

/**
 * Function to set the color of text when the buttons is being interacted with.
 *
 * @param isHovered Boolean value that inform if the button is hover or not.
 * @param textType The type of text you want to be displayed on the button.
 */
@Composable
fun getOnHoverTextColors(
    isHovered: Boolean,
    textType: TextVariant
): Color {
    // The when is exhaustive over TextVariant, so a new variant must be given a hover colour here.
    return when (textType) {
        TextVariant.PRIMARY -> {
            if (isHovered) {
                GYTheme.colorAliases.textPrimaryHovered
            } else {
                GYTheme.colorAliases.textPrimaryNotHovered
            }
        }

        TextVariant.SECONDARY -> {
            if (isHovered) {
                GYTheme.colorAliases.textSecondaryHovered
            } else {
                GYTheme.colorAliases.textSecondaryNotHovered
            }
        }
    }
}

/**
 * Function to set the color of text inside the container when the buttons is being interacted with.
 *
 * @param containerType The type of the container.
 */
@Composable
fun getOnHoverTextInContainerColors(
    containerType: TextIcon
): Color {
    // The when must cover every TextIcon subtype; the note branches mirror
    // getTextInContainerColors but with one hovered colour per pair and no active flag.
    return when (containerType) {
        is TextIcon.NoteIcon -> {
            when {
                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    GYTheme.colorAliases.textNoteDefaultInformationHovered
                }

                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.WARNING -> {
                    GYTheme.colorAliases.textNoteDefaultWarningHovered
                }

                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.ERROR -> {
                    GYTheme.colorAliases.textNoteDefaultErrorHovered
                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    GYTheme.colorAliases.textNoteAlternativeInformationHovered
                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.WARNING -> {
                    GYTheme.colorAliases.textNoteAlternativeWarningHovered
                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.ERROR -> {
                    GYTheme.colorAliases.textNoteAlternativeErrorHovered
                }

                containerType.type == NoteVariant.REVERSE
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    GYTheme.colorAliases.textNoteReverseInformationHovered
                }

                containerType.type == NoteVariant.REVERSE
                        && containerType.state == NoteSeverity.WARNING -> {
                    GYTheme.colorAliases.textNoteReverseWarningHovered
                }

                else -> {
                    GYTheme.colorAliases.textNoteReverseErrorHovered
                }
            }
        }

        is TextIcon.AlertDialogIcon -> {
            when (containerType.isDestructive) {
                true -> {
                    GYTheme.colorAliases.textAlertDialogDestructiveHovered
                }

                false -> {
                    GYTheme.colorAliases.textAlertDialogNotDestructiveHovered
                }
            }
        }

        // With no container the hovered text colour is the primary not-hovered one, so hovering
        // never changes it.
        TextIcon.NoIcon -> {
            GYTheme.colorAliases.textPrimaryNotHovered
        }
    }
}




/**
 * Function to set the color of the button when it is being pressed.
 *
 * @param isPressed Boolean value that inform if the button is pressed or not.
 * @param buttonType The type of button you want to be displayed.
 */
@Composable
fun getOnPressedButtonColors(
    isPressed: Boolean,
    buttonType: ButtonType
): Color {
    // The when is exhaustive over ButtonType, so a new type must be given a pressed colour here.
    return when (buttonType) {
        ButtonType.PRIMARY -> {
            if (isPressed) {
                GYTheme.colorAliases.buttonPrimaryPressed
            } else {
                GYTheme.colorAliases.buttonPrimaryNotPressed
            }
        }

        ButtonType.SECONDARY -> {
            if (isPressed) {
                GYTheme.colorAliases.buttonSecondaryPressed
            } else {
                GYTheme.colorAliases.buttonSecondaryNotPressed
            }
        }

        // Tertiary returns the pressed colour whether or not isPressed is true, so pressing never
        // changes it.
        ButtonType.TERTIARY -> {
            GYTheme.colorAliases.buttonTertiaryPressed
        }
    }
}

/**
 * Function to set the color of the text when the buttons is being pressed.
 *
 * @param isPressed Boolean value that inform if the button is pressed or not.
 * @param textType The type of text you want to be displayed on the button.
 */
@Composable
fun getOnPressedTextColors(
    isPressed: Boolean,
    textType: TextVariant
): Color {
    // The when is exhaustive over TextVariant, so a new variant must be given a pressed colour
    // here.
    return when (textType) {
        TextVariant.PRIMARY -> {
            if (isPressed) {
                GYTheme.colorAliases.textPrimaryPressed
            } else {
                GYTheme.colorAliases.textPrimaryNotPressed
            }
        }

        TextVariant.SECONDARY -> {
            if (isPressed) {
                GYTheme.colorAliases.textSecondaryPressed
            } else {
                GYTheme.colorAliases.textSecondaryNotPressed
            }
        }
    }
}

/**
 * Function to set the color of text inside the container when the buttons is being pressed.
 *
 * @param containerType The type of the container.
 */
@Composable
fun getOnPressedTextInContainerColors(
    containerType: TextIcon
): Color {
    // The when must cover every TextIcon subtype; the note branches give one pressed colour per
    // (type, state) pair.
    return when (containerType) {
        is TextIcon.NoteIcon -> {
            when {
                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    GYTheme.colorAliases.textNoteDefaultInformationPressed
                }

                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.WARNING -> {
                    GYTheme.colorAliases.textNoteDefaultWarningPressed
                }

                containerType.type == NoteVariant.DEFAULT
                        && containerType.state == NoteSeverity.ERROR -> {
                    GYTheme.colorAliases.textNoteDefaultErrorPressed
                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    GYTheme.colorAliases.textNoteAlternativeInformationPressed
                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.WARNING -> {
                    GYTheme.colorAliases.textNoteAlternativeWarningPressed
                }

                containerType.type == NoteVariant.ALTERNATIVE
                        && containerType.state == NoteSeverity.ERROR -> {
                    GYTheme.colorAliases.textNoteAlternativeErrorPressed
                }

                containerType.type == NoteVariant.REVERSE
                        && containerType.state == NoteSeverity.INFORMATION -> {
                    GYTheme.colorAliases.textNoteReverseInformationPressed
                }

                containerType.type == NoteVariant.REVERSE
                        && containerType.state == NoteSeverity.WARNING -> {
                    GYTheme.colorAliases.textNoteReverseWarningPressed
                }
                else -> {
                    GYTheme.colorAliases.textNoteReverseErrorPressed
                }
            }
        }

        is TextIcon.AlertDialogIcon -> {
            when (containerType.isDestructive) {
                true -> {
                    GYTheme.colorAliases.textAlertDialogDestructivePressed
                }

                false -> {
                    GYTheme.colorAliases.textAlertDialogNotDestructivePressed
                }
            }
        }

        // With no container the pressed text colour is the primary not-pressed one, so pressing
        // never changes it.
        TextIcon.NoIcon -> {
            GYTheme.colorAliases.textPrimaryNotPressed
        }
    }
}
