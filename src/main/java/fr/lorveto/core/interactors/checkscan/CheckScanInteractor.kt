/*
 * Serves the check-scan screens by merging remote eligible accounts with the local account list,
 * and by listing, grouping and fetching deposits. getDeposits is the shared source for the account
 * lookups and throws ServiceUnavailableException when nothing remains. getDepositGroups orders
 * deposit summaries newest first and groups them by day. The remaining calls delegate directly to
 * one repository or to the authenticate interactor.
 */
package fr.lorveto.core.interactors.checkscan

import fr.lorveto.core.checkscan.DepositCheck
import fr.lorveto.core.checkscan.DepositEntity
import fr.lorveto.core.checkscan.DepositEntityDetail
import fr.lorveto.core.checkscan.DepositsByDate
import fr.lorveto.core.checkscan.EligibleAccount
import fr.lorveto.core.checkscan.repository.ConnectionException
import fr.lorveto.core.checkscan.repository.DepositListSource
import fr.lorveto.core.checkscan.repository.DepositSource
import fr.lorveto.core.checkscan.repository.EligibleAccountSource
import fr.lorveto.core.checkscan.repository.ProgressListener
import fr.lorveto.core.checkscan.repository.ServiceUnavailableException
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository

class CheckScanInteractor(private val repository: EligibleAccountSource,
                          private val accountListRepository: AccountRepository,
                          private val checkScanGetListDepositRepository: DepositListSource,
                          private val checkScanAuthenticateInteractor: CheckScanAuthenticateInteractor,
                          private val checkScanGetDepositRepository: DepositSource,
                          private val checkScanCancelDepositRepository: ProgressListener) {
    @Throws(BnpNetworkException::class)
    fun getSelectedDeposit(): EligibleAccount {
        val deposits = getDeposits()
        // Because eligible accounts are sorted to the front, both branches give deposits[0]; that
        // element exists because getDeposits throws rather than return an empty list.
        return deposits.firstOrNull { it.isEligible } ?: deposits[0]
    }

    @Throws(BnpNetworkException::class)
    fun hasSingleDeposit(): Boolean {
        // An empty result cannot reach this comparison, since getDeposits throws instead, so this
        // returns false only for two or more accounts.
        return 1 == getDeposits().size
    }

    fun findCheque(depositId: Int, cmc7: String): DepositCheck {
        // first throws NoSuchElementException when no check in the deposit has this cmc7.
        return getDepositDetails(depositId).checks.first { it.cmc7 == cmc7 }
    }

    @Throws(ConnectionException::class, BnpNetworkException::class)
    fun getDepositGroups(): List<DepositsByDate> {
        // Sorting newest first before groupBy keeps both the day groups and the deposits inside
        // them newest first; an empty summary list gives ConnectionException.
        return getDepositSummaries()
                .sortedWith(CheckScanSummaryComparator())
                .groupBy { deposit -> deposit.creationDate.toLocalDate() }
                .map { it -> DepositsByDate(it.key, it.value) }.takeUnless { it.isEmpty() } ?: throw ConnectionException()
    }

    // Keeps only the eligible accounts that are also in the account list, eligible ones first
    @Throws(BnpNetworkException::class)
    fun getDeposits(): List<EligibleAccount> {
        val eligibleAccounts = repository.getEligibleAccounts()
        val accounts = accountListRepository.accounts
        return eligibleAccounts
                .asSequence()
                .map { eligible ->
                    val cryptedIban = eligible.iban
                    // The eligible entry's ibanCrypte is matched against account ids; entries with
                    // no matching account map to null and are dropped by filterNotNull.
                    val id = eligible.ibanCrypte

                    accounts.firstOrNull { it.id == id }?.let {
                        // A missing anonymousRib becomes an empty string.
                        EligibleAccount(cryptedIban, id, it.anonymousRib
                                ?: "", it.displayLabel, it.indicators.isMain, it.family.code)
                    }

                }.filterNotNull().toList().sortedWith(CheckScanDepositComparator())
                .takeUnless { it.isEmpty() } ?: throw ServiceUnavailableException()
    }

    @Throws(ServiceUnavailableException::class, BnpNetworkException::class)
    fun findDepositByIban(ibanCrypte: String): EligibleAccount {
        return getDeposits().firstOrNull { it.ibanCrypte == ibanCrypte } ?: throw ServiceUnavailableException()
    }

    @Throws(BnpNetworkException::class)
    fun cancelDeposit(accountId: String, data: Boolean) {
        // Delegates unchanged to the authenticate interactor's submitCheckScan.
        checkScanAuthenticateInteractor.submitCheckScan(accountId, data)
    }

    @Throws(BnpNetworkException::class)
    fun submitDeposit(depositId: Int) {
        // Passes the id on to the progress listener's onProgress.
        checkScanCancelDepositRepository.onProgress(depositId)
    }

    fun getDepositDetails(depositId: Int): DepositEntityDetail {
        return checkScanGetDepositRepository.getDeposit(depositId)
    }

    fun getDepositSummaries(): List<DepositEntity> {
        return checkScanGetListDepositRepository.getDeposits()
    }

    private class CheckScanSummaryComparator : Comparator<DepositEntity> {
        override fun compare(a: DepositEntity, b: DepositEntity): Int {
            // The arguments are swapped, giving descending creationDate, so the newest deposit
            // comes first.
            return b.creationDate compareTo a.creationDate
        }
    }

    private class CheckScanDepositComparator : Comparator<EligibleAccount> {
        override fun compare(a: EligibleAccount, b: EligibleAccount): Int {
            // Booleans order false before true, so swapping the arguments puts eligible accounts
            // first; sortedWith is stable, so ties keep the repository order.
            return b.isEligible compareTo a.isEligible
        }
    }
}
