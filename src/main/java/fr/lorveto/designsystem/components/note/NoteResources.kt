/*
 * Maps each NoteSeverity to a NoteColors set read from GYTheme.colorAliases, in three palettes
 * whose names match the NoteVariant values DEFAULT, ALTERNATIVE and REVERSE. Each function is a
 * plain lookup. A when over the severity picks the five aliases whose names carry both the palette
 * and the severity, and wraps them in a new NoteColors. No state is shared between calls. The
 * functions are @Composable, so they can only be called from within composition.
 */
package fr.lorveto.designsystem.components.note

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Internal, so these palettes are reachable only from inside this module.
 */
internal object NoteResources {

    /**
     * Returns the default palette; e.g. default(NoteSeverity.WARNING) gives background
     * defaultWarningBackground and description defaultWarningDescription.
     */
    @Composable
    fun default(state: NoteSeverity): NoteColors {
        // The when has no else branch, so adding a NoteSeverity value stops this from compiling
        // until a branch is added here and in the other two functions.
        return when (state) {
            NoteSeverity.INFORMATION -> {
                NoteColors(
                    background = GYTheme.colorAliases.defaultInformationBackground,
                    border = GYTheme.colorAliases.defaultInformationBorder,
                    icon = GYTheme.colorAliases.defaultInformationIcon,
                    title = GYTheme.colorAliases.defaultInformationTitle,
                    description = GYTheme.colorAliases.defaultInformationDescription,
                )
            }
            NoteSeverity.WARNING -> {
                NoteColors(
                    background = GYTheme.colorAliases.defaultWarningBackground,
                    border = GYTheme.colorAliases.defaultWarningBorder,
                    icon = GYTheme.colorAliases.defaultWarningIcon,
                    title = GYTheme.colorAliases.defaultWarningTitle,
                    description = GYTheme.colorAliases.defaultWarningDescription,
                )
            }
            // In the ERROR branch, all five aliases carry the Error segment, in the same field
            // order as the other branches.
            NoteSeverity.ERROR -> {
                NoteColors(
                    background = GYTheme.colorAliases.defaultErrorBackground,
                    border = GYTheme.colorAliases.defaultErrorBorder,
                    icon = GYTheme.colorAliases.defaultErrorIcon,
                    title = GYTheme.colorAliases.defaultErrorTitle,
                    description = GYTheme.colorAliases.defaultErrorDescription,
                )
            }
        }
    }

    /**
     * Same shape as default, but reads the alternative-prefixed aliases; e.g. ERROR gives border
     * alternativeErrorBorder and icon alternativeErrorIcon.
     */
    @Composable
    fun alternative(state: NoteSeverity): NoteColors {
        // Each branch must fill all five fields from aliases of its own severity; mixing
        // severities or palettes in one branch would still compile, so the compiler does not catch
        // it.
        return when (state) {
            NoteSeverity.INFORMATION -> {
                NoteColors(
                    background = GYTheme.colorAliases.alternativeInformationBackground,
                    border = GYTheme.colorAliases.alternativeInformationBorder,
                    icon = GYTheme.colorAliases.alternativeInformationIcon,
                    title = GYTheme.colorAliases.alternativeInformationTitle,
                    description = GYTheme.colorAliases.alternativeInformationDescription,
                )
            }
            NoteSeverity.WARNING -> {
                NoteColors(
                    background = GYTheme.colorAliases.alternativeWarningBackground,
                    border = GYTheme.colorAliases.alternativeWarningBorder,
                    icon = GYTheme.colorAliases.alternativeWarningIcon,
                    title = GYTheme.colorAliases.alternativeWarningTitle,
                    description = GYTheme.colorAliases.alternativeWarningDescription,
                )
            }
            NoteSeverity.ERROR -> {
                NoteColors(
                    background = GYTheme.colorAliases.alternativeErrorBackground,
                    border = GYTheme.colorAliases.alternativeErrorBorder,
                    icon = GYTheme.colorAliases.alternativeErrorIcon,
                    title = GYTheme.colorAliases.alternativeErrorTitle,
                    description = GYTheme.colorAliases.alternativeErrorDescription,
                )
            }
        }
    }

    /**
     * Reverse palette, built from the reverse-prefixed aliases; e.g. INFORMATION gives title
     * reverseInformationTitle.
     */
    @Composable
    fun reverse(state: NoteSeverity): NoteColors {
        // A fresh NoteColors is built on each call. Because it is a data class, two results for
        // the same severity compare equal while the theme aliases hold the same colours.
        return when (state) {
            NoteSeverity.INFORMATION -> {
                NoteColors(
                    background = GYTheme.colorAliases.reverseInformationBackground,
                    border = GYTheme.colorAliases.reverseInformationBorder,
                    icon = GYTheme.colorAliases.reverseInformationIcon,
                    title = GYTheme.colorAliases.reverseInformationTitle,
                    description = GYTheme.colorAliases.reverseInformationDescription,
                )
            }
            NoteSeverity.WARNING -> {
                NoteColors(
                    background = GYTheme.colorAliases.reverseWarningBackground,
                    border = GYTheme.colorAliases.reverseWarningBorder,
                    icon = GYTheme.colorAliases.reverseWarningIcon,
                    title = GYTheme.colorAliases.reverseWarningTitle,
                    description = GYTheme.colorAliases.reverseWarningDescription,
                )
            }
            NoteSeverity.ERROR -> {
                NoteColors(
                    background = GYTheme.colorAliases.reverseErrorBackground,
                    border = GYTheme.colorAliases.reverseErrorBorder,
                    icon = GYTheme.colorAliases.reverseErrorIcon,
                    title = GYTheme.colorAliases.reverseErrorTitle,
                    description = GYTheme.colorAliases.reverseErrorDescription,
                )
            }
        }
    }
}
