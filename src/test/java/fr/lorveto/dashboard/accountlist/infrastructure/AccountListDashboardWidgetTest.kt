/*
 * Checks what the dashboard's account list widget shows. AccountListViewModel, run on the
 * unconfined dispatcher, reads accounts through an AccountsInteractor whose repository returns the
 * given RawAccounts, with a session proxy answering only getProfile. The ui state is read right
 * after construction and must already be the data state, so loading happens during construction.
 * Each entry's balance, coming amount, date, colour and market flag come from the formatters and
 * design tokens given to the view model.
 */
package fr.lorveto.dashboard.accountlist.infrastructure

import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The dashboard's account list widget: every account with its balance, what is coming, and its date. */
@RunWith(RobolectricTestRunner::class)
class AccountListDashboardWidgetTest {

    /**
     * The Robolectric application, needed for resources and AccountNumberFormatter.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Colour tokens used as the expected balance colours.
     */
    private val colors = DefaultTokenProvider().tokenResources.colors
    private val owner = AccountOwner("A", Civility.FEMALE, "Mme", "Camille", "Martin", OwnerIndicator(false, false))

    /**
     * Builds an account with a fixed valuation date and an estimated balance equal to its balance.
     * `other` sets both the third indicator flag and isOtherAccount, and the family label is "F"
     * plus the code.
     */
    private fun account(id: String, family: Int, label: String, balance: String, coming: String = "0", other: Boolean = false) = RawAccount(
        id = id, typeCode = 1, balance = BigDecimal(balance), futureMovement = BigDecimal(coming), valuationDate = LocalDate.of(2026, 12, 14),
        productLabel = label, userLabel = null, accountNumber = "0001234$id", owner = owner,
        indicators = Indicator(false, false, other, true, false, false), family = Family(family, "F$family"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true, isOtherAccount = other,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null, estimatedBalance = BigDecimal(balance))

    private fun widget(vararg bank: RawAccount): List<AccountDisplayModel> {
        val user = User("0123456789", "Camille Martin", null, ProfileType.PART, flags = mapOf("haveAggregation" to false))
        // Only getProfile is answered. Any other session call throws, so the widget may read
        // nothing else from the session.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "getProfile") user else throw UnsupportedOperationException(m.name)
        } as SessionStore
        // The repository returns the given accounts in order. The collaborators passed through
        // untouched() are expected to stay unused on this path.
        val accounts = AccountsInteractor(object : AccountRepository {
            override val accounts get() = bank.toList()
            override fun clear() {}
        }, session, untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
            untouched(ConnectionIdsRepository::class.java))
        // Dispatchers.Unconfined runs the load on the calling thread, so the cast below succeeds
        // only if the data state is already set.
        val viewModel = AccountListViewModel(Dispatchers.Unconfined, accounts, CurrencyFormatter(), DateFormatter(),
            AccountNumberFormatter(app), app.resources, DefaultTokenProvider())
        return (viewModel.uiState.value as AccountListUiState.AccountListDataUiState).entries
    }

    @Test
    fun `each account shows its balance and coming amount, overdrawn current accounts in the negative colour`() {
        // An overdrawn family-1 account with a negative coming amount, a family-8 loan, and an
        // account marked as other.
        val shown = widget(account("1111", 1, "Compte de chèques", "-50.00", "-42.30"), account("8888", 8, "Prêt personnel", "-5000.00"),
            account("4444", 4, "PEA Titres", "1200.00", other = true))

        // Only the overdrawn family-1 account takes the negative colour; the negative loan keeps
        // the default colour. A zero coming amount still shows "À venir : 0,00 €", and isMarket is
        // true only for the account built with other = true. Order follows the input.
        assertEquals(listOf(
            listOf("1111", "Compte de chèques", "14/12/2026", "-50,00 €", colors.amountNegative, "À venir : -42,30 €", false),
            listOf("8888", "Prêt personnel", "14/12/2026", "-5 000,00 €", colors.amountDefault, "À venir : 0,00 €", false),
            listOf("4444", "PEA Titres", "14/12/2026", "1 200,00 €", colors.amountDefault, "À venir : 0,00 €", true)),
            shown.map { listOf(it.accountId, it.accountName, it.date, it.balance, it.balanceColor, it.coming, it.isMarket) })
    }
}
