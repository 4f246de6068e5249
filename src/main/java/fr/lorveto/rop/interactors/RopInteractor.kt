/*
 * Loads an account's past operations within a date window kept in currentPeriod between calls. The
 * instant-position mode decides which of two position repositories serves each load. The first
 * loadRop sets a three-month window that ends on the account date. extendPeriod then moves the
 * start back three months at a time, never earlier than thirteen months before that date, and
 * findOperation relies on this to search further back. Each load takes the start date from the
 * result and copies its degraded flag into the feature flags. Other methods resolve the account
 * date, allow overdraft data only for liquidity accounts of non-pro profiles, and fetch partner
 * links after a consent step.
 */
package fr.lorveto.rop.interactors

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.entity.OverdraftData
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.RepositorySwitchInteractor
import fr.lorveto.comptes.repository.exception.NetworkRepositoryException
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.ResultType
import fr.lorveto.rop.repository.RopLinkResult
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.features.FeatureFlag
import fr.lorveto.shared.entity.features.FeatureFlags
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.RopInformation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

open class RopInteractor(
        val newRopRepository: InstantPositionRepository,
        private val accountListInteractor: AccountsInteractor2,
        private val accountListDetailInteractor: AccountsInteractor,
        private val aggregPastRopRepository: InstantPositionRepository,
        private val infosClientRepository: AuthenticationRepository,
        private val papernestUrlRepository: RopOperationRepository,
        private val papernestPreferencesRepository: ConsentRepository,
        private val sessionRepository: SessionStore
) {
    /**
     * Shared by loadRop, extendPeriod, isRefreshNeeded and the period-day methods, and null until
     * the first load; changing the mode does not reset it.
     */
    private var currentPeriod: RopPeriod? = null
    /**
     * When true, loadRop uses aggregPastRopRepository, isRefreshNeeded is false and
     * isLiquidityAccount checks the account family; setInstantPositionMode also switches the
     * account list repository.
     */
    var instantPositionActive = false

    open fun getRopDate(accountId: String) =
            getRopInformation(accountId).valuationDate

    open fun getRopInformation(accountId: String, renewDataIfInstantPosition: Boolean = true): RopInformation =
            loadRop(accountId, renewDataIfInstantPosition).information

    /**
     * Only pro accounts are checked, so any other account gives false.
     */
    open fun isAccountListed(accountId: String) =
            accountListDetailInteractor.getProAccounts().any { it.accountId == accountId }

    open fun getAccountDate(accountId: String) =
            (try {
                // A RepositoryException and a null valuation date both fall back to the start date
                // of the detail interactor.
                accountListInteractor.findAccountById(accountId).valuationDate
            } catch (repositoryException: RepositoryException) {
                null
            }) ?: accountListDetailInteractor.getStartDate()

    /**
     * Each retry moves the start back by 3 months, with the account date minus 13 months as the
     * lowest limit. Once the start is no longer after that limit, isRefreshNeeded is false, the
     * recursion stops, and RopException is thrown.
     */
    open fun findOperation(operationId: String, accountId: String): Operation {
        // Every attempt reloads using the window as extendPeriod last left it.
        val operation = loadRop(accountId).pastOperations.find { it.id == operationId }
        if (operation == null && isRefreshNeeded(accountId)) {
            extendPeriod(accountId)
            return findOperation(operationId, accountId)
        }
        return operation ?: throw RopException()
    }

    open fun getOperations(accountId: String, bypassTTL: Boolean = false) = loadRop(accountId, bypassTTL = bypassTTL).pastOperations

    /**
     * With the mode off, every account counts as liquidity without a lookup.
     */
    fun isLiquidityAccount(accountId: String): Boolean {
        if (instantPositionActive) {
            val account = accountListInteractor.findAccountById(accountId)
            return isLiquidityFamily(AccountKind.findById(account.family.id))
        } else {
            return true
        }
    }

    @Throws(BnpNetworkException::class)
    fun groupOperationsByDate(accountId: String): Map<LocalDate, List<Operation>> =
            loadRop(accountId).pastOperations.sortedWith(OperationDateDescendingComparator()).groupBy { it.date }

    /**
     * The whole number of days of the period, so a range of 1 month and 2 days gives about 32.
     */
    fun getCurrentPeriodDays(): Long =
            currentPeriod?.let { ChronoUnit.DAYS.between(it.startDate, it.endDate) } ?: 0
    /**
     * Days from where the next extendPeriod would put the start up to the end. Example: period Apr
     * 1 to Jul 1 2023 and account date Jul 1 2023, so the floor is Jun 1 2022; the start becomes
     * Jan 1 2023, giving 181 days. Returns 0 before the first load.
     */
    fun getPeriodDays(accountId: String): Long =
                 currentPeriod?.run {
                      ChronoUnit.DAYS.between(
                              startDate.minusMonths(3)
                                      .coerceAtLeast(
                                                getAccountDate(accountId)
                                                        .minusMonths(13)) as LocalDate,
                              endDate
                      )
                  } ?: 0
    /** Months that extendPeriod adds to the loaded history (its minusMonths(3) below). */
    fun getMonthStep(): Int = 3

    /**
     * Does nothing before the first load or once the floor is reached; the end date is never
     * moved.
     */
    fun extendPeriod(accountId: String) {
        if (
                isRefreshNeeded(accountId).not() || currentPeriod == null
        ) return
        //look for 3 months before period
        val minDateRangeStart = currentPeriod!!.startDate.minusMonths(3)
        val accountDate = getAccountDate(accountId).minusMonths(13)
        // Example: account date 2024-06-15 gives a floor of 2023-05-15, and a start of 2023-07-01
        // moves to 2023-04-01, which is clamped to 2023-05-15. isRefreshNeeded is then false
        // because that start is not after the floor.
        currentPeriod = currentPeriod!!.copy(startDate = minDateRangeStart.coerceAtLeast(accountDate) as LocalDate)
    }


    /**
     * The consent is resolved first, and only Success goes on to fetch the URL; the when must
     * cover both ResultType cases because its value is returned.
     */
    fun getPapernestUrl(id: String, idAccount: String, consent: Boolean): String? =
            papernestPreferencesRepository.resolveConsent(consent).let {
            when (it) {
                ResultType.Success -> fetchPapernestUrl(id, idAccount, consent)
                ResultType.Failure -> null
            }
        }

    /**
     * Returns null for any link result other than Success. It can throw RopException if the
     * operation is not found.
     */
    fun fetchPapernestUrl(id: String, idAccount: String, consent: Boolean) =
            papernestUrlRepository.executeOperation(
                    this.findOperation(id, idAccount),
                    idAccount,
                    consent
            ).let { if (it is RopLinkResult.Success) it.url else null }

    fun loadRop(
            accountId: String,
            renewDataIfInstantPosition: Boolean = true,
            bypassTTL: Boolean = false
    ): PastRop {
        // The repository is chosen on each call, so after a mode change the same window is queried
        // on the other repository.
        val repository = if (instantPositionActive) aggregPastRopRepository else newRopRepository
        return if (currentPeriod != null) {
            with(currentPeriod!!) {
                repository.fetchPosition(::NewRopQuery.invoke(accountId, startDate, endDate), renewDataIfInstantPosition, bypassTTL)
                    .also {
                        // The returned start replaces the window start, so later extensions count
                        // back from what the repository actually served.
                        currentPeriod = currentPeriod?.copy(startDate = it.startDate)
                        // Only a non-null degraded value changes ROP_DEGRADE.
                        it.isDegraded?.let { value : Boolean -> FeatureFlags.setEnabled(FeatureFlag.ROP_DEGRADE, value)

                        }

                    }
            }
        } else {
            // On the first load the window ends on the account date and starts 3 months earlier.
            // The recursive call then takes the non-null branch with the flags passed by the
            // caller.
            val endDate = getAccountDate(accountId)
            val startDate = endDate.minusMonths(3)
            currentPeriod = RopPeriod(startDate, endDate)
            return loadRop(accountId, renewDataIfInstantPosition, bypassTTL)
        }
    }

    /**
     * True when no period exists yet, or when its start is after the account date minus 13
     * months; always false in instant-position mode.
     */
    fun isRefreshNeeded(accountId: String) =
            instantPositionActive.not() &&
                    (currentPeriod?.startDate?.isAfter(
                            getAccountDate(accountId).minusMonths(13)
                    ) ?: true)

    /**
     * Throws NetworkRepositoryException when the account fails the liquidity check or no
     * connection info matches the account number, and turns a BnpNetworkException into that type
     * as well.
     */
    fun getAuthenticationBalance(accountId: String) = try {
        requireLiquidityAccount(accountId) {
            OverdraftData(
                infosClientRepository.connectionInfos.find { it.accountNumber == accountId }?.overdraftFacility ?: throw NetworkRepositoryException()
            )
        }
    } catch (networkException: BnpNetworkException) {
        throw NetworkRepositoryException()
    }

    /**
     * The repository is switched on every mode change, so turning the mode off switches it
     * back.
     */
    fun setInstantPositionMode(mode: Boolean) {
        instantPositionActive = mode
        with(accountListInteractor) {
            if (this is RepositorySwitchInteractor) {
                selectRepository(mode)
            }
        }
    }
        /**
         * Passes only for a LIQUIDITY family account in a session segment other than PRO; every
         * other case throws before block runs. The return@also leaves only the inner lambda, and
         * block then runs with the account as receiver.
         */
        private fun requireLiquidityAccount(accountId: String, block: () -> OverdraftData) =
                accountListInteractor.findAccountById(accountId).also { account ->
                    sessionRepository.segment.also { profile ->
                        if (account.family.id == AccountKind.LIQUIDITY.id && profile!=ProfileType.PRO) {
                            return@also
                        } else {
                            throw NetworkRepositoryException()
                        }
                    }
                }.run { block() }

        private fun isLiquidityFamily(familyId: AccountKind) = familyId in liquidityFamilies

        companion object {
            /**
             * Holds LIQUIDITY as the only kind that isLiquidityFamily accepts.
             */
            private val liquidityFamilies = listOf(AccountKind.LIQUIDITY)
        }

}
