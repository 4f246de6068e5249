/*
 * Lets a field row ask its form to recompute the submit button state.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalInfo.ui

interface ButtonUpdater {
    fun updateButton()
}
