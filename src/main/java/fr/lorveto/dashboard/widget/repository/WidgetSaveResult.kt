/*
 * Outcome of saveWidgets: success or failure, with no further detail.
 */
package fr.lorveto.dashboard.widget.repository

sealed class WidgetSaveResult {
    object Failure: WidgetSaveResult()
    object Success: WidgetSaveResult()
}
