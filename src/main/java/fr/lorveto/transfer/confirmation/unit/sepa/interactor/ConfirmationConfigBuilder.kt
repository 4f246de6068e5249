/*
 * Assembles the data for a SEPA confirmation email from the in-memory transfer state.
 * buildConfirmation looks up the chosen debit and credit accounts by id, then combines them with
 * the form's amount, date and reason and the saved reference and save time. The result is an
 * EmailSepaConfiguration wrapped in a ConfirmationResult. getEmailTemplate picks the template text
 * from the same transfer date. Both read shared stores, so the form data and save details should
 * be filled before either is called.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.interactor

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.parent.interactor.AccountListProvider
import fr.lorveto.transfer.confirmation.domain.EmailSepaConfiguration
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import org.threeten.bp.LocalDate

class ConfirmationConfigBuilder(
        val bankName: String,
        val initialisationRepository: TransferInitRepository,
        val creditAccountListDelegateInteractor: AccountListProvider,
        val configurationInMemoryRepository: TransferFormData,
        val confirmationInMemoryRepository: TransferSaveDetails,
        val emailTemplate: EmailTemplate,
        val sessionRepository: SessionStore) {

    companion object

    /**
     * Returns Empty when either account id has no match, including when a whole account list is
     * null; otherwise returns Success with both accounts' IBANs.
     */
    fun buildConfirmation(): ConfirmationResult {
        val settings = initialisationRepository.debitAccounts?.firstOrNull { a -> a.accountId == configurationInMemoryRepository.debitAccountId }
        val recipient = creditAccountListDelegateInteractor.allCreditAccounts?.firstOrNull { a -> a.accountId == configurationInMemoryRepository.creditAccountId }

        return if (settings != null && recipient != null) {
            // Only the PRO segment combined with one specific bankName value gets a "
            // PRO"-suffixed label; every other case keeps bankName as it is.
            val customName = if (sessionRepository.segment == ProfileType.PRO && bankName == "HELLOBANK") "HELLOBANK PRO" else bankName
            val amount = configurationInMemoryRepository.amount.toString()
            // Any date other than today, past or future, gives "DIFFERE"; for example, a transfer
            // dated tomorrow is "DIFFERE" and one dated today is "IMMEDIAT".
            val date = if (configurationInMemoryRepository.transferDate != LocalDate.now()) "DIFFERE" else "IMMEDIAT"
            ConfirmationResult.Success(EmailSepaConfiguration(customName, amount, date, confirmationInMemoryRepository.reference, settings.accountHolderName, confirmationInMemoryRepository.saveDateTime, configurationInMemoryRepository.transferDate, settings.iban, recipient.iban, configurationInMemoryRepository.reason, recipient.accountName))
        } else {
            ConfirmationResult.Empty
        }
    }

    /**
     * Uses the same today test as buildConfirmation, so a tomorrow-dated transfer gets
     * delayedSepaTemplate.
     */
    fun getEmailTemplate(): String {
        return if (configurationInMemoryRepository.transferDate != LocalDate.now()) {
            emailTemplate.delayedSepaTemplate
        } else {
            emailTemplate.sepaTemplate
        }
    }

}
