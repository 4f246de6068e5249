package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.mergeMaps
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import java.util.SortedMap

/** It is responsible to calculate the accounts of the HubSavings module grouped by savings type,
 * depending on if the current account should aggregate or not the accounts.
 */
class HubSavingsLoader(
    private val sessionRepository: SessionStore,
    private val accountListDetailInteractor: AccountsInteractor,
    private val aggregationAccountRepository: TermsRepository
) {

    /** Load the HubSavings data refreshing them whit the server.
     * It will load the non-aggregated data and then if @see[shouldAggregateAccounts] evaluates true,
     * it will load the aggregated data and merge them.
     * @return [SavingsResult.AggregatedSavingsData] OK in aggregated data loading
     * @return [SavingsResult.DegradedSavingsData] when only non-aggregated data was loaded
     * @return [SavingsResult.UnAggregatedSavingsData] if the aggregated data is not needed in this case.
     * @return [SavingsResult.UnavailableSavingsData] in case of error.
     * @see [AccountsInteractor.groupAccountsByKindCode] with params like [AccountCategory.ALL] and [AccountOwner] from session.
     * @see [groupAccountsByFamily]
     */
    fun loadSavingsData(): SavingsResult {
        // A session error here yields false, so a missing account silently disables aggregation
        // instead of failing the load.
        val shouldAggregate = isAggregationAllowed(this.sessionRepository)
        // A null owner means no owner filter is active; a session error also falls back to null.
        val accountOwner = getAccountOwner(this.sessionRepository)

        // Both session reads happen before any network call, so the result depends only on the
        // session state at entry.
        return buildSavingsData(shouldAggregate, accountOwner)
    }

    /** Load the HubSavings data refreshing them whit the server.
     * It will load the non-aggregated data and then if @param[shouldAggregate] evaluates true,
     * it will load the aggregated data and merge them.
     * @return [SavingsResult.AggregatedSavingsData] OK in aggregated data loading
     * @return [SavingsResult.DegradedSavingsData] when only non-aggregated data was loaded
     * @return [SavingsResult.UnAggregatedSavingsData] if the aggregated data is not needed in this case.
     * @return [SavingsResult.UnavailableSavingsData] in case of error.
     * @see [AccountsInteractor.groupAccountsByKindCode] with params like [AccountCategory.ALL] and [AccountOwner] from session.
     * @see [groupAccountsByFamily]
     */
    fun buildSavingsData(shouldAggregate: Boolean, owner: AccountOwner?): SavingsResult = try {
        // Loaded first and outside the inner try: a network failure here makes the whole result
        // UnavailableSavingsData, even when aggregation would have been skipped.
        val unAggregatedMap = accountListDetailInteractor.groupAccountsByKindCode(AccountCategory.ALL, owner)

        // Aggregation needs all three conditions: the caller flag, no selected owner, and the
        // profile permission "haveAggregation".
        if (shouldAggregateAccounts(shouldAggregate, owner)) {
            //Load server data
            try {
                //Load aggregated data
                val aggregatedAccounts = groupAccountsByFamily(aggregationAccountRepository)

                //Merge aggregated data & unAggregated data
                val mapOfAccounts = mergeAccountsByFamily(unAggregatedMap, aggregatedAccounts)

                // Accounts from both sources in the same family end up in one list, then get
                // regrouped and sorted per savings type.
                SavingsResult.AggregatedSavingsData(this.groupAccountsBySavingType(mapOfAccounts))
            } catch (e: BnpNetworkException) {
                //Successfully loaded account data but unable to aggregate them
                SavingsResult.DegradedSavingsData(this.groupAccountsBySavingType(unAggregatedMap))
            }
        } else {
            // Chosen when aggregation is not wanted, not on failure; a network failure at the
            // aggregated step gives DegradedSavingsData instead.
            SavingsResult.UnAggregatedSavingsData(this.groupAccountsBySavingType(unAggregatedMap))
        }
    } catch (e: BnpNetworkException) {
       // Only BnpNetworkException is caught; a session exception from getProfile in the
       // aggregation check propagates to the caller.
       SavingsResult.UnavailableSavingsData
    }

    /** Filter the accounts by the list families of each [SavingsType]
     * @see [SavingsType.getListOfFamilyIds]
     * @return [List of [RawAccount]] that belongs to the [SavingsType]
     */
    fun filterAccountsBySavingType(
        savingTypes: SavingsType,
        accountByFamily: Map<Family, List<RawAccount>>
    ): List<RawAccount> =
        accountByFamily.filterKeys {
            // getListOfFamilyIds is evaluated once per family key; a family whose id is in no
            // savings type is dropped from every group.
            it.id in savingTypes.listOfFamilyIds
        }.values
            .flatten()
            .sortedWith(AccountKeyComparator())

    /** Group the accounts by each [SavingsType]
     * @see [filterAccountsBySavingType]
     * @return [Map] in which the key is the [SavingsType] and value
     * is a sorted [List] of [RawAccount]
     */
    fun groupAccountsBySavingType(accountsByFamily: Map<Family, List<RawAccount>>): Map<SavingsType, List<RawAccount>> {
        // Each family may belong to several savings types, so the same account can appear under
        // more than one key.
        val mapBySavingType = hashMapOf(
            SavingsType.AVAILABLE_SAVINGS to this.filterAccountsBySavingType(
                SavingsType.AVAILABLE_SAVINGS,
                accountsByFamily
            ),
            SavingsType.LIFE_INSURANCES to filterAccountsBySavingType(
                SavingsType.LIFE_INSURANCES,
                accountsByFamily
            ),
            SavingsType.TITLES to filterAccountsBySavingType(SavingsType.TITLES, accountsByFamily)
        )

        // Filter map: keep only the keys with non-empty lists
        return mapBySavingType.filterValues { it.isNotEmpty() }
    }

    /** Group the accounts by its family, it requires an implementation of [AccountRepository]
     * in order to call [AccountRepository.getAccounts] and receive the list of accounts to group.
     * @return [SortedMap] in which the key is the [Family] and values is a [List] of [RawAccount]
     */
    fun groupAccountsByFamily(accountRepository: AccountRepository): SortedMap<Family, List<RawAccount>> =
        accountRepository.accounts.groupBy { it.family }.toSortedMap(FamilyKeyComparator())

    /** @return [Map] with the account list concatenated of [accountsByFamily] and [otherMap]
     * @see Iterable.plus
     * */
    fun mergeAccountsByFamily(
        accountsByFamily: Map<Family, List<RawAccount>>,
        otherMap: Map<Family, List<RawAccount>>
    ): Map<Family, List<RawAccount>> =
        accountsByFamily.mergeMaps(otherMap, ListConcatFunction)
    /** @return [AccountOwner] selected at session if there is one and null in
     * other case*/
    private fun getAccountOwner(sessionStore: SessionStore) = try {
        (sessionStore.account.selectedOwner)
    } catch (e: SessionStore.SessionException) {
        // A session failure is treated like having no selected owner, which keeps aggregation
        // possible.
        null
    }

    /** @return true if [owner] is null and if the [shouldAggregate] is true and the
     * account have permission to aggregate*/
    private fun shouldAggregateAccounts(shouldAggregate: Boolean, owner: AccountOwner?) =
        shouldAggregate && owner == null && this.sessionRepository.profile.flags["haveAggregation"] == true

    /** @return true if has enabled the permission [AccountStatus.shouldAggregateHubSavings] in a
     * [SessionData.AccountData]*/
    private fun isAggregationAllowed(sessionStore: SessionStore) = try {
        // Reading the account can throw SessionException, for example when no account is stored
        // yet.
        sessionStore.account.shouldAggregateHubSavings
    } catch (e: SessionStore.SessionException) {
        // Default to the non-aggregated path when the session cannot be read.
        false
    }

    /** HubSavings load data result.
     *
     * - [AggregatedSavingsData] OK in aggregated data loading
     * - [DegradedSavingsData] when only non-aggregated data was loaded
     * - [UnAggregatedSavingsData] if the aggregated data is not needed in this case.
     * - [UnavailableSavingsData] in case of error.
     */
    sealed class SavingsResult {
        /**
         * Maps built by groupAccountsBySavingType never hold empty lists, so a savings type with
         * no accounts is absent rather than empty.
         */
        data class AggregatedSavingsData(val accountsMap: Map<SavingsType, List<RawAccount>>) : SavingsResult()

        data class DegradedSavingsData(val accountsMap: Map<SavingsType, List<RawAccount>>) : SavingsResult()

        data class UnAggregatedSavingsData(val accountsMap: Map<SavingsType, List<RawAccount>>) :
            SavingsResult()

        /**
         * Carries no data: nothing could be loaded, not even the non-aggregated accounts.
         */
        object UnavailableSavingsData : SavingsResult()
    }
}
