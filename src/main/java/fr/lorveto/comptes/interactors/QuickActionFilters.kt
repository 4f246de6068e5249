/*
 * Shared RawAccount predicates, keyed on family id, typeCode and isThaler, used as addIf filters
 * when quick actions are built. The class is abstract, so subclasses such as AccountQuickActions
 * inherit these companion values while still supplying listHomeEntries. Family ids are matched
 * with contains against fixed lists of AccountKind ids.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.RawAccount

abstract class QuickActionFilters : HomeEntriesProvider {
    companion object {
        val insuranceTypeCodes = listOf(
            AccountKind.LIFE_INSURANCE.id,
            AccountKind.RETIREMENT_SAVINGS.id,
            AccountKind.CAPITALIZATION.id,
            AccountKind.SALARIAL_SAVINGS.id,
            AccountKind.SECURITIES.id,
        )

        val liquidTypeCodes = listOf(AccountKind.LIQUIDITY.id, AccountKind.AVAILABLE_SAVINGS.id)
        val investmentTypeCodes = listOf(
            AccountKind.LIQUIDITY.id,
            AccountKind.SECURITIES.id,
            AccountKind.LIFE_INSURANCE.id,
            AccountKind.CAPITALIZATION.id,
            AccountKind.RETIREMENT_SAVINGS.id
        )

        /**
         * False for every investment family, including LIQUIDITY, and for any isThaler account.
         */
        val excludedFilter = { account: RawAccount ->
            !investmentTypeCodes.contains(account.family.id) && !account.isThaler
        }

        /**
         * Only an exact typeCode of 101 passes.
         */
        val typeIs101Filter = { account: RawAccount ->
            account.typeCode == 101
        }

        val categoryFilter = { account: RawAccount ->
            liquidTypeCodes.contains(account.family.id)
        }

        val alwaysTrueFilter = { _: RawAccount ->
            true
        }
    }
}
