/*
 * Picks text colours for standard buttons, for text set inside a note or alert dialog container,
 * and for plain text buttons, all from GYTheme.colorAliases. Each function is a pure lookup: an
 * outer `when` on the kind chooses a family of aliases, and a nested `when` on the flags picks one
 * alias from that family. Resting colours depend on isEnabled and, for some kinds, on isSelected.
 * Press and hover colours come from separate functions that take fewer inputs. The functions share
 * no state, and because all are composable they can only be called during composition.
 */
package fr.lorveto.designsystem.components.buttons

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.ButtonType
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextIcon
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextIcon.AlertDialogIcon
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextIcon.NoIcon
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextIcon.NoteIcon
import fr.lorveto.designsystem.components.buttons.ButtonsComponent.Text.TextVariant
import fr.lorveto.designsystem.components.note.NoteSeverity
import fr.lorveto.designsystem.components.note.NoteVariant
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Resting text colour of a standard button. PRIMARY and SECONDARY split on both flags into four
 * aliases, and the final else covers the only case left, which is neither selected nor enabled.
 * For example, isSelected=false and isEnabled=false on PRIMARY gives buttonPrimaryTextDisabled.
 * TERTIARY reads only isEnabled, so selection never changes its colour. The outer when has no
 * else, so adding a ButtonType value fails to compile until a branch is added here.
 */
@Composable
internal fun buttonTextColors(
    isEnabled: Boolean,
    isSelected: Boolean,
    buttonType: ButtonType
) = when (buttonType) {
    ButtonType.PRIMARY -> when {
        isSelected && isEnabled -> GYTheme.colorAliases.buttonPrimaryTextSelected
        isSelected && !isEnabled -> GYTheme.colorAliases.buttonPrimaryTextSelectedDisabled
        !isSelected && isEnabled -> GYTheme.colorAliases.buttonPrimaryText
        else -> GYTheme.colorAliases.buttonPrimaryTextDisabled
    }

    ButtonType.SECONDARY -> when {
        isSelected && isEnabled -> GYTheme.colorAliases.buttonSecondaryTextSelected
        isSelected && !isEnabled -> GYTheme.colorAliases.buttonSecondaryTextSelectedDisabled
        !isSelected && isEnabled -> GYTheme.colorAliases.buttonSecondaryText
        else -> GYTheme.colorAliases.buttonSecondaryTextDisabled
    }

    ButtonType.TERTIARY -> when {
        isEnabled -> GYTheme.colorAliases.buttonTertiaryText
        else -> GYTheme.colorAliases.buttonTertiaryTextDisabled
    }
}

/**
 * Resting text colour for text shown inside a container, chosen by the kind of TextIcon. Branches
 * are tested top to bottom and the first true one wins. Each NoteIcon branch matches exactly one
 * variant and severity pair, so those branches cannot overlap. This when has no subject and ends
 * in else, so the compiler does not flag a new TextIcon subtype or note variant.
 */
@Composable
internal fun textInContainerTextColors(
    isEnabled: Boolean,
    containerType: TextIcon
) = when {
    // The `is` check must stay first in each condition, because it smart-casts containerType so
    // that type and state can be read in the same expression.
    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.INFORMATION ->
        when {
            isEnabled -> GYTheme.colorAliases.noteDefaultInformationText
            else -> GYTheme.colorAliases.noteDefaultInformationTextDisabled
        }

    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.WARNING ->
        when {
            isEnabled -> GYTheme.colorAliases.noteDefaultWarningText
            else -> GYTheme.colorAliases.noteDefaultWarningTextDisabled
        }

    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.ERROR ->
        when {
            isEnabled -> GYTheme.colorAliases.noteDefaultErrorText
            else -> GYTheme.colorAliases.noteDefaultErrorTextDisabled
        }

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.INFORMATION ->
        when {
            isEnabled -> GYTheme.colorAliases.noteAlternativeInformationText
            else -> GYTheme.colorAliases.noteAlternativeInformationTextDisabled
        }

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.WARNING ->
        when {
            isEnabled -> GYTheme.colorAliases.noteAlternativeWarningText
            else -> GYTheme.colorAliases.noteAlternativeWarningTextDisabled
        }

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.ERROR ->
        when {
            isEnabled -> GYTheme.colorAliases.noteAlternativeErrorText
            else -> GYTheme.colorAliases.noteAlternativeErrorTextDisabled
        }

    containerType is NoteIcon
            && containerType.type == NoteVariant.REVERSE
            && containerType.state == NoteSeverity.INFORMATION ->
        when {
            isEnabled -> GYTheme.colorAliases.noteReverseInformationText
            else -> GYTheme.colorAliases.noteReverseInformationTextDisabled
        }

    containerType is NoteIcon
            && containerType.type == NoteVariant.REVERSE
            && containerType.state == NoteSeverity.WARNING ->
        when {
            isEnabled -> GYTheme.colorAliases.noteReverseWarningText
            else -> GYTheme.colorAliases.noteReverseWarningTextDisabled
        }

    // Alert dialog text ignores isEnabled, and its colour depends only on isDestructive. A
    // disabled destructive action therefore still gets alertDialogDestructiveText.
    containerType is AlertDialogIcon ->
        when {
            containerType.isDestructive -> GYTheme.colorAliases.alertDialogDestructiveText
            else -> GYTheme.colorAliases.alertDialogText
        }

    // NoIcon is compared with ==, so it is matched as a single object rather than by type; it gets
    // the plain primary text colour, or its disabled colour when not enabled.
    containerType == NoIcon ->
        when {
            isEnabled -> GYTheme.colorAliases.textPrimary
            else -> GYTheme.colorAliases.textPrimaryDisabled
        }

    // Remaining note combination (reverse error)
    else ->
        when {
            // Any TextIcon that no branch above matches reaches this branch, not only a reverse
            // error note. A new variant, severity or subtype would silently take the reverse error
            // colours.
            isEnabled -> GYTheme.colorAliases.noteReverseErrorText
            else -> GYTheme.colorAliases.noteReverseErrorTextDisabled
        }
}

/**
 * Text colour while a standard button is pressed. Selection plays no part here, so a selected and
 * an unselected PRIMARY button share buttonPrimaryTextOnPress. Disabled PRIMARY and SECONDARY
 * buttons each have their own on-press alias.
 */
@Composable
internal fun buttonTextOnPressColors(
    isEnabled: Boolean,
    buttonType: ButtonType
) = when (buttonType) {
    ButtonType.PRIMARY -> when {
        isEnabled -> GYTheme.colorAliases.buttonPrimaryTextOnPress
        else -> GYTheme.colorAliases.buttonPrimaryTextDisabledOnPress
    }

    ButtonType.SECONDARY -> when {
        isEnabled -> GYTheme.colorAliases.buttonSecondaryTextOnPress
        else -> GYTheme.colorAliases.buttonSecondaryTextDisabledOnPress
    }

    // TERTIARY returns a single alias whatever isEnabled is.
    ButtonType.TERTIARY -> GYTheme.colorAliases.buttonTertiaryTextOnPress
}

/**
 * Pressed-state counterpart of textInContainerTextColors, with the branches in the same order. It
 * takes no isEnabled, so each container kind maps to one pressed alias, apart from the alert
 * dialog's destructive split. As in the resting function, any TextIcon matched by no branch ends
 * in the final else.
 */
@Composable
internal fun textInContainerTextOnPressColors(
    containerType: TextIcon
) = when {
    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.INFORMATION ->
        GYTheme.colorAliases.noteDefaultInformationTextOnPress

    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.WARNING ->
        GYTheme.colorAliases.noteDefaultWarningTextOnPress

    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.ERROR ->
        GYTheme.colorAliases.noteDefaultErrorTextOnPress

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.INFORMATION ->
        GYTheme.colorAliases.noteAlternativeInformationTextOnPress

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.WARNING ->
        GYTheme.colorAliases.noteAlternativeWarningTextOnPress

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.ERROR ->
        GYTheme.colorAliases.noteAlternativeErrorTextOnPress

    containerType is NoteIcon
            && containerType.type == NoteVariant.REVERSE
            && containerType.state == NoteSeverity.INFORMATION ->
        GYTheme.colorAliases.noteReverseInformationTextOnPress

    containerType is NoteIcon
            && containerType.type == NoteVariant.REVERSE
            && containerType.state == NoteSeverity.WARNING ->
        GYTheme.colorAliases.noteReverseWarningTextOnPress

    containerType is AlertDialogIcon ->
        when {
            containerType.isDestructive -> GYTheme.colorAliases.alertDialogDestructiveTextOnPress
            else -> GYTheme.colorAliases.alertDialogTextOnPress
        }

    // NoIcon maps to textPrimaryDisabledOnPress on every call, since no enabled flag reaches this
    // function.
    containerType == NoIcon ->
        GYTheme.colorAliases.textPrimaryDisabledOnPress

    // Remaining note combination (reverse error)
    else ->
        GYTheme.colorAliases.noteReverseErrorTextOnPress
}

/**
 * Hover counterpart of buttonTextOnPressColors, with the same shape. PRIMARY and SECONDARY split
 * on isEnabled, TERTIARY always returns buttonTertiaryTextOnHover, and selection is not consulted.
 */
@Composable
internal fun buttonTextOnHoverColors(
    isEnabled: Boolean,
    buttonType: ButtonType
) = when (buttonType) {
    ButtonType.PRIMARY -> when {
        isEnabled -> GYTheme.colorAliases.buttonPrimaryTextOnHover
        else -> GYTheme.colorAliases.buttonPrimaryTextDisabledOnHover
    }

    ButtonType.SECONDARY -> when {
        isEnabled -> GYTheme.colorAliases.buttonSecondaryTextOnHover
        else -> GYTheme.colorAliases.buttonSecondaryTextDisabledOnHover
    }

    ButtonType.TERTIARY -> GYTheme.colorAliases.buttonTertiaryTextOnHover
}

/**
 * Hover counterpart of textInContainerTextOnPressColors. As there, any TextIcon matched by no
 * branch, including a reverse error note, ends in the final else with noteReverseErrorTextOnHover.
 */
@Composable
internal fun textInContainerTextOnHoverColors(
    containerType: TextIcon
) = when {
    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.INFORMATION ->
        GYTheme.colorAliases.noteDefaultInformationTextOnHover

    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.WARNING ->
        GYTheme.colorAliases.noteDefaultWarningTextOnHover

    containerType is NoteIcon
            && containerType.type == NoteVariant.DEFAULT
            && containerType.state == NoteSeverity.ERROR ->
        GYTheme.colorAliases.noteDefaultErrorTextOnHover

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.INFORMATION ->
        GYTheme.colorAliases.noteAlternativeInformationTextOnHover

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.WARNING ->
        GYTheme.colorAliases.noteAlternativeWarningTextOnHover

    containerType is NoteIcon
            && containerType.type == NoteVariant.ALTERNATIVE
            && containerType.state == NoteSeverity.ERROR ->
        GYTheme.colorAliases.noteAlternativeErrorTextOnHover

    containerType is NoteIcon
            && containerType.type == NoteVariant.REVERSE
            && containerType.state == NoteSeverity.INFORMATION ->
        GYTheme.colorAliases.noteReverseInformationTextOnHover

    containerType is NoteIcon
            && containerType.type == NoteVariant.REVERSE
            && containerType.state == NoteSeverity.WARNING ->
        GYTheme.colorAliases.noteReverseWarningTextOnHover

    containerType is AlertDialogIcon ->
        when {
            containerType.isDestructive -> GYTheme.colorAliases.alertDialogDestructiveTextOnHover
            else -> GYTheme.colorAliases.alertDialogTextOnHover
        }

    // As in the pressed case, NoIcon always resolves to textPrimaryDisabledOnHover, because the
    // function has no enabled flag.
    containerType == NoIcon ->
        GYTheme.colorAliases.textPrimaryDisabledOnHover

    // Remaining note combination (reverse error)
    else ->
        GYTheme.colorAliases.noteReverseErrorTextOnHover
}

/**
 * Resting colour for plain text buttons, keyed by TextVariant rather than ButtonType. Both
 * variants use the same four-way split on isSelected and isEnabled as the PRIMARY button. For
 * example, isSelected=true and isEnabled=false on SECONDARY gives textSecondarySelectedDisabled,
 * and the unselected disabled case falls to else.
 */
@Composable
internal fun textTextColors(
    isEnabled: Boolean,
    isSelected: Boolean,
    textType: TextVariant
) = when (textType) {
    TextVariant.PRIMARY -> when {
        isSelected && isEnabled -> GYTheme.colorAliases.textPrimarySelected
        isSelected && !isEnabled -> GYTheme.colorAliases.textPrimarySelectedDisabled
        !isSelected && isEnabled -> GYTheme.colorAliases.textPrimary
        else -> GYTheme.colorAliases.textPrimaryDisabled
    }

    TextVariant.SECONDARY -> when {
        isSelected && isEnabled -> GYTheme.colorAliases.textSecondarySelected
        isSelected && !isEnabled -> GYTheme.colorAliases.textSecondarySelectedDisabled
        !isSelected && isEnabled -> GYTheme.colorAliases.textSecondary
        else -> GYTheme.colorAliases.textSecondaryDisabled
    }
}

/**
 * Hover colour for plain text buttons. Like the button hover function it ignores selection, so
 * only the variant and isEnabled choose the alias.
 */
@Composable
internal fun textTextOnHoverColors(
    isEnabled: Boolean,
    textType: TextVariant
) = when (textType) {
    TextVariant.PRIMARY -> when {
        isEnabled -> GYTheme.colorAliases.textPrimaryOnHover
        else -> GYTheme.colorAliases.textPrimaryDisabledOnHover
    }

    TextVariant.SECONDARY -> when {
        isEnabled -> GYTheme.colorAliases.textSecondaryOnHover
        else -> GYTheme.colorAliases.textSecondaryDisabledOnHover
    }
}

/**
 * Pressed colour for plain text buttons, mirroring textTextOnHoverColors with the on-press
 * aliases. Unlike TERTIARY buttons, both variants have a separate disabled alias here.
 */
@Composable
internal fun textTextOnPressColors(
    isEnabled: Boolean,
    textType: TextVariant
) = when (textType) {
    TextVariant.PRIMARY -> when {
        isEnabled -> GYTheme.colorAliases.textPrimaryOnPress
        else -> GYTheme.colorAliases.textPrimaryDisabledOnPress
    }

    TextVariant.SECONDARY -> when {
        isEnabled -> GYTheme.colorAliases.textSecondaryOnPress
        else -> GYTheme.colorAliases.textSecondaryDisabledOnPress
    }
}
