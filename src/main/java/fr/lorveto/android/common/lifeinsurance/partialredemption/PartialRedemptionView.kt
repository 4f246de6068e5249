package fr.lorveto.android.common.lifeinsurance.partialredemption

import fr.lorveto.android.common.lifeinsurance.displaymodel.PartialRedemptionDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * The partial redemption passed to the view may be null, so the view must handle an empty state.
 */
interface PartialRedemptionView {

    /**
     * Show the partial redemption
     * @param partialRedemption the partial redemption to show
     */
    fun showPartialRedemption(partialRedemption: PartialRedemptionDisplayModel?)

    /**
     * Handle a load error.
     * @param error The error
     */
    fun onLoadError(error: ErrorDisplayModel)

    /**
     * Handle an error on submit of the form.
     * @param error The error
     */
    fun onSubmitError(error: ErrorDisplayModel)
}
