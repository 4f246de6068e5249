package fr.lorveto.android.common.lifeinsurance.regularpayment

import fr.lorveto.android.common.lifeinsurance.displaymodel.RegularPaymentDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Save, load and action failures of a regular payment are reported through distinct callbacks.
 */
interface RegularPaymentView {

    /**
     * Show the regular payment
     * @param regularPayment the regular payment to show
     */
    fun showRegularPayment(regularPayment: RegularPaymentDisplayModel)

    /**
     * Handle an error during the save of the regular payment.
     * @param error The error
     */
    fun onSaveError(error: ErrorDisplayModel)

    /**
     * Handle a loading error of the regular payment data.
     * @param error The error
     */
    fun onLoadError(error: ErrorDisplayModel)

    /**
     * Handle an action error of the regular payment data.
     * @param error The error
     */
    fun onActionError(error: ErrorDisplayModel)
}
