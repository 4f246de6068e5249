package fr.lorveto.shared.featureflipper

import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Displays the error to the view.
 */
interface FeatureGateView {

    /**
     * @param error The error to be displayed to the user.
     */
    fun showError(error: ErrorDisplayModel)

}
