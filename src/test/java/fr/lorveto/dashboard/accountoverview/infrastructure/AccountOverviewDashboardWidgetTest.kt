/*
 * Checks the dashboard's account overview widget. AccountsInteractor reads accounts from a
 * repository that calls the given lambda, AccountOverviewInteractor groups balances by family into
 * assets and credits, and AccountOverviewMapper gives each family its summed amount, colour and
 * share of its section. Because the lambda runs at each read, a lambda that throws simulates a
 * failed fetch, which shows the Empty state. The state is read at once, since the view model works
 * on the unconfined dispatcher.
 */
package fr.lorveto.dashboard.accountoverview.infrastructure

import androidx.compose.ui.graphics.Color
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.dashboard.accountoverview.domain.AccountOverviewInteractor
import fr.lorveto.dashboard.dataViz1
import fr.lorveto.dashboard.dataViz3
import fr.lorveto.dashboard.dataViz5
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dashboard's account overview widget: the client's assets and credits, summed per account family. */
@RunWith(RobolectricTestRunner::class)
class AccountOverviewDashboardWidgetTest {

    private val colors = DefaultTokenProvider().tokenResources.colors
    private val owner = AccountOwner("A", Civility.FEMALE, "Mme", "Camille", "Martin", OwnerIndicator(false, false))
    /**
     * Family codes with their labels. account() uses `!!` on this map, so only these codes can be
     * used.
     */
    private val families = mapOf(1 to "Comptes de dépôt", 2 to "Épargne", 4 to "Titres", 8 to "Crédit conso", 9 to "Crédit immobilier")

    /**
     * Builds an account with no valuation date and no coming amount; `priority` sets the
     * indicator's isPriority.
     */
    private fun account(id: String, family: Int, balance: String, priority: Boolean = false) = RawAccount(
        id = id, typeCode = 1, balance = BigDecimal(balance), futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Produit $id", userLabel = null, accountNumber = "N$id", owner = owner,
        indicators = Indicator(false, false, false, true, false, false, isPriority = priority), family = Family(family, families[family]!!),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null,
        estimatedBalance = BigDecimal(balance))

    /**
     * The accounts are a lambda so that a test can throw from it.
     */
    private fun widget(bank: () -> List<RawAccount>): AccountOverviewUiState {
        val user = User("0123456789", "Camille Martin", null, ProfileType.PART, flags = mapOf("haveAggregation" to false))
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "getProfile") user else throw UnsupportedOperationException(m.name)
        } as SessionStore
        val accounts = AccountsInteractor(object : AccountRepository {
            override val accounts get() = bank()
            override fun clear() {}
        }, session, untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
            untouched(ConnectionIdsRepository::class.java))
        val viewModel = AccountOverviewViewModel(Dispatchers.Unconfined, AccountOverviewInteractor(accounts),
            AccountOverviewMapper(DefaultTokenProvider(), ResourceStringProvider(RuntimeEnvironment.getApplication().resources)))
        return viewModel.state.value
    }

    /**
     * Flattens each section into its title, total and per-family label, amount, colour and ratio.
     * The cast fails on any state other than success.
     */
    private fun AccountOverviewUiState.shown() = (this as AccountOverviewUiState.AccountOverviewSuccessUiState).list
        .map { section -> listOf(section.title, section.value) + section.detailList.map { listOf(it.label, it.amount, it.color, it.ratio) } }

    @Test
    fun `assets and credits are summed per family, in the families' order, each with its share and colour`() {
        // Deposits 1250.50 − 250.50 = 1000.00 and savings 3000.00 make assets of 4000.00, so the
        // ratios are 0.25 and 0.75; deposits come first even though savings were listed first.
        // Credits −5000 − 15000 = −20000 also split 0.25/0.75.
        val shown = widget { listOf(account("S1", 2, "3000.00"), account("C1", 1, "1250.50"), account("C2", 1, "-250.50"),
            account("H1", 9, "-15000.00"), account("P1", 8, "-5000.00")) }.shown()

        // Asset colours come from tokens and credit colours are fixed values. Savings take
        // dataViz5 here but dataViz1 in the next test, so a colour depends on which families are
        // shown.
        assertEquals(listOf(
            listOf("Avoirs", "4000.00",
                listOf("Comptes de dépôt", "1000.00", colors.dataViz1, 0.25f), listOf("Épargne", "3000.00", colors.dataViz5, 0.75f)),
            listOf("Crédits", "-20000.00",
                listOf("Crédit conso", "-5000.00", Color(255, 228, 209), 0.25f), listOf("Crédit immobilier", "-15000.00", Color(255, 190, 142), 0.75f))),
            shown)
    }

    @Test
    fun `priority accounts alone make the overview, an empty family is left out, and a failed fetch shows the empty widget`() {
        // With priority accounts present, the non-priority 99999.00 savings account is ignored.
        // The priority deposits at 0.00 leave their family out.
        val shown = widget { listOf(account("C1", 1, "0.00", priority = true), account("S1", 2, "600.00", priority = true),
            account("T1", 4, "300.00", priority = true), account("X1", 2, "99999.00")) }.shown()

        // 600/900 and 300/900 appear as 0.667 and 0.333. No credit section appears when there are
        // no credits.
        assertEquals(listOf(listOf("Avoirs", "900.00",
            listOf("Épargne", "600.00", colors.dataViz1, 0.667f), listOf("Titres", "300.00", colors.dataViz3, 0.333f))), shown)
        // The thrown exception comes out of the fetch as the Empty state, not as an error.
        assertEquals(AccountOverviewUiState.Empty, widget { throw SimpleNetworkException("timeout") })
    }

    @Test
    fun `assets that sum to zero are shown with no share`() {
        // −300 + 300 = 0. The ratios are 0 rather than a division by zero, and a negative deposit
        // balance stays under assets.
        val shown = widget { listOf(account("C1", 1, "-300.00"), account("S1", 2, "300.00")) }.shown()

        assertEquals(listOf(listOf("Avoirs", "0.00",
            listOf("Comptes de dépôt", "-300.00", colors.dataViz1, 0f), listOf("Épargne", "300.00", colors.dataViz5, 0f))), shown)
    }
}
