package fr.lorveto.designsystem.components.snackbars

/**
 * Enum defining the duration of display of the snackbar
 */
enum class SnackbarDuration {
    /**
     * A very short duration, used to display the most important feedback to the end user.
     */
    SHORT,

    /**
     * The duration is longer and should be used when a larger amount of information is conveyed to the end user.
     * The information provided by the snackbar might need some processing time from the end user
     * or the message handled in the snackbar might require user interaction.
     */
    LONG,
}
