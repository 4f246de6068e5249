/*
 * Describes snackbar content for Material 3's SnackbarVisuals as a closed set of three data
 * variants that differ in timeout and action. Each variant takes its own fields and forwards them
 * to the sealed base, which also sets the Material duration. No variant passes message,
 * actionLabel or withDismissAction, so these keep the base defaults of an empty string, null and
 * false. Dismissive carries no action and sets the action-on-new-line flag to false.
 * DismissiveWithCancel and NonDismissive require an action and keep that flag at true unless the
 * caller changes it.
 */
package fr.lorveto.designsystem.components.snackbars

import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import fr.lorveto.designsystem.components.snackbars.SnackbarDuration as SnackbarCustomDuration

/**
 * Variants override the open properties and also pass the same values up, so reads through the
 * base type or through a variant both return the caller's values. shouldShowActionOnNewLine is
 * private here. The two action variants declare their own public property with that name and
 * forward it, while Dismissive fixes it to false.
 */
sealed class BaseSnackbarVisuals(
    override val message: String = "",
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite,
    open val state: SnackbarComponentStyle,
    @DrawableRes open val icon: Int? = null,
    open val title: String? = null,
    open val paragraph: String,
    private val shouldShowActionOnNewLine: Boolean = true,
    open val action: SnackbarComponentAction? = null,
    open val onDismiss: () -> Unit = {},
) : SnackbarVisuals {

    /**
     * Snackbar that can be dismissed through the timeout:
     *     - use customDuration to modify the duration [SnackbarCustomDuration] ([SnackbarCustomDuration.SHORT] by default)
     */
    data class Dismissive(
        @Suppress("MemberVisibilityCanBePrivate")
        val customDuration: SnackbarCustomDuration = SnackbarCustomDuration.SHORT,
        override val state: SnackbarComponentStyle,
        @DrawableRes override val icon: Int? = null,
        override val title: String? = null,
        override val paragraph: String,
        override val onDismiss: () -> Unit = {},
    ) : BaseSnackbarVisuals(
        duration = when (customDuration) {
            // Maps the design-system duration to Material's: SHORT gives Short and LONG gives
            // Long, so this variant always has a timeout and is never Indefinite.
            SnackbarCustomDuration.SHORT -> SnackbarDuration.Short
            SnackbarCustomDuration.LONG -> SnackbarDuration.Long
        },
        state = state,
        icon = icon,
        title = title,
        paragraph = paragraph,
        shouldShowActionOnNewLine = false,
        onDismiss = onDismiss,
    )

    /**
     * Snackbar that can be dismissed through the timeout, with an action that needs to be defined:
     *     - use customDuration to modify the duration [SnackbarCustomDuration] ([SnackbarCustomDuration.SHORT] by default)
     */
    data class DismissiveWithCancel(
        @Suppress("MemberVisibilityCanBePrivate")
        val customDuration: SnackbarCustomDuration = SnackbarCustomDuration.SHORT,
        override val state: SnackbarComponentStyle,
        @DrawableRes override val icon: Int? = null,
        override val title: String? = null,
        override val paragraph: String,
        val shouldShowActionOnNewLine: Boolean = true,
        override val action: SnackbarComponentAction,
        override val onDismiss: () -> Unit = {},
    ) : BaseSnackbarVisuals(
        duration = when (customDuration) {
            // This is the same mapping as in Dismissive. With the default SHORT the duration is
            // SnackbarDuration.Short, so the snackbar can time out while its required action is
            // still on screen.
            SnackbarCustomDuration.SHORT -> SnackbarDuration.Short
            SnackbarCustomDuration.LONG -> SnackbarDuration.Long
        },
        state = state,
        icon = icon,
        title = title,
        paragraph = paragraph,
        shouldShowActionOnNewLine = shouldShowActionOnNewLine,
        action = action,
        onDismiss = onDismiss,
    )

    /**
     * Snackbar with an indefinite duration and an action that needs to be defined.
     */
    data class NonDismissive(
        override val state: SnackbarComponentStyle,
        @DrawableRes override val icon: Int? = null,
        override val title: String? = null,
        override val paragraph: String,
        val shouldShowActionOnNewLine: Boolean = true,
        override val action: SnackbarComponentAction,
        override val onDismiss: () -> Unit = {},
    ) : BaseSnackbarVisuals(
        state = state,
        icon = icon,
        title = title,
        paragraph = paragraph,
        shouldShowActionOnNewLine = shouldShowActionOnNewLine,
        action = action,
        onDismiss = onDismiss,
        duration = SnackbarDuration.Indefinite,
    )
}
