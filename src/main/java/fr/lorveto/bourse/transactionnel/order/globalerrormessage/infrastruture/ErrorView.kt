/*
 * Display contract with separate callbacks for warning and blocking errors, each receiving an
 * already built display model.
 */
package fr.lorveto.bourse.transactionnel.order.globalerrormessage.infrastruture

import fr.lorveto.shared.error.ErrorDisplayModel

interface ErrorView {

    fun showWarning(errorDisplayModel: ErrorDisplayModel)

    fun showBlocking(errorDisplayModel: ErrorDisplayModel)
}
