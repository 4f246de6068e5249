/*
 * Screen callbacks the validation presenter drives, one per outcome; errors carry a display model.
 */
package fr.lorveto.transfer.validation.unit.internal.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface ValidationView {
    fun showSuccess()
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showNotAllowed()
    fun showConfirmation()
}
