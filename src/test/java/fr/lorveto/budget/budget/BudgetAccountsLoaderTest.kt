/*
 * Checks BudgetAccountsLoader against a stub account repository: which accounts it keeps, and that
 * a network exception thrown while the accounts are read becomes BudgetFailure instead of
 * escaping.
 */
package fr.lorveto.budget.budget

import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BudgetAccountsLoaderTest {

    /**
     * Builds an account in which only the id and the family code vary, so the family is the only
     * difference between two accounts.
     */
    private fun account(id: String, family: Int) = RawAccount(
        id = id, typeCode = 1, balance = BigDecimal.TEN, futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Produit $id", userLabel = null, accountNumber = "N$id",
        owner = AccountOwner(id, Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(family, "F$family"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null,
        estimatedBalance = BigDecimal.TEN
    )

    /**
     * block runs on every read of accounts, so a throwing block fails at read time, inside
     * loadBudget.
     */
    private fun repository(block: () -> List<RawAccount>) = object : AccountRepository {
        override val accounts: List<RawAccount> get() = block()
        override fun clear() {}
    }

    @Test
    fun keepsOnlyAvailableSavingsAccounts() {
        // Family codes 1 and 2, and only the family-2 account is expected in the result.
        val loader = BudgetAccountsLoader(repository { listOf(account("1", 1), account("2", 2)) })

        val result = loader.loadBudget() as BudgetAccountsLoader.BudgetResult.Success

        assertEquals(listOf("2"), result.accounts.map { it.accountId })
    }

    @Test
    fun networkFailureGivesBudgetFailure() {
        // The exception is thrown when the loader reads the accounts, and the loader must return
        // the BudgetFailure object.
        val loader = BudgetAccountsLoader(repository { throw object : BnpNetworkException("down") {} })

        assertEquals(BudgetAccountsLoader.BudgetResult.BudgetFailure, loader.loadBudget())
    }
}
