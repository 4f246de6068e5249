package fr.lorveto.designsystem.components.snackbars

/**
 * Enum defining the snackbar style according to the guideyou design system
 */
enum class SnackbarComponentStyle {
    /**
     * The default and most common style for snackbar. Use to display system feedback or information
     */
    DEFAULT,

    /**
     * Use to send alert feedback to the user on blocking errors or unrecoverable states of the system
     */
    ERROR,

    /**
     * Use to send alert feedback to the user on non blocking errors of the system.
     * Can be used to inform user that some part of the system is not functioning as expected but allows some interaction
     */
    WARNING,

    /**
     * Use to display success feedback information. Mean to be used in response to a system action
     */
    SUCCESS
}
