/*
 * Builds the balance widget from the general accounts (owner null). Active accounts are grouped by
 * family, or all accounts if none is active. Each family's balances are summed into one of two
 * maps: one keyed by families whose AccountKind is not credit, one keyed by credit families. Each
 * map is sorted by its comparator. Network failures surface as DashboardException.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.entity.widget.SynthesisWidget
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

/**
 * This class is responsible of converting from Accounts to something we display
 * on the Balance widget
 */
class AccountBalanceDashboardInteractor(
    private val interactor: AccountsInteractor
) : DashboardInteractor {

    override fun loadWidget(param: String): SynthesisWidget {
        return try {
            val allAccounts: List<RawAccount> = interactor
                .getAccountsByTypeAndOwner(AccountCategory.GENERAL, null)

            val activeAccounts: List<RawAccount> = allAccounts
                .filter { acc: RawAccount -> acc.indicators.isActive }

            val operations: MutableMap<Family, MutableList<RawAccount>> = mutableMapOf()

            // If no account is active, all accounts are shown rather than none; with no accounts
            // at all, both maps stay empty.
            if (activeAccounts.isEmpty()) {
                allAccounts.forEach { rawAccount ->
                    operations.getOrPut(rawAccount.family) { mutableListOf() }.add(rawAccount)
                }
            } else {
                activeAccounts.forEach { activeAccount ->
                    operations
                        .getOrPut(activeAccount.family, { mutableListOf() })
                        .add(activeAccount)
                }
            }

            // Family balances are summed from zero, so balances of 100 and -20 give 80. The family
            // id picks its AccountKind through findById.
            val variances: Map<Family, BigDecimal> = operations
                .filterKeys { AccountKind.findById(it.id).isNotCredit() }
                .mapValues { (_, acc) ->
                    acc.fold(BigDecimal.ZERO) { sum, balance ->
                        sum.add(balance.balance)
                    }
                }

            // Credit families are totalled the same way, into a separate map, so each group is
            // sorted on its own.
            val otherVariances: Map<Family, BigDecimal> = operations
                .filterKeys { AccountKind.findById(it.id).isCredit() }
                .mapValues { (_, acc) ->
                    acc.fold(BigDecimal.ZERO) { sum, balance ->
                        sum.add(balance.balance)
                    }
                }


            // toSortedMap copies each map into an order set by AccountKind ranks, so the widget
            // lists families in a fixed order.
            SynthesisWidget(
                variances.toSortedMap(FirstAccountKindComparator()),
                otherVariances.toSortedMap(SecondAccountKindComparator())
            )
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is wrapped; other exceptions from the accounts call pass
            // through unchanged.
            throw DashboardException(e)
        }
    }


}
