/*
 * Turns the outcomes of the add-beneficiary flow into calls on the view. Errors are mapped through
 * the error provider into display models. Each validation case builds one complete model of three
 * buttons (strong authentication, mail, SMS), each hidden or shown with a label from resources.
 * The presenter keeps no state, so every call renders the whole button set again.
 */
package fr.lorveto.beneficiaries.configuration.infrastructure

import android.content.res.Resources
import fr.lorveto.beneficiaries.R
import fr.lorveto.beneficiaries.configuration.infrastructure.ButtonVisibility.Hidden
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Presenter for [AddBeneficiaryFragment]
 */
class AddBeneficiaryPresenter(private val view: AddBeneficiaryView,
                              private val resources: Resources,
                              private val errorPresenter: ErrorProvider) {

    /**
     * The exception is first converted by the error provider, so the view only receives a display
     * model.
     */
    fun showNetworkError(exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
    }

    /**
     * Always shows the provider's authentication error, whatever caused the failure.
     */
    fun showDefaultError() {
        view.showDefaultError(errorPresenter.authenticationError())
    }

    fun showMailValidation() {
        showValidation(Hidden, getMailButtonLabel(), Hidden)
    }

    /**
     * Mail and SMS are offered, and strong authentication stays hidden.
     */
    fun showMailAndSmsValidation() {
        showValidation(Hidden, getMailButtonLabel(), getSmsButtonLabel())
    }

    /**
     * Strong authentication and mail are offered, and SMS stays hidden.
     */
    fun showStrongAuthenticationValidation() {
        showValidation(getAddBeneficiaryLabel(), getMailButtonLabel(), Hidden)
    }

    fun showSuccess() {
        view.showSuccess()
    }

    fun showStrongAuthenticationOnly() {
        showValidation(getAddBeneficiaryLabel(), Hidden, Hidden)
    }

    /**
     * Arguments are positional in the model's order (strong authentication, mail, SMS), so
     * swapping them would put a label on the wrong button.
     */
    private fun showValidation(strongAuthentication: ButtonVisibility, mail: ButtonVisibility, sms: ButtonVisibility) {
        val validation = AddBeneficiaryValidationDisplayModel(strongAuthentication, mail, sms)
        view.showValidation(validation)
    }

    /**
     * Labels are fetched from resources on each call rather than cached.
     */
    private fun getMailButtonLabel() = ButtonVisibility.VisibleWithLabel(resources.getString(R.string.france_mail_button_label))
    private fun getSmsButtonLabel() = ButtonVisibility.VisibleWithLabel(resources.getString(R.string.france_keypass_sms_label))
    private fun getAddBeneficiaryLabel() = ButtonVisibility.VisibleWithLabel(resources.getString(R.string.national_add_beneficiary))
}
