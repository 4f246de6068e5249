/*
 * Drives the confirmation step. presentConfirmation joins the form data with the account lists
 * from TransferInitRepository to build the summary shown by the presenter. dispatch then picks
 * which registration interactor runs. Both paths use the same presenter and in-memory
 * configuration objects, so presentConfirmation and dispatch read whatever the earlier form steps
 * left there.
 */
package fr.lorveto.transfer.confirmation.permanent.interactor

import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.confirmation.permanent.domain.PermanentTransferConfirmation
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationPresenter
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount

class TransferConfirmationInteractor(
    private val permanentTransferConfirmationInteractor: PermanentTransferConfirmationInteractor,
    private val alimentationAutomatiqueConfirmationInteractor: AlimentationAutomatiqueConfirmationInteractor,
    private val permanentInMemoryRepository: PermanentTransferConfiguration,
    private val inMemoryRepository: TransferFormData,
    private val initialisationRepository: TransferInitRepository,
    private val presenter: PermanentTransferConfirmationPresenter,
) {
    fun presentConfirmation() {
        // Matched by accountId; a null list or no match leaves debitAccount null, which leads to
        // the generic error below.
        val debitAccount = initialisationRepository.debitAccounts
            ?.find { it.accountId == inMemoryRepository.debitAccountId }
        // Internal accounts are looked up first, then external beneficiaries
        val creditAccount: CreditAccount? = initialisationRepository.creditAccounts
            ?.find { it.accountId == inMemoryRepository.creditAccountId }
            ?: initialisationRepository.creditBeneficiaries
                ?.find { it.iban == inMemoryRepository.creditAccountId }
        // Both accounts must resolve to show the summary. For example, if creditAccountId matches
        // no internal account but equals a beneficiary's IBAN, the beneficiary is used:
        // isInternalAccount becomes false and both credit balances are passed as null.
        if (debitAccount != null && creditAccount != null) {
            val isInternalAccount = creditAccount is CreditAccount.InternalAccount
            // Arguments are positional, so their order must follow the
            // PermanentTransferConfirmation constructor exactly.
            presenter.presentConfirmation(
                PermanentTransferConfirmation(
                    isInternalAccount,
                    debitAccount.accountHolderName,
                    debitAccount.maskedIban,
                    debitAccount.balance,
                    debitAccount.availableBalance,
                    creditAccount.accountName,
                    creditAccount.iban,
                    (creditAccount as? CreditAccount.InternalAccount)?.balance,
                    (creditAccount as? CreditAccount.InternalAccount)?.availableBalance,
                    inMemoryRepository.amount,
                    permanentInMemoryRepository.periodicity,
                    inMemoryRepository.transferDate,
                    permanentInMemoryRepository.lastTransferDate,
                    inMemoryRepository.reason,
                    permanentInMemoryRepository.isActive,
                )
            )
            return
        }
        presenter.presentGenericError()
    }

    fun dispatch() {
        // isActive true sends the AlimentationAutomatique registration; false sends the full
        // permanent transfer registration.
        if (permanentInMemoryRepository.isActive) {
            alimentationAutomatiqueConfirmationInteractor.confirm()
        } else {
            permanentTransferConfirmationInteractor.confirm()
        }
    }
}
