/*
 * Sends the authentication step to one of three interactors, chosen by the mode stored in the
 * shared in-memory repository. The mode must be assigned on that repository before
 * dispatchAuthentication runs, because it is a lateinit property and reading it unassigned throws.
 */
package fr.lorveto.beneficiaries.international.information.common.interactor

import fr.lorveto.beneficiaries.add.mail.interactor.MailBaseInteractor
import fr.lorveto.beneficiaries.add.sms.interactor.SmsBaseInteractor
import fr.lorveto.beneficiaries.add.strongauthentication.interactor.AbstractStrongAuthenticationInteractor
import fr.lorveto.beneficiaries.international.information.common.repository.AuthenticationMode
import fr.lorveto.beneficiaries.international.information.common.repository.InMemoryInformationRepository

class AuthenticationRouter(
        private val strongAuthenticationInteractor: AbstractStrongAuthenticationInteractor,
        private val smsValidationInteractor: SmsBaseInteractor,
        private val mailInteractor: MailBaseInteractor,
        private val inMemory: InMemoryInformationRepository
) {
    fun dispatchAuthentication() {
        // Each of the three modes maps to exactly one call. Strong and SMS modes call execute,
        // while mail mode calls presentInformation instead.
        when(inMemory.authenticationMode) {
            is AuthenticationMode.StrongAuthenticationMode -> strongAuthenticationInteractor.execute()
            is AuthenticationMode.SmsAuthenticationMode -> smsValidationInteractor.execute()
            is AuthenticationMode.MailAuthenticationMode -> mailInteractor.presentInformation()
        }
    }
}
