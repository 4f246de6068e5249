package fr.lorveto.android.common.lifeinsurance.movement.detail.support

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementSupportCompleteDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Callbacks for the screen showing the support detail of a movement.
 */
interface MovementDetailSupportView {
    /**
     * Handle an error
     * @param errorDisplayModel the error
     */
    fun onError(errorDisplayModel: ErrorDisplayModel)

    /**
     * Show transaction details
     * @param movementSupportCompleteDisplayModel the movement detail to show
     */
    fun showSupportDetails(movementSupportCompleteDisplayModel: LifeInsuranceMovementSupportCompleteDisplayModel)
}
