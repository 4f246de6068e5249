package fr.lorveto.designsystem.components.snackbars

/**
 * Data class used to bundle the text and callback of the snackbar action
 *
 * @param buttonText The button text of the snackbar
 * @param onClick The callback used when clicking on the snackbar button
 */
data class SnackbarComponentAction(
    val buttonText: String,
    val onClick: () -> Unit
)
