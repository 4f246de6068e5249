/*
 * Feeds savings lists to the division presenter and records what it sends to a fake screen and a
 * fake actions object. Each overridden method appends one line to `shown`, so every assertion
 * checks the full, ordered sequence of calls. Summaries are flattened to "title | subtitle | sum |
 * size", and bank headers to "header title". Accounts come from one builder that varies only the
 * id, balance, bank name and RIB. JUnit builds a new instance for each test, so `shown` starts
 * empty each time; the fourth test also clears it between two calls.
 */
package net.norvemex.mescomptes.hubsavings.division

import fr.lorveto.android.common.hubsavings.ColorGradientGenerator
import fr.lorveto.android.common.hubsavings.HubSavingsFormatter
import fr.lorveto.android.common.hubsavings.ResourceColorProvider
import fr.lorveto.android.common.hubsavings.SavingHeaderDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.hubsavings.SavingsHubScreen
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor.SavingsWithPerformance
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.account.Service
import fr.lorveto.shared.entity.user.OrderingType
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.accountlist.detail.AccountLabelResolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/** The savings hub's division: each savings account with its share of the total, grouped by bank when asked, and the account chosen. */
@RunWith(RobolectricTestRunner::class)
class HubSavingsDivisionTest {

    /**
     * The presenter, the formatters and the label resolver all read these Robolectric resources,
     * so expected texts come from the same source.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * The presenter gets this same instance, so expected percentages are formatted exactly as the
     * presenter formats them rather than hard-coded.
     */
    private val percent = PercentFormatter()
    /**
     * Shared with the presenter for the same reason: bank header subtotals are compared through
     * `formatCurrency`.
     */
    private val money = CurrencyFormatter()
    /**
     * Ordered log of every recorded call, compared whole, so an extra, missing or reordered call
     * fails the assertion.
     */
    private val shown = mutableListOf<String>()

    /**
     * Methods that are not overridden go to the object from `untouched`, so only the five
     * overrides below add to the log.
     */
    private val screen = object : SavingsHubScreen by untouched(SavingsHubScreen::class.java) {
        // The second argument is recorded as given; the first test expects the product label
        // there.
        override fun showAccountDetails(accountId: String, missingHistoricArguments: String) { shown += "details $accountId $missingHistoricArguments" }
        override fun showError(errorTitle: String) { shown += "error $errorTitle" }
        // Tagged "rib" because the securities test expects the RIB as `title` and the product
        // label as `message`.
        override fun showMessage(title: String, message: String) { shown += "rib $title $message" }
        override fun showSavingsSummary(accounts: List<SavingsDisplayItem>, total: BigDecimal) {
            shown += accounts.map { item ->
                val m = item.savingsDisplayModel
                // A header records only its title; its subtitle, sum and size are not checked. For
                // rows, `size` is the share of the total as a decimal.
                if (item is SavingHeaderDisplayModel) "header ${m.title}" else "${m.title} | ${m.subtitle} | ${m.sum} | ${m.size}"
            } + "total $total"
        }
        // Recorded as "no savings" because the third test expects this call after empty degraded
        // data.
        override fun hideLoading() { shown += "no savings" }
    }

    private val actions = object : SavingsAccountActions by untouched(SavingsAccountActions::class.java) {
        override fun onShowStatement() { shown += "statement" }
    }

    /**
     * The formatters and resources are the same objects the expectations use. The session is a
     * private-customer (PART) one.
     */
    private val presenter = HubSavingsDivisionPresenter(
        resources, screen, actions, percent, money,
        untouched(ErrorProvider::class.java), sessionOf(ProfileType.PART),
        ResourceColorProvider(resources, ColorGradientGenerator()), HubSavingsFormatter(percent, money, resources),
        AccountLabelResolver(resources), untouched(FeatureFlipper::class.java)
    )

    /**
     * `balance` and `estimatedBalance` are parsed from the same string, so its scale carries
     * through: "0.00" keeps two decimals, which the second test relies on. The summary title is
     * `productLabel`, "Livret " followed by the id. `bank` is the owner's bank name, which bank
     * ordering groups by.
     */
    private fun account(id: String, balance: String, bank: String = "internal id", rib: String? = null) = RawAccount(
        id = id, typeCode = 99, balance = BigDecimal(balance), futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Livret $id", userLabel = null, accountNumber = "N$id",
        owner = AccountOwner("O$id", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false), bankName = bank),
        indicators = Indicator(false, false, false, true, false, false), family = Family(2, "Epargne"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = rib,
        estimatedBalance = BigDecimal(balance))

    @Test
    fun `the savings accounts are shown largest first with their share of the total`() {
        // Total 1000. B's share is 750/1000 = 0.750 and A's is 0.250, and B is listed first as the
        // larger balance.
        presenter.showAvailableSavings(SavingsWithPerformance.UnAggregatedSavingsData(listOf(account("A", "250"), account("B", "750"))))
        // Logged as "details B Livret B": the id, then the product label.
        presenter.showAccountDetail(account("B", "750"), SavingsType.AVAILABLE_SAVINGS)

        assertEquals(listOf(
            "Livret B | ${percent.formatRawPercent(BigDecimal("0.750"))} | 750 | 0.750",
            "Livret A | ${percent.formatRawPercent(BigDecimal("0.250"))} | 250 | 0.250",
            "total 1000", "details B Livret B"), shown)
    }

    @Test
    fun `savings with no balance get no share, whatever the scale of their zero`() {
        // Both balances are 0.00, so the total is zero and there is no share to divide out.
        presenter.showAvailableSavings(SavingsWithPerformance.UnAggregatedSavingsData(listOf(account("A", "0.00"), account("B", "0.00"))))

        // `substringAfterLast` keeps the size column of each row. The total line has no " | ", so
        // it comes back whole as "total 0.00", keeping the two-decimal scale of the input, while
        // each share is a bare "0".
        assertEquals(listOf("0", "0", "total 0.00"), shown.map { it.substringAfterLast(" | ") })
    }

    @Test
    fun `bank ordering groups the accounts under each bank, degraded data warns, no savings stops loading`() {
        // Account C sits at a named bank and A at the default bank. With BANK ordering each bank
        // gets a header holding its subtotal.
        presenter.showAvailableSavings(SavingsWithPerformance.AggregatedSavingsData(
            listOf(account("C", "1000", bank = "Zeta"), account("A", "250")), OrderingType.BANK))
        // The expected log puts "statement" and "no savings" after the total of the previous call.
        presenter.showAvailableSavings(SavingsWithPerformance.DegradedSavingsData(emptyList()))

        // Shares are taken within each bank, so a bank's single account holds 1.000. The row title
        // gains that share in parentheses, and its subtitle becomes the bank's name.
        val whole = percent.formatRawPercent(BigDecimal("1.000"))
        assertEquals(listOf(
            "header Ma banque : ${money.formatCurrency(BigDecimal(250))}", "Livret A ($whole) | Ma banque | 250 | 1.000",
            "header Zeta : ${money.formatCurrency(BigDecimal(1000))}", "Livret C ($whole) | Zeta | 1000 | 1.000",
            "total 1250", "statement", "no savings"), shown)
    }

    @Test
    fun `a balance with more than three decimals gets its share, and the bank's own accounts head the other bank's`() {
        // The total is 1.0000, so the shares are 0.8765 and 0.1235 before rounding.
        presenter.showAvailableSavings(SavingsWithPerformance.UnAggregatedSavingsData(listOf(account("A", "0.1235"), account("B", "0.8765"))))
        // These values match half-even rounding to three places: 0.8765 stays 0.876 and 0.1235
        // becomes 0.124. The larger share is listed first.
        assertEquals(listOf("0.876", "0.124", "total 1.0000"), shown.map { it.substringAfterLast(" | ") })

        // Clearing the log makes the next assertion see only the second call.
        shown.clear()
        presenter.showAvailableSavings(SavingsWithPerformance.AggregatedSavingsData(
            listOf(account("A", "250"), account("S", "100", bank = "internal secondary id")), OrderingType.BANK))
        // Only header titles are compared, cut before " :". The default bank's header comes first
        // even though S's bank is a separate group.
        assertEquals(listOf("Ma banque", "Autre banque"), shown.filter { it.startsWith("header ") }.map { it.removePrefix("header ").substringBefore(" :") })
    }

    @Test
    fun `a securities account shows its RIB, or says it is unavailable`() {
        // One account used twice, with its type code and service replaced; the two uses differ
        // only in `anonymousRib`.
        val titles = account("T", "10").copy(typeCode = 181, services = listOf(Service("S004", true)))
        // With a RIB, the screen gets `showMessage`, with the RIB as title and the label as
        // message.
        presenter.showAccountDetail(titles.copy(anonymousRib = "FR76 **** 1234"), SavingsType.TITLES)
        // `copy` leaves `anonymousRib` null here, and the screen gets `showError` with the
        // unavailable-RIB text instead.
        presenter.showAccountDetail(titles, SavingsType.TITLES)

        assertEquals(listOf("rib FR76 **** 1234 Livret T", "error Le RIB de ce compte titres n'est pas disponible."), shown)
    }
}
