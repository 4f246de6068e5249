/*
 * Builds the main-account widget in several steps. It fetches the main account, overwrites its
 * valuation date with the ROP date, then settles on a reference end date. It keeps the operations
 * in the 33 days before that date and rebuilds a daily balance history backward from the current
 * balance. The result is bundled with home entries, the session segment and the authorized
 * overdraft. A NetworkException from the account or operation calls becomes a DashboardException,
 * while a failed overdraft lookup only leaves that field null.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.core.entity.widget.MainWidget
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.isBetweenBoundaries
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/**
 * Main widget interactor, retrieving current main-account with associated operations
 */

private const val OPERATIONS_WINDOW_DAYS = 33L

class MainWidgetInteractor(
    val clock: Clock,
    val sessionRepository: SessionStore,
    val quickActionsBehaviour: HomeEntriesProvider,
    val accountInteractor: AccountsInteractor2,
    val pastRopInteractor: RopInteractor,
    val infosClientRepository: AuthenticationRepository
) : DashboardInteractor {

    override fun loadWidget(param: String): MainWidget {
        try {
            val rawMainAccount = accountInteractor.mainAccount()
            // copy replaces valuationDate with whatever getRopDate returns, discarding the
            // account's own value.
            val accountWithDate = rawMainAccount.copy(
                valuationDate =
                pastRopInteractor.getRopDate(rawMainAccount.accountId)
            )
            // When the ROP date is missing, the end date falls back to getAccountDate for the same
            // account.
            val referenceEndDate = accountWithDate.valuationDate
                ?: pastRopInteractor.getAccountDate(accountWithDate.accountId)

            val boundariesStartDate = referenceEndDate.minusDays(OPERATIONS_WINDOW_DAYS)
            val windowedOperations = pastRopInteractor.getOperations(accountWithDate.accountId)
                .filter { it.date.isBetweenBoundaries(boundariesStartDate, referenceEndDate) }
            val accountBalanceHistory =
                computeBalanceHistory(
                    windowedOperations,
                    accountWithDate.currentBalance,
                    OPERATIONS_WINDOW_DAYS,
                    referenceEndDate
                )
            return MainWidget(
                accountWithDate,
                accountBalanceHistory,
                quickActionsBehaviour.listHomeEntries(accountWithDate),
                sessionRepository.segment,
                referenceEndDate,
                findAuthorizedOverdraft(accountWithDate)
            )
        } catch (exception: NetworkException) {
            // Wraps the network failure, so callers handle a single dashboard exception type.
            throw DashboardException(exception)
        }
    }

    /**
     * Fills index i with the balance at the end of day endDate minus i, then reverses the list.
     * Example: endDate the 10th, balance 100, +20 on the 10th and -30 on the 8th. The list starts
     * as [100]. The 10th group adds nothing and sets previous to 80. The 8th group pads 80 twice,
     * then sets previous to 110. Padding to 33 entries gives [100, 80, 80, 110, ...].
     */
    private fun computeBalanceHistory(
        operationList: List<Operation>,
        balance: BigDecimal,
        numberDays: Long,
        endDate: LocalDate
    ): List<BigDecimal> {
        // Now we compute the history of the last 33 days
        // We sort the list in reverse order to compute the past from the current balance
        val balanceHistory = mutableListOf<BigDecimal>()
        balanceHistory.add(balance) // zero operation => balance is the current account
        var previousBalance: BigDecimal = balance
        operationList
            .sortedWith(OperationDateComparator<Operation>())
            .groupBy { it.date }
            .forEach {
                // Repeats the running balance for each day between the last filled day and this
                // group's date. For the group on the newest day itself, it adds nothing.
                while (!it.key.isAfter(endDate.minusDays(balanceHistory.size.toLong()))) {
                    balanceHistory.add(previousBalance)
                }
                // group by day and calculate the total of operation for each day
                val total: BigDecimal = it.value.fold(BigDecimal.ZERO) { acc, operation ->
                    acc + operation.amount
                }
                // Subtracting the day's net moves the running balance to its value before that
                // day.
                previousBalance -= total
            }

        // Days older than every operation keep the earliest balance. The list ends with at least
        // numberDays entries.
        while (balanceHistory.size < numberDays) balanceHistory.add(previousBalance)
        // Reversing puts the oldest day first and endDate last.
        return balanceHistory.reversed()
    }

    /**
     * Comparing b before a sorts newest first, and groupBy keeps that order, so
     * computeBalanceHistory visits days newest first.
     */
    class OperationDateComparator<T : Any?> : Comparator<T> {
        override fun compare(a: T?, b: T?): Int = compareValues(
            (b as Operation).date,
            (a as Operation).date
        )
    }

    /**
     * Matches the connection info whose accountNumber equals the account's accountId. It yields
     * null when none matches or the repository throws a NetworkException.
     */
    private fun findAuthorizedOverdraft(mainAccount: RawAccount): BigDecimal? {
        return try {
            infosClientRepository.connectionInfos.find { connectionInfo ->
                connectionInfo.accountNumber == mainAccount.accountId
            }?.overdraftFacility
        } catch (exception: NetworkException) {
            null
        }
    }
}
