/*
 * Maps a control's kind, variant and flags to the icon tint Color, reading every value from
 * GYTheme.colorAliases. Because that theme is read inside the functions, each one is @Composable
 * and can only be called during composition. Resting-state lookups take both isEnabled and
 * isActive, while hover and press lookups take no isEnabled flag. Text icons placed inside a note
 * or alert dialog take their tint from the container's kind and severity rather than from a
 * TextVariant. Nothing is stored between calls; each function returns one theme color.
 */
package fr.lorveto.designsystem.components.buttons

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextVariant
import fr.lorveto.designsystem.components.note.NoteSeverity
import fr.lorveto.designsystem.components.note.NoteVariant
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Resting icon tint for a button. The enabled and active flags give four combinations, and PRIMARY
 * and SECONDARY each have a color for all four. Their third test differs: PRIMARY checks
 * disabled-inactive and leaves disabled-active to else, while SECONDARY does the reverse. For
 * example, PRIMARY with isEnabled=false and isActive=true fails all three tests and falls to else,
 * giving buttonPrimaryIconDisabledActive. Keep this in mind before reordering branches.
 */
@Composable
internal fun buttonIconColors(isActive: Boolean, isEnabled: Boolean, buttonType: ButtonsComponent.ButtonType): Color {
    // This when is used as a value with an enum subject and has no else, so adding a ButtonType
    // constant will not compile until it gets a branch here.
    return when (buttonType) {
        ButtonsComponent.ButtonType.PRIMARY -> {
            when {
                isEnabled && isActive -> GYTheme.colorAliases.buttonPrimaryIconEnabledActive
                isEnabled && !isActive -> GYTheme.colorAliases.buttonPrimaryIconEnabledInactive
                !isEnabled && !isActive -> GYTheme.colorAliases.buttonPrimaryIconDisabledInactive
                else -> GYTheme.colorAliases.buttonPrimaryIconDisabledActive
            }
        }

        ButtonsComponent.ButtonType.SECONDARY -> {
            when {
                isEnabled && isActive -> GYTheme.colorAliases.buttonSecondaryIconEnabledActive
                isEnabled && !isActive -> GYTheme.colorAliases.buttonSecondaryIconEnabledInactive
                !isEnabled && isActive -> GYTheme.colorAliases.buttonSecondaryIconDisabledActive
                else -> GYTheme.colorAliases.buttonSecondaryIconDisabledInactive
            }
        }

        ButtonsComponent.ButtonType.TERTIARY -> {
            when {
                // TERTIARY reads only isActive, so a disabled tertiary button gets the same tint
                // as an enabled one.
                isActive -> GYTheme.colorAliases.buttonTertiaryIconActive
                else -> GYTheme.colorAliases.buttonTertiaryIconInactive
            }
        }
    }
}

/**
 * Pressed icon tint for a button. It has no isEnabled parameter, so the result depends only on
 * type and active state.
 */
@Composable
internal fun buttonIconOnPressColors(isActive: Boolean, buttonType: ButtonsComponent.ButtonType): Color {
    return when (buttonType) {
        ButtonsComponent.ButtonType.PRIMARY -> {
            when {
                isActive -> GYTheme.colorAliases.buttonPrimaryIconPressedActive
                else -> GYTheme.colorAliases.buttonPrimaryIconPressedInactive
            }
        }

        ButtonsComponent.ButtonType.SECONDARY -> {
            when {
                isActive -> GYTheme.colorAliases.buttonSecondaryIconPressedActive
                else -> GYTheme.colorAliases.buttonSecondaryIconPressedInactive
            }
        }

        ButtonsComponent.ButtonType.TERTIARY -> {
            // TERTIARY has one pressed color and does not read isActive.
            GYTheme.colorAliases.buttonTertiaryIconPressed
        }
    }
}

/**
 * Hovered icon tint for a button. It has the same shape as the pressed lookup: PRIMARY and
 * SECONDARY split on isActive, and TERTIARY has a single color.
 */
@Composable
internal fun buttonIconOnHoverColors(isActive: Boolean, buttonType: ButtonsComponent.ButtonType): Color {
    return when (buttonType) {
        ButtonsComponent.ButtonType.PRIMARY -> {
            when {
                isActive -> GYTheme.colorAliases.buttonPrimaryIconHoveredActive
                else -> GYTheme.colorAliases.buttonPrimaryIconHoveredInactive
            }
        }

        ButtonsComponent.ButtonType.SECONDARY -> {
            when {
                isActive -> GYTheme.colorAliases.buttonSecondaryIconHoveredActive
                else -> GYTheme.colorAliases.buttonSecondaryIconHoveredInactive
            }
        }

        ButtonsComponent.ButtonType.TERTIARY -> {
            // Like the pressed case, the tertiary hovered color does not depend on isActive.
            GYTheme.colorAliases.buttonTertiaryIconHovered
        }
    }
}

/* -- Text ----------------------------------------------------------------- */

@Composable
internal fun textIconColors(isActive: Boolean, isEnabled: Boolean, textType: TextVariant): Color {
    // Resting icon tint for the text control. TextVariant has only PRIMARY and SECONDARY here, and
    // both test enabled-inactive before disabled-active, so else is always disabled-inactive. For
    // example, isEnabled=false and isActive=false gives textPrimaryIconDisabledInactive for
    // PRIMARY.
    return when (textType) {
        TextVariant.PRIMARY -> {
            when {
                isEnabled && isActive -> GYTheme.colorAliases.textPrimaryIconEnabledActive
                isEnabled && !isActive -> GYTheme.colorAliases.textPrimaryIconEnabledInactive
                !isEnabled && isActive -> GYTheme.colorAliases.textPrimaryIconDisabledActive
                else -> GYTheme.colorAliases.textPrimaryIconDisabledInactive
            }
        }

        TextVariant.SECONDARY -> {
            when {
                isEnabled && isActive -> GYTheme.colorAliases.textSecondaryIconEnabledActive
                isEnabled && !isActive -> GYTheme.colorAliases.textSecondaryIconEnabledInactive
                !isEnabled && isActive -> GYTheme.colorAliases.textSecondaryIconDisabledActive
                else -> GYTheme.colorAliases.textSecondaryIconDisabledInactive
            }
        }
    }
}


/**
 * Resting tint for a text icon inside a container. NoIcon is matched by equality, while NoteIcon
 * and AlertDialogIcon are matched with is. The is check smart-casts containerType, which lets the
 * NoteIcon branch read type and state. This when also has no else, so every TextIcon subtype must
 * be matched.
 */
@Composable
internal fun textInContainerIconColors(
    isActive: Boolean,
    containerType: ButtonsComponent.Text.TextIcon
): Color {
    return when (containerType) {
        // NoIcon always returns the text primary disabled-active alias and ignores isActive.
        ButtonsComponent.Text.TextIcon.NoIcon -> GYTheme.colorAliases.textPrimaryIconDisabledActive

        is ButtonsComponent.Text.TextIcon.NoteIcon -> {
            // The note variant and severity pairs are tested top to bottom. Eight pairs are named,
            // and else takes REVERSE with ERROR plus any pair not listed. For example,
            // type=REVERSE, state=ERROR and isActive=false fail all eight tests and give
            // noteReverseErrorIconInactive. Each matched pair then picks between its active and
            // inactive color.
            when {
                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.INFORMATION -> when {
                    isActive -> GYTheme.colorAliases.noteDefaultInformationIconActive
                    else -> GYTheme.colorAliases.noteDefaultInformationIconInactive
                }

                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.WARNING -> when {
                    isActive -> GYTheme.colorAliases.noteDefaultWarningIconActive
                    else -> GYTheme.colorAliases.noteDefaultWarningIconInactive
                }

                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.ERROR -> when {
                    isActive -> GYTheme.colorAliases.noteDefaultErrorIconActive
                    else -> GYTheme.colorAliases.noteDefaultErrorIconInactive
                }

                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.INFORMATION -> when {
                    isActive -> GYTheme.colorAliases.noteAlternativeInformationIconActive
                    else -> GYTheme.colorAliases.noteAlternativeInformationIconInactive
                }

                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.WARNING -> when {
                    isActive -> GYTheme.colorAliases.noteAlternativeWarningIconActive
                    else -> GYTheme.colorAliases.noteAlternativeWarningIconInactive
                }

                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.ERROR -> when {
                    isActive -> GYTheme.colorAliases.noteAlternativeErrorIconActive
                    else -> GYTheme.colorAliases.noteAlternativeErrorIconInactive
                }
                // The REVERSE rows list only INFORMATION and WARNING; the ERROR colors come from
                // the else below.
                containerType.type == NoteVariant.REVERSE && containerType.state == NoteSeverity.INFORMATION -> when {
                    isActive -> GYTheme.colorAliases.noteReverseInformationIconActive
                    else -> GYTheme.colorAliases.noteReverseInformationIconInactive
                }
                containerType.type == NoteVariant.REVERSE && containerType.state == NoteSeverity.WARNING -> when {
                    isActive -> GYTheme.colorAliases.noteReverseWarningIconActive
                    else -> GYTheme.colorAliases.noteReverseWarningIconInactive
                }

                else -> when {
                    // This else is also reached by any NoteVariant or NoteSeverity value not named
                    // above, which would then get the reverse-error tint.
                    isActive -> GYTheme.colorAliases.noteReverseErrorIconActive
                    else -> GYTheme.colorAliases.noteReverseErrorIconInactive
                }
            }
        }

        is ButtonsComponent.Text.TextIcon.AlertDialogIcon -> GYTheme.colorAliases.buttonPrimaryIconDisabledInactive
    }
}

/**
 * Hovered tint for a text icon inside a container. It takes no isActive, so every note pair maps
 * to a single hovered alias. The pair tests run in the same order as the resting lookup, and else
 * again covers REVERSE with ERROR.
 */
@Composable
internal fun textInContainerIconOnHoverColors(containerType: ButtonsComponent.Text.TextIcon): Color {
    return when (containerType) {
        // NoIcon uses the text primary hovered-inactive alias, and AlertDialogIcon uses the button
        // primary hovered-inactive alias; both are fixed because there is no active flag.
        ButtonsComponent.Text.TextIcon.NoIcon -> GYTheme.colorAliases.textPrimaryIconHoveredInactive
        is ButtonsComponent.Text.TextIcon.NoteIcon -> {
            when {
                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.INFORMATION -> GYTheme.colorAliases.noteDefaultInformationIconHovered
                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.WARNING -> GYTheme.colorAliases.noteDefaultWarningIconHovered
                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.ERROR -> GYTheme.colorAliases.noteDefaultErrorIconHovered
                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.INFORMATION -> GYTheme.colorAliases.noteAlternativeInformationIconHovered
                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.WARNING -> GYTheme.colorAliases.noteAlternativeWarningIconHovered
                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.ERROR -> GYTheme.colorAliases.noteAlternativeErrorIconHovered
                containerType.type == NoteVariant.REVERSE && containerType.state == NoteSeverity.INFORMATION -> GYTheme.colorAliases.noteReverseInformationIconHovered
                // This is the last named pair; every remaining combination falls through to
                // noteReverseErrorIconHovered.
                containerType.type == NoteVariant.REVERSE && containerType.state == NoteSeverity.WARNING -> GYTheme.colorAliases.noteReverseWarningIconHovered
                else -> GYTheme.colorAliases.noteReverseErrorIconHovered
            }
        }

        is ButtonsComponent.Text.TextIcon.AlertDialogIcon -> GYTheme.colorAliases.buttonPrimaryIconHoveredInactive
    }
}

/**
 * Pressed tint for a text icon inside a container. It mirrors the hovered lookup pair for pair,
 * with the Pressed aliases in place of the Hovered ones.
 */
@Composable
internal fun textInContainerIconOnPressColors(containerType: ButtonsComponent.Text.TextIcon): Color {
    return when (containerType) {
        // The NoIcon and AlertDialogIcon branches return fixed inactive pressed aliases, since
        // this lookup has no active flag.
        ButtonsComponent.Text.TextIcon.NoIcon -> GYTheme.colorAliases.textPrimaryIconPressedInactive
        is ButtonsComponent.Text.TextIcon.NoteIcon -> {
            when {
                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.INFORMATION -> GYTheme.colorAliases.noteDefaultInformationIconPressed
                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.WARNING -> GYTheme.colorAliases.noteDefaultWarningIconPressed
                containerType.type == NoteVariant.DEFAULT && containerType.state == NoteSeverity.ERROR -> GYTheme.colorAliases.noteDefaultErrorIconPressed
                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.INFORMATION -> GYTheme.colorAliases.noteAlternativeInformationIconPressed
                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.WARNING -> GYTheme.colorAliases.noteAlternativeWarningIconPressed
                containerType.type == NoteVariant.ALTERNATIVE && containerType.state == NoteSeverity.ERROR -> GYTheme.colorAliases.noteAlternativeErrorIconPressed
                containerType.type == NoteVariant.REVERSE && containerType.state == NoteSeverity.INFORMATION -> GYTheme.colorAliases.noteReverseInformationIconPressed
                // REVERSE with ERROR and any unlisted pair reach the else and get
                // noteReverseErrorIconPressed.
                containerType.type == NoteVariant.REVERSE && containerType.state == NoteSeverity.WARNING -> GYTheme.colorAliases.noteReverseWarningIconPressed
                else -> GYTheme.colorAliases.noteReverseErrorIconPressed
            }
        }

        is ButtonsComponent.Text.TextIcon.AlertDialogIcon -> GYTheme.colorAliases.buttonPrimaryIconPressedInactive
    }
}

/* -- TextHover ------------------------------------------------------------ */

@Composable
internal fun textIconOnHoverColors(isActive: Boolean, textType: TextVariant): Color {
    // Hovered tint for the text control. It has no isEnabled parameter, and both variants split
    // only on isActive.
    return when (textType) {
        TextVariant.PRIMARY -> {
            when {
                isActive -> GYTheme.colorAliases.textPrimaryIconHoveredActive
                else -> GYTheme.colorAliases.textPrimaryIconHoveredInactive
            }
        }

        TextVariant.SECONDARY -> {
            when {
                isActive -> GYTheme.colorAliases.textSecondaryIconHoveredActive
                else -> GYTheme.colorAliases.textSecondaryIconHoveredInactive
            }
        }
    }
}

/* -- TextOnPress ---------------------------------------------------------- */

@Composable
internal fun textIconOnPressColors(isActive: Boolean, textType: TextVariant): Color {
    // Pressed tint for the text control. It has the same structure as the hovered lookup, using
    // the Pressed aliases. For example, SECONDARY with isActive=true gives
    // textSecondaryIconPressedActive.
    return when (textType) {
        TextVariant.PRIMARY -> {
            when {
                isActive -> GYTheme.colorAliases.textPrimaryIconPressedActive
                else -> GYTheme.colorAliases.textPrimaryIconPressedInactive
            }
        }

        TextVariant.SECONDARY -> {
            when {
                isActive -> GYTheme.colorAliases.textSecondaryIconPressedActive
                else -> GYTheme.colorAliases.textSecondaryIconPressedInactive
            }
        }
    }
}
