/*
 * Screen callbacks driven by DeviceLayoutPresenter for layout, errors and reset.
 */
package fr.lorveto.transfer.configuration.parent

import fr.lorveto.shared.error.ErrorDisplayModel

interface ParentView {
    fun setTabletMode(isTable: Boolean)
    fun showError(error: ErrorDisplayModel)
    fun resetView()
}
