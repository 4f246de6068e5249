/*
 * Builds the account lists for the three savings tabs from the bank's own accounts and, when the
 * session allows it, from externally aggregated accounts. Each fetch reads the owner, ordering and
 * aggregation settings from the session and groups the bank accounts by family. It then either
 * returns those accounts alone or merges in the external accounts grouped the same way. The result
 * is wrapped in a sealed variant telling the presenter whether aggregation was off, applied, or
 * dropped after a network error. Titles also get performance figures matched by account number.
 */
package fr.lorveto.core.interactors.hubsavings.division

import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.repository.AccountRepository
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.OrderingType
import fr.lorveto.shared.mergeMaps
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import java.util.SortedMap

/**
 * Interactor to manage the savings functionalities (Available Savings, Retirement Accounts, Financial Investment (Titles))
 */
class SavingsDataInteractor(
    private val accountListDetailInteractor: AccountsInteractor,
    private val aggregationAccountRepository: TermsRepository,
    private val presenter: SavingsPresenter,
    private val sessionRepository: SessionStore,
    private val accountPerformanceSynthesisRepository: AccountRepository
) {

    companion object {

        val SAVINGS_CODES = listOf(2, 3, 4, 5, 6, 7)

    }

    /**
     * UnAggregated means aggregation does not apply, Aggregated means external accounts were
     * merged in, and Degraded means the external read threw a network error and only bank accounts
     * remain.
     */
    sealed class SavingsData {

        data class DegradedSavingsData(val accounts: List<RawAccount>) : SavingsData()

        data class AggregatedSavingsData(val accounts: List<RawAccount>, private val orderType: OrderingType) : SavingsData() {

            /**
             * True only for BANK ordering; BALANCE, which is also the fallback when the session
             * cannot be read, gives false.
             */
            fun fetchAvailableSavingsPlaceholder(): Boolean = orderType == OrderingType.BANK

        }

        data class UnAggregatedSavingsData(val accounts: List<RawAccount>) : SavingsData()

    }

    /**
     * Same three cases as SavingsData, built by fetchAvailableSavings and passed to
     * showAvailableSavings.
     */
    sealed class SavingsWithPerformance {

        data class DegradedSavingsData(val accountsAndPerformance: List<RawAccount>) : SavingsWithPerformance()

        data class AggregatedSavingsData(val accountsAndPerformance: List<RawAccount>, private val orderType: OrderingType) : SavingsWithPerformance() {

            fun fetchAvailableSavingsPlaceholder(): Boolean = orderType == OrderingType.BANK

        }

        data class UnAggregatedSavingsData(val accountsAndPerformance: List<RawAccount>) : SavingsWithPerformance()

    }

    fun fetchAvailableSavings(): SavingsWithPerformance {
        val hasAggregationEnabled = this.hasAggregationEnabled(sessionRepository)
        val accountOwner = this.loadAccountOwner(sessionRepository)
        val orderType = this.loadOrderType(sessionRepository)
        val groupedAccountsByType = accountListDetailInteractor.groupAccountsByKindCode(AccountCategory.ALL, accountOwner)
        // Aggregation applies only when it is enabled and no single owner is selected; otherwise
        // the bank accounts are returned alone.
        return if (!this.isAggregationNeeded(hasAggregationEnabled, accountOwner)) {
            SavingsWithPerformance.UnAggregatedSavingsData(this.selectAndSortAccounts(groupedAccountsByType, SavingsType.AVAILABLE_SAVINGS))
        } else {
            try {
                // The external accounts are read inside groupAccountsByType, so a
                // BnpNetworkException from that read or from the merge lands in the catch below.
                val repoResponse = aggregationAccountRepository
                val groupedAccountsByTypeRepo = this.groupAccountsByType(repoResponse)
                val mergedAccounts: Map<Family, List<RawAccount>> = this.mergeAccountMaps(groupedAccountsByType, groupedAccountsByTypeRepo)
                SavingsWithPerformance.AggregatedSavingsData(this.selectAndSortAccounts(mergedAccounts, SavingsType.AVAILABLE_SAVINGS), orderType)
            } catch (e: BnpNetworkException) {
                // Falls back to the bank-only grouping computed before the try, so the tab still
                // lists the user's own accounts.
                SavingsWithPerformance.DegradedSavingsData(this.selectAndSortAccounts(groupedAccountsByType, SavingsType.AVAILABLE_SAVINGS))
            }
        }
    }

    fun fetchTitles(): SavingsData {
        val hasAggregationEnabled = this.hasAggregationEnabled(sessionRepository)
        val accountOwner = this.loadAccountOwner(sessionRepository)
        val orderType = this.loadOrderType(sessionRepository)
        var groupedAccountsByType: Map<Family, List<RawAccount>> = accountListDetailInteractor.groupAccountsByKindCode(AccountCategory.ALL, accountOwner)
        return if (!this.isAggregationNeeded(hasAggregationEnabled, accountOwner)) {
            // attachPerformance runs outside any try here, so a network failure in the performance
            // lookup propagates to the caller.
            SavingsData.UnAggregatedSavingsData(this.attachPerformance(this.selectAndSortAccounts(groupedAccountsByType, SavingsType.TITLES)))
        } else {
            try {
                val accountList = aggregationAccountRepository
                val groupedAccountsByTypeRepo = this.groupAccountsByType(accountList)
                // Once merged, a failure of the performance lookup still lists the merged accounts
                groupedAccountsByType = this.mergeAccountMaps(groupedAccountsByType, groupedAccountsByTypeRepo)
                SavingsData.AggregatedSavingsData(this.attachPerformance(this.selectAndSortAccounts(groupedAccountsByType, SavingsType.TITLES)), orderType)
            } catch (e: BnpNetworkException) {
                // The performance lookup runs again outside the try, so a second failure
                // propagates to the caller.
                SavingsData.DegradedSavingsData(this.attachPerformance(this.selectAndSortAccounts(groupedAccountsByType, SavingsType.TITLES)))
            }
        }
    }

    fun fetchLifeInsurances(): SavingsData {
        val hasAggregationEnabled = this.hasAggregationEnabled(sessionRepository)
        val accountOwner = this.loadAccountOwner(sessionRepository)
        val orderType = this.loadOrderType(sessionRepository)
        val groupedAccountsByType = accountListDetailInteractor.groupAccountsByKindCode(AccountCategory.ALL, accountOwner)
        return if (!this.isAggregationNeeded(hasAggregationEnabled, accountOwner)) {
            SavingsData.UnAggregatedSavingsData(this.selectAndSortAccounts(groupedAccountsByType, SavingsType.LIFE_INSURANCES))
        } else {
            try {
                val accountList = aggregationAccountRepository
                val groupedAccountsByTypeRepo = this.groupAccountsByType(accountList)
                val mergedAccounts: Map<Family, List<RawAccount>> = this.mergeAccountMaps(groupedAccountsByType, groupedAccountsByTypeRepo)
                SavingsData.AggregatedSavingsData(this.selectAndSortAccounts(mergedAccounts, SavingsType.LIFE_INSURANCES), orderType)
            } catch (e: BnpNetworkException) {
                SavingsData.DegradedSavingsData(this.selectAndSortAccounts(groupedAccountsByType, SavingsType.LIFE_INSURANCES))
            }
        }
    }

    /**
     * Loads all performance records once per call, then gives each account the first record whose
     * securityAccountNumber equals its anonymousRib; unmatched accounts are returned unchanged and
     * the list order is kept.
     */
    private fun attachPerformance(accounts: List<RawAccount>): List<RawAccount> {
        val accountsPerformance = accountPerformanceSynthesisRepository.getAccounts()
        return accounts.map { account ->
            val accountPerformance = accountsPerformance.find { accountsPerf -> account.anonymousRib == accountsPerf.securityAccountNumber }
            if (accountPerformance != null) {
                account.withAccountPerformance(accountPerformance)
            } else {
                account
            }
        }
    }

    /**
     * Keeps only the families listed for the requested tab, flattens their accounts and sorts by
     * family id; the sort is stable, so accounts of one family keep their map order. Example:
     * family 5 with [a, b] and family 3 with [c] give [c, a, b].
     */
    fun selectAndSortAccounts(accountsByFamily: Map<Family, List<RawAccount>>, savingTypes: SavingsType): List<RawAccount> {
        val filteredAccountTypes = accountsByFamily.filterKeys { family ->
            savingTypes.listOfFamilyIds.contains(family.id)
        }
        val mutableList = mutableListOf<RawAccount>()
        filteredAccountTypes.forEach { (_, accountList) -> mutableList.addAll(accountList) }
        return mutableList.sortedWith(AccountTypeComparator())
    }

    /**
     * Groups the external accounts by family and keys them with AccountTypeRankComparator, so
     * iteration follows AccountKind rank rather than family id.
     */
    private fun groupAccountsByType(accountRepository: TermsRepository): SortedMap<Family, List<RawAccount>> {
        return accountRepository.accounts
            .groupBy { account -> account.family }
            .toSortedMap(AccountTypeRankComparator())
    }

    /**
     * A session exception yields no owner, which isAggregationNeeded treats like no owner being
     * selected.
     */
    private fun loadAccountOwner(sessionRepository: SessionStore): AccountOwner? {
        return try {
            sessionRepository.account.selectedOwner
        } catch (sessionException: SessionStore.SessionException) {
            null
        }
    }

    private fun loadOrderType(sessionRepository: SessionStore): OrderingType {
        return try {
            return sessionRepository.account.orderingType
        } catch (sessionException: SessionStore.SessionException) {
            OrderingType.BALANCE
        }
    }

    private fun hasAggregationEnabled(sessionRepository: SessionStore): Boolean {
        return try {
            // Both the account setting and the profile flag must hold; a missing flag reads as
            // null and so counts as false.
            sessionRepository.account.shouldAggregateHubSavings && sessionRepository.profile.flags["haveAggregation"] == true
        } catch (sessionException: SessionStore.SessionException) {
            false
        }
    }

    /**
     * AccountListConcatenator is the function mergeMaps gets for combining two account lists.
     */
    private fun mergeAccountMaps(map1: Map<Family, List<RawAccount>>, map2: Map<Family, List<RawAccount>>): Map<Family, List<RawAccount>> {
        return map1.mergeMaps(map2, AccountListConcatenator)
    }

    /**
     * Returns without telling the presenter when the account is missing, the lookup throws a
     * network error, or it yields null.
     */
    fun showAccountDetail(accountId: String) {
        val account = try {
            accountListDetailInteractor.getAccountById(accountId)
        } catch (e: NoSuchElementException) {
            return
        } catch (e: BnpNetworkException) {
            return
        } ?: return

        // Picks the first tab, in this order, whose families include the account's family; an
        // account in none of them is not shown.
        val savingsType = listOf(
            SavingsType.AVAILABLE_SAVINGS,
            SavingsType.TITLES,
            SavingsType.LIFE_INSURANCES
        ).find { it.listOfFamilyIds.contains(account.family.id) } ?: return

        presenter.showAccountDetail(account, savingsType)
    }

    /**
     * Example: aggregation enabled with no owner gives true; the same with an owner selected gives
     * false, so the fetches return UnAggregated data.
     */
    private fun isAggregationNeeded(isAggregationSelected: Boolean, accountOwner: AccountOwner?): Boolean {
        return isAggregationSelected && accountOwner == null
    }

}
