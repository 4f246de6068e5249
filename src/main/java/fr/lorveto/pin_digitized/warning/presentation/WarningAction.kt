package fr.lorveto.pin_digitized.warning.presentation

//region Warning Actions
sealed interface WarningAction {

    /**
     * Dismisses the current warning message.
     */
    object Dismiss : WarningAction

    /**
     * Confirms the action in the warning dialog.
     */
    object Confirm : WarningAction

    /**
     * Cancels the action and closes the warning dialog.
     */
    object Cancel : WarningAction
}
//endregion
