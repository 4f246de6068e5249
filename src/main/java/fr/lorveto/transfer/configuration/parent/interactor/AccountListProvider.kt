/*
 * Builds lists of credit destinations from the init repository's own credit accounts and
 * beneficiaries, and returns null whenever a list it needs is missing. getTransferDestinations
 * also reads the debit account id from the shared form data, so that id must be set before the
 * call.
 */
package fr.lorveto.transfer.configuration.parent.interactor

import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount

class AccountListProvider(
    private val initRepository: TransferInitRepository,
    private val configurationInMemoryRepository: TransferFormData,
) {
    /**
     * Gives own accounts first, then every beneficiary whatever its status; null if either list is
     * null.
     */
    val allCreditAccounts: List<CreditAccount>? get() {
        val creditAccounts = initRepository.creditAccounts
        val beneficiaries = initRepository.creditBeneficiaries

        return if (creditAccounts != null && beneficiaries != null) {
            creditAccounts + beneficiaries
        } else {
            null
        }
    }

    fun getTransferDestinations(): List<CreditAccount>? {
        // No debit account with the selected id makes the whole result null.
        val debitAccount = initRepository.debitAccounts?.find {
            it.accountId == configurationInMemoryRepository.debitAccountId
        }

        val creditAccounts = initRepository.creditAccounts

        val beneficiaries = initRepository.creditBeneficiaries
            ?.filter { it.status == BeneficiaryStatus.ACTIVATED }

        // Both branches then drop the entry with the debit account id, so the source never shows
        // as a destination: debit A with accounts A and B yields only B.
        return if (debitAccount != null && creditAccounts != null && beneficiaries != null) {
            // Beneficiaries are only offered when the selected debit account allows external transfers
            if (debitAccount.canTargetExternalAccount) {
                creditAccounts + beneficiaries
            } else {
                creditAccounts
            }.filter { it.accountId != configurationInMemoryRepository.debitAccountId }
        } else {
            null
        }
    }
}
