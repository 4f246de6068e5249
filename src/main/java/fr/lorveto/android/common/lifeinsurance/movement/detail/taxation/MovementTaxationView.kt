package fr.lorveto.android.common.lifeinsurance.movement.detail.taxation

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementTaxationCompleteDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Callbacks for the screen showing the taxation detail of a movement.
 */
interface MovementTaxationView {
    /**
     * Handle an error
     * @param errorDisplayModel the error
     */
    fun onError(errorDisplayModel: ErrorDisplayModel)

    /**
     * Show transaction details
     * @param movementTaxationCompleteDisplayModel the movement detail to show
     */
    fun showTaxationDetails(movementTaxationCompleteDisplayModel: LifeInsuranceMovementTaxationCompleteDisplayModel)
}
