/*
 * Builds the confirmation step's email templates and two interactors, reading text from Android
 * string resources and wiring in collaborators supplied by the caller. The factory keeps no state,
 * and each call creates a new object. createConfirmationInteractor takes an EmailTemplate as an
 * argument, so a caller normally gets one from createEmailTemplate first. The same SessionStore
 * can be handed to both interactor builders, so they read one session.
 */
package fr.lorveto.transfer.confirmation.unit

import android.content.res.Resources
import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.R
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.ConfirmationConfigBuilder
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.EmailTemplate
import fr.lorveto.transfer.confirmation.unit.sepa.interactor.SendEmailInteractor
import fr.lorveto.transfer.confirmation.unit.sepa.repository.dest.TransferEmailDestRepository
import fr.lorveto.transfer.confirmation.unit.sepa.repository.getsender.SenderEmailRepository
import fr.lorveto.transfer.confirmation.unit.sepa.repository.send.TransferSendEmailSender
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

class ConfirmationInteractorFactory {

    /**
     * Reads four string resources: an international template, an international variant for the no
     * bank code info case, a SEPA template and a delayed SEPA template. Resources.getString throws
     * Resources.NotFoundException if an id has no value, so a missing template fails here and not
     * later when an email is sent.
     */
    fun createEmailTemplate(resources: Resources): EmailTemplate =
        EmailTemplate(
            internationalTemplate = resources.getString(R.string.transfer_international_template_xml),
            noBankCodeInfointernationalTemplate = resources.getString(R.string.transfer_international_europe_template_xml),
            sepaTemplate = resources.getString(R.string.transfer_sepa_template_xml),
            delayedSepaTemplate = resources.getString(R.string.transfer_sepa_delayed_template_xml)
        )


    /**
     * Only bankName is derived, from the application name string. All other arguments pass
     * straight through to ConfirmationConfigBuilder under the same names.
     */
    fun createConfirmationInteractor(
        resources: Resources,
        emailTemplate: EmailTemplate,
        confirmationInMemoryRepository: TransferSaveDetails,
        configurationInMemoryRepository: TransferFormData,
        initialisationRepository: TransferInitRepository,
        creditAccountListDelegateInteractor: AccountListProvider,
        sessionRepository: SessionStore
    ): ConfirmationConfigBuilder =
        ConfirmationConfigBuilder(
            bankName = resources.getString(R.string.template_app_name),
            initialisationRepository = initialisationRepository,
            creditAccountListDelegateInteractor = creditAccountListDelegateInteractor,
            configurationInMemoryRepository = configurationInMemoryRepository,
            confirmationInMemoryRepository = confirmationInMemoryRepository,
            emailTemplate = emailTemplate,
            sessionRepository = sessionRepository
        )


    /**
     * Only maps arguments to named constructor parameters.
     */
    fun createSepaInteractor(
        destRepository: TransferEmailDestRepository,
        repository: TransferSendEmailSender,
        senderEmail: SenderEmailRepository,
        contactsInteractor: ContactInteractor,
        sessionRepository: SessionStore
    ): SendEmailInteractor =
        SendEmailInteractor(
            destRepository = destRepository,
            repository = repository,
            senderRepository = senderEmail,
            contactsInteractor = contactsInteractor,
            sessionRepository = sessionRepository
        )
}
