/*
 * Fetches the general accounts and turns them into a synthesis widget of balance totals per
 * family, split into non-credit families and credit families. Accounts flagged as priority are
 * used when at least one exists, otherwise every account is used. Each half is summed per family
 * and sorted by the AccountKind order of the family id. A NetworkException thrown anywhere in the
 * build yields null instead of a widget.
 */
package fr.lorveto.dashboard.accountoverview.domain

import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.entity.widget.SynthesisWidget
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.network.exception.NetworkException
import java.math.BigDecimal

class AccountOverviewInteractor(
    private val interactor: AccountsInteractor,
) {
    fun buildSynthesis(): SynthesisWidget?  = try {
        val accounts = interactor.getAccountsByTypeAndOwner(AccountCategory.GENERAL, null)

        // Falls back to every account when none is flagged for the synthesis
        val withIndicators = accounts.filter { it.indicators.isPriority }
        // The fallback applies only when the filtered list is empty, so a single priority account
        // hides all the others.
        val assets = if (withIndicators.size == 0) accounts
            .groupBy { it.family }
        else  withIndicators.groupBy { it.family }

        // Despite its name, this map keeps the families whose kind is not credit; e.g. two
        // accounts of one family with balances 100 and 50 give that family 150.
        val creditsPerFamily = assets.entries
            .filter { (familyId, accounts) -> AccountKind.findById(familyId.id).isNotCredit() }
            .associate { (familyId, accounts) ->
                familyId to accounts.fold(BigDecimal.ZERO) { acc,account ->
                    acc.add(account.balance)
                }
            }
        // Sorting goes into a comparator-backed map, so two families whose orders compare equal
        // end up sharing a single entry.
        val sortedCreditsPerFamily = creditsPerFamily.toSortedMap(AccountSortKeyComparator())

        val creditsData = assets.entries
            .filter { (familyId, accounts) -> AccountKind.findById(familyId.id).isCredit() }
            .associate { (familyId, accounts) ->
                familyId to accounts.fold(BigDecimal.ZERO) { acc,account ->
                    acc.add(account.balance)
                }
            }
        val sortedCreditsData = creditsData.toSortedMap(AccountSortKeyComparatorAlt())

        SynthesisWidget(sortedCreditsPerFamily, sortedCreditsData)

    } catch (e: NetworkException) {
        null
    }

    /**
     * Orders families by the AccountKind order looked up from each family id; the Alt comparator
     * below applies the same rule.
     */
    class AccountSortKeyComparator : Comparator<Family> {
        override fun compare(a: Family, b: Family): Int {
            return compareValues(
                AccountKind.getOrderById(a.id),
                AccountKind.getOrderById(b.id)
            )
        }
    }

    class AccountSortKeyComparatorAlt : Comparator<Family> {
        override fun compare(a: Family, b: Family): Int {
            return compareValues(
                AccountKind.getOrderById(a.id),
                AccountKind.getOrderById(b.id)
            )
        }
    }

    companion object {}
}
