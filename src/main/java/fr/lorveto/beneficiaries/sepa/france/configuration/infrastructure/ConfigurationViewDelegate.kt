/*
 * Maps each presenter call from ConfigurationInteractor onto one ConfigurationView action: showing
 * one of three popups, enabling or disabling the validation buttons, or switching the BIC input
 * between VISIBLE and GONE.
 */
package fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure

import android.view.View

class ConfigurationViewDelegate (val view: ConfigurationView) {

    fun showIntro() {
        view.displayActivateInternationalTransferPopup()
    }

    fun showAlert() {
        view.displayActivateInternationalTransferPopupForTablet()
    }

    fun hideAlert() {
        view.displayAddInternationalBeneficiaryPopup()
    }

    fun showError() {
        view.enableValidationButtons()
    }

    fun showFullWidth() {
        view.changeBicInputVisibility(View.VISIBLE)
    }

    fun hideFullWidth() {
        view.disableValidationButtons()
    }

    fun showCompact() {
        view.changeBicInputVisibility(View.GONE)
    }
}
