package fr.lorveto.beneficiaries.configuration.infrastructure

import fr.lorveto.beneficiaries.add.mail.interactor.MailBaseInteractor
import fr.lorveto.beneficiaries.add.sms.interactor.SmsBaseInteractor
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.AbstractStrongAuthenticationInteractor
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationCheckInteractor
import fr.lorveto.beneficiaries.configuration.interactor.ConfigurationInteractor

/**
 * Facade of all the add beneficiary logic to be used from user interface.
 */
class AddBeneficiaryFlowFacade(private val interactor: ConfigurationInteractor,
                               private val strongAuthenticationValidationInteractor: AbstractStrongAuthenticationInteractor,
                               private val checkStrongAuthenticationInteractor: StrongAuthenticationCheckInteractor,
                               private val smsValidationInteractor: SmsBaseInteractor,
                               private val mailValidationInteractor: MailBaseInteractor) {
    /**
     * Check if strong authentication is possible.
     */
    fun checkStrongAuthentication() {
        // Only checks availability; validateStrongAuthentication starts the actual flow.
        checkStrongAuthenticationInteractor.checkValidation()
    }

    /**
     * Loads the beneficiary configuration for supported contract.
     */
    fun loadConfiguration() {
        this.interactor.load()
    }

    /**
     * Display the beneficiary information for mail validation.
     */
    fun validateMail() {
        // Shows the information for mail validation; submitMail later sends the password on the
        // same interactor.
        mailValidationInteractor.presentInformation()
    }

    /**
     * Start strong authentication flow.
     */
    fun validateStrongAuthentication() {
        // Starts the strong authentication flow, not the availability check.
        strongAuthenticationValidationInteractor.execute()
    }

    /**
     * Submit the one time password after mail validation.
     */
    fun submitMail() {
        // Uses the same mail interactor as validateMail, so it follows that step.
        mailValidationInteractor.proceedWithInformation()
    }

    /**
     * Submit the one time password after sms validation.
     */
    fun submitSms() {
        // Runs the sms interactor in one call, with no separate step to present the information.
        smsValidationInteractor.execute()
    }
}
