/*
 * Declares the screens the feature-flipping flow can lead to, plus an error display; the presenter
 * calls one of these per routing decision.
 */
package fr.lorveto.beneficiaries.featureflipping.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface FeatureFlippingView {

    fun showDesktopAddBeneficiary()

    fun showMobileAddBeneficiary()

    fun showInternationalDisplayInfo()

    fun showInternationalAddForm()

    fun showSepaAddForm()

    fun displayError(errorDisplayModel: ErrorDisplayModel)
}
