/*
 * Turns a snackbar style and an inverse flag into the four colors a snackbar is drawn with, all
 * read from GYTheme.colorAliases. SnackbarComponentResources dispatches on the style to one of
 * four per-style functions, and each of those chooses between the inverse and the normal alias
 * set. Every function here is @Composable, so it can only be called from inside a composition and
 * colors are resolved while composing.
 */
package fr.lorveto.designsystem.components.snackbars

import androidx.compose.runtime.Composable
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Picks the colors of the snackbar for the given style, in normal or inverse variant.
 */
@Composable
fun SnackbarComponentResources(
    state: SnackbarComponentStyle,
    inverse: Boolean,
    enable: Boolean,
): SnackbarComponentData =
    when (state) {
        // The when is an expression over the enum with no else branch, so adding a value to
        // SnackbarComponentStyle stops this from compiling until a matching branch is added here.
        SnackbarComponentStyle.DEFAULT ->
            SnackbarComponentDefaultResources(
                inverse,
                enable,
            )
        SnackbarComponentStyle.WARNING ->
            SnackbarComponentWarningResources(
                inverse,
                enable,
            )
        SnackbarComponentStyle.ERROR ->
            SnackbarComponentErrorResources(
                inverse,
                enable,
            )
        SnackbarComponentStyle.SUCCESS ->
            SnackbarComponentSuccessResources(
                inverse,
                enable,
            )
    }

/**
 * Same shape as the other three per-style functions: only the alias prefix changes, so a new style
 * is added by copying one and swapping the prefix.
 */
@Composable
fun SnackbarComponentDefaultResources(
    inverse: Boolean,
    enable: Boolean,
): SnackbarComponentData =
    if (inverse) {
        // Inverse variant, for example background comes from defaultBackgroundInverse instead of
        // defaultBackground.
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.defaultBackgroundInverse,
            titleColor = GYTheme.colorAliases.defaultTitleInverse,
            iconColor = GYTheme.colorAliases.defaultIconInverse,
            paragraphColor = GYTheme.colorAliases.defaultParagraphInverse,
        )
    } else {
        // Normal variant, each field taken from the alias of the same role.
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.defaultBackground,
            titleColor = GYTheme.colorAliases.defaultTitle,
            iconColor = GYTheme.colorAliases.defaultIcon,
            paragraphColor = GYTheme.colorAliases.defaultParagraph,
        )
    }

/**
 * Colors for SnackbarComponentStyle.WARNING, built from the warning aliases.
 */
@Composable
fun SnackbarComponentWarningResources(
    inverse: Boolean,
    enable: Boolean,
): SnackbarComponentData =
    if (inverse) {
        // Inverse variant, for example title comes from warningTitleInverse instead of
        // warningTitle.
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.warningBackgroundInverse,
            titleColor = GYTheme.colorAliases.warningTitleInverse,
            iconColor = GYTheme.colorAliases.warningIconInverse,
            paragraphColor = GYTheme.colorAliases.warningParagraphInverse,
        )
    } else {
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.warningBackground,
            titleColor = GYTheme.colorAliases.warningTitle,
            iconColor = GYTheme.colorAliases.warningIcon,
            paragraphColor = GYTheme.colorAliases.warningParagraph,
        )
    }

/**
 * Colors for SnackbarComponentStyle.ERROR, built from the error aliases.
 */
@Composable
fun SnackbarComponentErrorResources(
    inverse: Boolean,
    enable: Boolean,
): SnackbarComponentData =
    if (inverse) {
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.errorBackgroundInverse,
            titleColor = GYTheme.colorAliases.errorTitleInverse,
            iconColor = GYTheme.colorAliases.errorIconInverse,
            paragraphColor = GYTheme.colorAliases.errorParagraphInverse,
        )
    } else {
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.errorBackground,
            titleColor = GYTheme.colorAliases.errorTitle,
            iconColor = GYTheme.colorAliases.errorIcon,
            paragraphColor = GYTheme.colorAliases.errorParagraph,
        )
    }

/**
 * Colors for SnackbarComponentStyle.SUCCESS, built from the success aliases.
 */
@Composable
fun SnackbarComponentSuccessResources(
    inverse: Boolean,
    enable: Boolean,
): SnackbarComponentData =
    if (inverse) {
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.successBackgroundInverse,
            titleColor = GYTheme.colorAliases.successTitleInverse,
            iconColor = GYTheme.colorAliases.successIconInverse,
            paragraphColor = GYTheme.colorAliases.successParagraphInverse,
        )
    } else {
        // Normal variant, for example icon comes from successIcon rather than successIconInverse.
        SnackbarComponentData(
            backgroundColor = GYTheme.colorAliases.successBackground,
            titleColor = GYTheme.colorAliases.successTitle,
            iconColor = GYTheme.colorAliases.successIcon,
            paragraphColor = GYTheme.colorAliases.successParagraph,
        )
    }
