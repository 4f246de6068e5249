package fr.lorveto.beneficiaries.configuration.infrastructure

import fr.lorveto.beneficiaries.add.mail.interactor.MailBaseInteractor
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.StrongAuthenticationCheckInteractor
import fr.lorveto.beneficiaries.configuration.interactor.ConfigurationInteractor

/**
 * Facade of beneficiary configuration check and validations to be used from user interface.
 */
class BeneficiaryValidationFacade(private val interactor: ConfigurationInteractor,
                                  private val checkStrongAuthenticationInteractor: StrongAuthenticationCheckInteractor,
                                  private val mailValidationInteractor: MailBaseInteractor) {
    /**
     * Check if strong authentication is possible.
     */
    fun checkStrongAuthentication() {
        // Only checks whether strong authentication is possible; it does not start it.
        checkStrongAuthenticationInteractor.checkValidation()
    }

    /**
     * Loads the beneficiary configuration for supported contract.
     */
    fun loadConfiguration() {
        // Delegates to the configuration interactor, which loads the settings for the contract.
        interactor.load()
    }

    /**
     * Submit the one time password after mail validation.
     */
    fun submitMail() {
        // Unlike the flow facade, this one has no step to present the information before the mail
        // submission.
        mailValidationInteractor.proceedWithInformation()
    }
}
