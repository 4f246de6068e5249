package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

/** This class is responsible to select or unselect a [AccountOwner]
 * */
class AccountOwnerSelector(
    private val sessionRepository: SessionStore,
    private val accountListDetailInteractor: AccountsInteractor
) {

    /** List of [AccountOwner] filtered by [savingsFamilyCodes]*/
    internal val accountOwners: List<AccountOwner> by lazy { loadAccountsByFamily(accountListDetailInteractor) }

    /** Select the account owner between the list of [AccountOwner].
     *
     * @return [AccountOwnerState.FilteredOnAccountOwner] when [newAccountOwnerName] was found between the
     * list of [AccountOwner] and it was saved into the session repository.
     * @return [AccountOwnerState.OwnerNotFound] when [newAccountOwnerName] was null or not found and was
     * not saved into the session repository
     * @return [AccountOwnerState.SessionError] when there was any error changing the state of the session
     */
    internal fun selectAccountOwner(newAccountOwnerName: String?) =
        try {
            // Reading accountOwners may trigger the lazy load, which can throw
            // BnpNetworkException; the outer catch maps that to OwnerNotFound.
            findAccountOwnerByName(accountOwners, newAccountOwnerName)?.let {
                try {
                    // The session is written before the state is built, so a failed save never
                    // reports a filtered state.
                    this.saveAccountOwner(this.sessionRepository, it)
                    AccountOwnerState.FilteredOnAccountOwner(it, accountOwners)
                } catch (e: SessionStore.SessionException) {
                    // The owner was found but could not be stored, which is reported apart from
                    // OwnerNotFound.
                    AccountOwnerState.SessionError
                }
            }
                ?: AccountOwnerState.OwnerNotFound
        } catch (e: BnpNetworkException) {
            // If the lazy load throws, the lazy delegate keeps no value, so the next access
            // retries the load.
            AccountOwnerState.OwnerNotFound
        }


    /** This method check if there is an owner in session account.
     *
     * @return [AccountOwnerState.FilteredOnAccountOwner] when there was an [AccountOwner] in
     * [SessionData.AccountData], else returns [AccountOwnerState.UnfilteredOnAccountOwner]
     * @return [AccountOwnerState.OwnerNotFound] when the [accountOwners] list could not be loaded
     */
    internal val currentAccountOwnerState: AccountOwnerState
        get() {
            // Read before the try, because session errors are already turned into null inside
            // findCurrentAccountOwner.
            val owner = this.findCurrentAccountOwner(this.sessionRepository)
            return try {
                // A stored owner is returned even if it is no longer in accountOwners; only the
                // list load is checked.
                owner?.let { AccountOwnerState.FilteredOnAccountOwner(it, accountOwners) }
                    ?: AccountOwnerState.UnfilteredOnAccountOwner(accountOwners)
            } catch (e: BnpNetworkException) {
                AccountOwnerState.OwnerNotFound
            }
        }
    /** Reset the account owner selection
     *
     * @return [AccountOwnerState.UnfilteredOnAccountOwner] when the [SessionData.AccountData] changes
     * occurred successfully.
     * @return [AccountOwnerState.SessionError] when there was a [SessionStore.SessionException] changing
     * the [SessionData.AccountData]
     * @return [AccountOwnerState.OwnerNotFound] when the [accountOwners] list could not be loaded
     */
    internal fun resetAccountOwnerSelection(): AccountOwnerState = try {
        // The session is cleared before the owner list is loaded, so a later network failure still
        // leaves the selection reset.
        this.resetAccountOwner(this.sessionRepository)
        AccountOwnerState.UnfilteredOnAccountOwner(accountOwners)

    } catch (e: SessionStore.SessionException) {
        AccountOwnerState.SessionError
    } catch (e: BnpNetworkException) {
        AccountOwnerState.OwnerNotFound
    }
    /** Reset the account owner selection replacing the selected owner for null in the
     * [SessionData.AccountData]
     * @see [AccountOwnerState]*/
    private fun resetAccountOwner(sessionStore: SessionStore) {
        // Replaces the whole account data with a copy; every other field is kept from the current
        // account.
        sessionStore.setStatus(sessionStore.account.copy(selectedOwner = null))
    }
    /** Set [AccountOwner] in the [SessionData.AccountData] object*/
    private fun saveAccountOwner(sessionStore: SessionStore, accountOwner: AccountOwner) {
        sessionStore.setStatus(sessionStore.account.copy(selectedOwner = accountOwner))
    }
    /** @return [AccountOwner] find with the [newAccountOwnerName] in the [List] or null if it was not found
     * @see [formatAccountOwnerName]
     * @see find*/
    private fun findAccountOwnerByName(owners: List<AccountOwner>, newAccountOwnerName:String?): AccountOwner? = newAccountOwnerName?.let { fullName ->
        owners.firstOrNull { fullName == formatAccountOwnerName(it) }
    }

    /** @return [AccountOwner] selected in the [SessionData.AccountData] or null if there was no [AccountOwner]
     * selected*/
    private fun findCurrentAccountOwner(sessionStore: SessionStore) = try {
        // Uses the account property here while HubSavingsLoader calls getAccount(); both are
        // caught the same way on SessionException.
        sessionStore.account.selectedOwner
    } catch (e: SessionStore.SessionException) {
        null
    }
    /** Loads the list of [RawAccount] grouped by [AccountKind] and filter the
     * data by the codes of families belongs to savings the module in [savingsFamilyCodes],
     * finally it maps each [AccountOwner] and remove the duplicates and sort the list by name
     * */
    private fun loadAccountsByFamily(accountsInteractor: AccountsInteractor) =
        accountsInteractor.groupAccountsByKindCode(AccountCategory.ALL, null).filterKeys {
            // Only accounts whose family id is in savingsFamilyCodes contribute owners.
            it.id in savingsFamilyCodes
        }.values
            .flatten()
            .asSequence()
            .map(AccountToOwnerMapper)
            .distinctBy(AccountOwnerNameMapper)
            .sortedWith(OwnerNameComparator())
            .toList()

    /** Returns the formatted owner name.
     * @return The formatted owner name by joining the type label, first name, and last name
     * with a space and trimming any leading or trailing whitespace.
     */
    private fun formatAccountOwnerName(accountOwner: AccountOwner) =
        listOf(accountOwner.typeLabel, accountOwner.firstName, accountOwner.lastName).joinToString(" ").trim()

    /** Represents a state of the account owner selection.
     */
    sealed class AccountOwnerState {
        /** Represents a state where no account owner is found in the stored accounts. */
        object OwnerNotFound : AccountOwnerState()
        /** Represents a state where there was a problem in the active/inactive session. */
        object SessionError : AccountOwnerState()
        /** Represents a state where the accounts are filtered based on the [accountOwner] selection.
         * @property accountOwner The account owner selected.
         * @property accountOwners The list of all account owners.
         */
        data class FilteredOnAccountOwner(val accountOwner: AccountOwner, val accountOwners: List<AccountOwner>) : AccountOwnerState()
        /** Represents a state where the accounts are not filtered by account owner.
         * @property accountOwners A list of all account owners.
         */
        data class UnfilteredOnAccountOwner(val accountOwners: List<AccountOwner>) : AccountOwnerState()
    }

    /**
     * Family ids treated as savings when listing owners; kept separate from the SavingsType family
     * lists.
     */
    companion object {
        /**
         * List of savings family codes
         */
        private val savingsFamilyCodes = listOf(2, 3, 4, 5, 6, 7)
    }
}
