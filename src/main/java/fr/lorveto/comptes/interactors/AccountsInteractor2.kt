/*
 * Looks up and orders accounts from two AccountRepository sources, builds account views with quick
 * actions, and reads an aggregation flag from the session profile. Sorting nests ThenBy
 * comparators: each wrapper applies its own key only when the comparator it wraps returns 0, so
 * the innermost comparator is the primary key. Lookup methods turn a NetworkException from reading
 * accounts into a RepositoryException.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.comptes.entity.home.AccountWithFamily
import fr.lorveto.comptes.entity.home.FullAccount
import fr.lorveto.comptes.entity.home.QuickAction
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore

open class AccountsInteractor2(
    var repository: AccountRepository,
    var aggregatedAccountRepository: AccountRepository,
    val familyFlatter: QuickActionsConfig,
    val sessionRepository: SessionStore
) {

    @Throws(RepositoryException::class)
    private fun generateAccountData(accountId: String, transform : ((List<QuickAction>)->List<QuickAction>?)? = null): AccountWithFamily {
        val account = findAccountById(accountId)

        var actions = familyFlatter.quickActionsBehaviour.listHomeEntries(account)
        if(transform!=null){
            transform(actions)?.let { actions = it }
        }

        return AccountWithFamily(
            account = FullAccount(
                data = account,
                quickActions = actions
            ),
            family = AccountKind.findById(account.family.code)
        )
    }

    /**
     * First match wins, so an id present in both repositories resolves to the repository copy. The
     * not-found RepositoryException passes through the catch unchanged, because the catch only
     * handles NetworkException.
     */
    @Throws(RepositoryException::class)
    open fun findAccountById(accountId: String) = try {
        repository.accounts.find {
            it.accountId == accountId
        }?: aggregatedAccountRepository.accounts.find {
            it.accountId == accountId
        }?: throw RepositoryException("Unable to find account with id $accountId")
    } catch (e: NetworkException) {
        throw RepositoryException(e)
    }

    /**
     * Keys, primary first: family code ascending, isMain accounts first, typeCode ascending,
     * aggregated before non-aggregated, non-secondary before secondary.
     */
    @Throws(NetworkException::class)
    open fun getSortedAccounts() = repository.accounts
        .sortedWith(
            ThenByNotFlagGComparator(
                ThenByFlagGComparator(
                    ThenByFlagFComparator(
                        ThenByNotFlagFComparator(
                            ThenByTypeComparator(
                                ThenByFlagOComparator(
                                    AccountCodeComparator()
                                )
                            )
                        )
                    )
                )
            )
        )

    /**
     * Reads the list once and falls back in order: an isMain account, else the first with typeCode
     * 101, else the first isMainCandidate account.
     */
    @Throws(NetworkException::class)
    private fun findMainAccount() = try {
        val accounts = repository.accounts

        accounts.find {
            it.indicators.isMain
        }?: accounts.find { account ->
            account.typeCode == 101
        }?: accounts.find {
            it.indicators.isMainCandidate
        }?: throw RepositoryException("Unable to find main account")

    } catch (e: NetworkException) {
        throw RepositoryException(e)
    }

    @Throws(NetworkException::class)
    open fun getAggregatedAccountsSorted(): List<RawAccount> {
        val result = ArrayList<RawAccount>()
        // Keys, primary first: the account matching findMainAccount, non-aggregated main
        // candidates, aggregated non-priority accounts, secondary accounts, non-aggregated
        // priority, then aggregated priority. The selector calls findMainAccount again during the
        // sort, and its RepositoryException aborts it.
        repository.accounts
            .filter { it.typeCode == 101 }
            .sortedWith(
                ThenByMainFlagAComparator(
                    ThenByMainNotFlagAComparator(
                        ThenByNotFlagBComparator(
                            ThenByFlagBComparator(
                                ThenByAggregatedCandidateComparator(
                                    ThenByMainCandidateDescComparator(
                                        // the main account comes first
                                        compareByDescending<RawAccount> { it.accountId == findMainAccount().accountId }
                                    )
                                )
                            )
                        )
                    )
                )
            )
            .forEach { result.add(it) }
        return result
    }

    /**
     * A SessionException, a null profile or flags map, or an absent haveAggregation key all give
     * false.
     */
    fun hasAggregation(): Boolean {
        val profile: User? = try {
            sessionRepository.profile
        } catch (e: SessionStore.SessionException) {
            null
        }
        return profile?.flags?.get("haveAggregation") ?: false
    }

    @Throws(NetworkException::class)
    open fun accountData(accountId: String): AccountWithFamily = generateAccountData(accountId)

    @Throws(NetworkException::class)
    open fun sortedAccounts() = getSortedAccounts()

    @Throws(RepositoryException::class)
    open fun mainAccount(): RawAccount = findMainAccount()

    /**
     * Same as accountData, but QuickActionsFilter removes ORDER_CHECKBOOK from the quick actions.
     */
    @Throws(NetworkException::class)
    open fun accountDataWithoutOrderCheckbook(accountId: String): AccountWithFamily =
        generateAccountData(accountId, QuickActionsFilter)

}
