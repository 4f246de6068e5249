/*
 * Coordinates profile actions on aggregated accounts: turning aggregation off, deleting a bank
 * connection, changing its password, and adding or removing single accounts. Lookups read
 * hiddenAccountsRepository.accounts and match accounts either by owner id or by connection.
 * deleteBank and updatePassword take the connectionId from the first account whose owner id
 * matches. disableAggregation first checks both token providers and the Cgu status, then cleans
 * user data and refreshes the Cgu. Only after all of that does it rewrite the session account with
 * the aggregation flag off and no token.
 */
package fr.lorveto.aggregation.interactor.profile

import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider
import fr.lorveto.aggregation.repository.AddAccountRepository
import fr.lorveto.aggregation.repository.CleanUserDataRepository
import fr.lorveto.aggregation.repository.DeleteAccountRepository
import fr.lorveto.aggregation.repository.DeleteBankConfiguration
import fr.lorveto.aggregation.repository.DeleteBankRepository
import fr.lorveto.aggregation.repository.HiddenAccountsRepository
import fr.lorveto.aggregation.repository.UpdatePasswordConfiguration
import fr.lorveto.aggregation.repository.UpdatePasswordException
import fr.lorveto.aggregation.repository.UpdatePasswordRepository
import fr.lorveto.aggregation.repository.cgu.CguRefresher
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguStatus
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.RepositoryTimeoutException
import fr.lorveto.shared.session.SessionStore

/**
 * Keeps no state of its own; every method reads or writes through the injected repositories and
 * session store.
 */
class AggregationProfileInteractor(
    private val hiddenAccountsRepository: HiddenAccountsRepository,
    private val updatePasswordRepository: UpdatePasswordRepository,
    private val cleanUserDataRepository: CleanUserDataRepository,
    private val deactivationRepositoryBnp: AggregationCguRepository,
    private val sessionRepository: SessionStore,
    private val deleteBankRepository: DeleteBankRepository,
    private val deleteAccountRepository: DeleteAccountRepository,
    private val addAccountRepository: AddAccountRepository,
    private val disenrollmentRepository: CguRefresher,
    private val bnpAuthenticationInteractor: ApimTokenProvider,
    private val budgetInsightAuthenticationInteractor: BudgetInsightTokenProvider
) {

    /**
     * The steps run in a fixed order, so nothing is cleaned or refreshed unless both tokens are
     * present and the Cgu status read did not fail. A failure at any step throws before the
     * session is touched.
     */
    @Throws(BnpNetworkException::class)
    fun disableAggregation() {
        try {
            // A null token from either provider aborts before the status read and the cleaning
            // steps.
            if (bnpAuthenticationInteractor.getToken() == null) {
                throw RepositoryTimeoutException()
            }
            if (budgetInsightAuthenticationInteractor.getToken() == null) {
                throw RepositoryTimeoutException()
            }
            // Queried with aggregationStatus = false, so this reads the status without changing it.
            if (deactivationRepositoryBnp.getAggregationCguStatus(aggregationStatus = false) is AggregationCguStatus.Failure) {
                throw RepositoryTimeoutException()
            }
            // Cleaning runs before refreshCgu, so if cleanUserData throws, refreshCgu is skipped.
            cleanUserDataRepository.cleanUserData()
            disenrollmentRepository.refreshCgu()
        } catch (e: BnpNetworkException) {
            throw RepositoryTimeoutException()
        }
        // Reached only when every step above succeeded. The account is written back with biToken
        // cleared and, when a user is present, with haveAggregation set to false in its flags.
        // Adding the pair replaces an existing key, so {haveAggregation=true, x=1} becomes
        // {haveAggregation=false, x=1}. With no user, user stays null.
        val userInfo = sessionRepository.account
        val user = userInfo.user
        val updatedUser = user?.copy(
            flags = user.flags + ("haveAggregation" to false)
        )
        sessionRepository.setStatus(userInfo.copy(
            user = updatedUser,
            biToken = null
        ))
    }

    /**
     * Uses the connectionId of the first account owned by id. first() throws
     * NoSuchElementException when no account matches, so deleteBank is never called in that case.
     */
    @Throws(BnpNetworkException::class)
    fun deleteBank(id: String) {
        deleteBankRepository.deleteBank(DeleteBankConfiguration(id, findAccountsById(id).first().connectionId))
    }

    // Accounts of type 8 are left out of the grouping
    @Throws(BnpNetworkException::class)
    fun groupAccountsByConnection(): Map<Int, List<RawAccount>> = hiddenAccountsRepository.accounts
        .filter { it.typeCode != 8 }
        .groupBy { it.connectionId }

    /**
     * Returns the accounts whose owner id equals id, in repository order, and an empty list when
     * none match. Accounts with a null owner never match. The accounts property is read again on
     * each call.
     */
    @Throws(BnpNetworkException::class)
    fun findAccountsById(id: String): List<RawAccount> = hiddenAccountsRepository.accounts
        .filter { it.owner?.id == id }

    /**
     * Like deleteBank, takes connectionId from the first matching account and throws
     * NoSuchElementException when none matches. That connectionId fills the Int identifier of
     * UpdatePasswordConfiguration.
     */
    @Throws(UpdatePasswordException::class, BnpNetworkException::class)
    fun updatePassword(password: String, id: String) {
        updatePasswordRepository.updatePassword(UpdatePasswordConfiguration(password, findAccountsById(id).first().connectionId))
    }

    /**
     * Returns the bankName of the first account owned by id, or null when none matches.
     */
    @Throws(BnpNetworkException::class)
    fun getAccountIdentifier(id: String): String? = findAccountsById(id).firstOrNull()?.owner?.bankName

    companion object {}

    /**
     * Forwards accountId unchanged, with no lookup in the hidden accounts.
     */
    @Throws(BnpNetworkException::class)
    fun deleteAccount(accountId: String) {
        deleteAccountRepository.deleteAccount(accountId)
    }

    @Throws(BnpNetworkException::class)
    fun addAccount(accountId: String){
        addAccountRepository.addAccount(accountId)
    }
}
