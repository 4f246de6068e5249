/*
 * Drives AccountsInteractor with fixed bank accounts, one account aggregated from another bank,
 * and a session whose profile sets the haveAggregation flag. The session and the user repository
 * are dynamic proxies that throw on any call the test does not expect, so the tests also show
 * which collaborators the interactor touches. Balances, owners, account status, aggregation
 * cleanup and filtering are checked against the amounts in the fixtures.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.account.SyncStatus
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AccountsInteractorTest {

    /**
     * Each list of connection ids passed to removeConnections, in call order.
     */
    private val removed = mutableListOf<List<Int>>()

    /**
     * bankName defaults to AccountOwner.INTERNAL_ID; only the aggregated fixture passes another
     * bank name.
     */
    private fun owner(id: String, bankName: String = AccountOwner.INTERNAL_ID) =
        AccountOwner(id, Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false), bankName = bankName)

    /**
     * Both balance and estimated balance are set to balance, and family codes the account's
     * family; sync status and connection default to no error and 0.
     */
    private fun account(id: String, family: Int, balance: Int, owner: AccountOwner, sync: SyncStatus = SyncStatus.NO_ERROR, connection: Int = 0) =
        RawAccount(
            id = id, typeCode = 1, balance = BigDecimal(balance), futureMovement = BigDecimal.ZERO, valuationDate = null,
            productLabel = "Produit $id", userLabel = null, accountNumber = "N$id", owner = owner,
            indicators = Indicator(false, false, false, true, false, false), family = Family(family, "F$family"),
            isThaler = false, connectionId = connection, services = emptyList(), isBalanceEligible = true,
            isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null,
            syncStatus = sync, estimatedBalance = BigDecimal(balance)
        )

    /**
     * Bank accounts: 1 (family 1, +100) and 2 (family 8, -40) owned by A, and 3 (family 2, +300)
     * owned by B.
     */
    private val internal = listOf(
        account("1", 1, 100, owner("A")),
        account("2", 8, -40, owner("A")),
        account("3", 2, 300, owner("B"))
    )
    /**
     * Aggregated account 9: +50, owner id 12 at another bank, SCA required, connection 7.
     */
    private val aggregated = listOf(account("9", 1, 50, owner("12", "Autre banque"), SyncStatus.SCA_REQUIRED, connection = 7))

    private fun interactor(haveAggregation: Boolean): AccountsInteractor {
        val user = User("id", "name", null, ProfileType.PART, flags = mapOf("haveAggregation" to haveAggregation))
        // Only getProfile answers; any other SessionStore call throws and fails the test.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, method, _ ->
            if (method.name == "getProfile") user else throw UnsupportedOperationException(method.name)
        } as SessionStore
        val bank = object : AccountRepository {
            override val accounts get() = internal
            override fun clear() {}
        }
        val others = object : TermsRepository {
            override val accounts get() = aggregated
            override fun clear() {}
            override fun acceptTerms() {}
        }
        // No UserRepository call is expected: every method throws.
        val users = Proxy.newProxyInstance(UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as UserRepository
        val connections = object : ConnectionIdsRepository {
            override fun removeConnections(connectionIds: List<Int>) { removed += connectionIds }
        }
        return AccountsInteractor(bank, session, others, WeatherComputer(), users, connections)
    }

    @Test
    fun balancesOwnersAndAggregatedAccounts() {
        val accounts = interactor(haveAggregation = true)
        // 450 = 100 + 300 + 50, so with aggregation account 9's 50 is counted.
        assertEquals(BigDecimal(450), accounts.getCreditBalance(AccountCategory.GENERAL, null))
        // Account 2 is the only negative one: -40.
        assertEquals(BigDecimal(-40), accounts.getDebitBalance(AccountCategory.GENERAL, null))
        // The expected 400 = 100 + 300 leaves account 9's 50 out of the by-owner sum.
        assertEquals(BigDecimal(400), accounts.sumCreditBalanceByOwner(AccountCategory.GENERAL, null))
        // Owners A and B, in fixture order; the aggregated owner 12 is not listed.
        assertEquals(listOf("A", "B"), accounts.getOwners(AccountCategory.GENERAL).map { it.id })
        // Asking for B's debit balance throws UnsupportedAccountException; B holds only the +300
        // account.
        assertThrows(UnsupportedAccountException::class.java) {
            accounts.getDebitBalance(AccountCategory.GENERAL, owner("B"))
        }
        // Account 9's SCA_REQUIRED sync status comes back as RENEW_SCA_AUTHENTICATION.
        assertEquals(AccountWarning.RENEW_SCA_AUTHENTICATION, accounts.getAccountStatus("9", AccountCategory.GENERAL))
        // The expected value matches account 9's owner id, 12.
        assertEquals("12", accounts.getAccountNumericId("9"))
        // Cleanup removes connection 7 exactly once, passed as a single list.
        accounts.cleanAggregationCache()
        assertEquals(listOf(listOf(7)), removed)

        accounts.updateFilterWithoutAggregation(false)
        // After the filter call only the three bank accounts are listed, in fixture order; account
        // 9 is absent.
        assertEquals(listOf("1", "2", "3"), accounts.getGeneralAccounts().map { it.accountId })
    }

    @Test
    fun withoutAggregationOnlyTheBankAccounts() {
        val accounts = interactor(haveAggregation = false)
        // Without aggregation the positive accounts across all kinds are 1 and 3; account 9's +50
        // does not appear.
        assertEquals(listOf("1", "3"), accounts.groupAccountsByKind(AccountCategory.ALL, null).values.flatten().filter { it.currentBalance.signum() > 0 }.map { it.accountId })
        // Without aggregation account 9 cannot be found at all.
        assertThrows(NoSuchElementException::class.java) { accounts.getAccountById("9") }
    }
}
