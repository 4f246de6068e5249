package fr.lorveto.designsystem

/**
 * String ids that the design system components read for their accessibility texts.
 */
object DesignResources {
    val snackbarWarningState: Int = R.string.ds_snackbar_warning_state
    val snackbarErrorState: Int = R.string.ds_snackbar_error_state
}
