/*
 * Turns the interactor's routing decisions into calls on the view, passing each show request
 * through unchanged.
 */
package fr.lorveto.beneficiaries.featureflipping.infrastructure

import fr.lorveto.core.common.ErrorProvider

class FeatureFlippingPresenter(
        private val view: FeatureFlippingView,
        private val errorPresenter: ErrorProvider
) {
    fun showDesktopAddBeneficiary() = view.showDesktopAddBeneficiary()

    fun showMobileAddBeneficiary() = view.showMobileAddBeneficiary()

    fun showInternationalDisplayInfo() = view.showInternationalDisplayInfo()

    fun showInternationalAddForm() = view.showInternationalAddForm()

    fun showSepaAddForm() = view.showSepaAddForm()

    /**
     * An unavailable feature is shown with the error model from authenticationError(), not with a
     * dedicated feature-off message.
     */
    fun showFeatureUnavailable() {
        view.displayError(errorPresenter.authenticationError())
    }
}
