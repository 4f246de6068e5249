/*
 * Tests the securities account detail by running the real actions, interactor and presenter
 * against a fake view, a one-account list and a swappable positions source. submitRib finds the
 * account by its RIB, loads its positions, and the presenter shows the header, the ranked
 * positions and the donut, or an error. Each view call is appended as a string in order, and the
 * donut values are kept apart. Shares in the list are checked against the account balance, while
 * donut slices are fractions of the positions' total.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.accountlist.OwnerNameFormatter
import fr.lorveto.android.common.bourse.TradingAppInstalledChecker
import fr.lorveto.android.common.hubsavings.ColorGradientGenerator
import fr.lorveto.android.common.hubsavings.ResourceColorProvider
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.hubsavings.SecurityAccountInstrument
import fr.lorveto.core.interactors.hubsavings.securityaccount.SecurityAccountInteractor
import fr.lorveto.core.repository.hubsavings.HubSavingsRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import fr.lorveto.comptes.repository.AccountRepository as PerformanceRepository

/** A securities account of the savings hub: its value and owner, its positions by weight (the smallest merged), or the error. */
@RunWith(RobolectricTestRunner::class)
class HubSavingsSecurityAccountTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val money = CurrencyFormatter()
    private val percent = PercentFormatter()
    private val shown = mutableListOf<String>()
    /**
     * Called on each getSavings, so a test can replace it with a lambda that throws to simulate a
     * failed load.
     */
    private var positions: () -> List<SecurityAccountInstrument> = { emptyList() }
    private var slices = emptyList<Float>()

    /**
     * The only account the accounts interactor can return; submitRib matches it through
     * anonymousRib "RIB1", and its balance of 1000 is the base of each listed share.
     */
    private val account = RawAccount(
        id = "T1", typeCode = 181, balance = BigDecimal("1000"), futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Compte titres", userLabel = null, accountNumber = "N1",
        owner = AccountOwner("O1", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(4, "Titres"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = "RIB1",
        estimatedBalance = BigDecimal("1000"))

    /**
     * Methods not overridden are delegated to untouched(...); the four overrides record what the
     * presenter displays.
     */
    private val view = object : SecurityAccountDetailView by untouched(SecurityAccountDetailView::class.java) {
        override fun showAccount(account: SecurityAccountDetailHeaderViewModel) { shown += "account ${account.valorisationValue} ${account.ownerName}" }
        override fun showInstruments(instruments: List<HubSavingsSecurityAccountDetailInstrumentViewModel>) {
            shown += instruments.map { "${it.instrumentLabel} ${it.valorization} ${it.distributionLabel}" }
        }
        override fun showDistribution(distributionLabel: String, distribution: List<CategoryDonut.Slice>) {
            shown += "total $distributionLabel"
            slices = distribution.map { it.value }
        }
        override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
    }

    /**
     * submitRib on these actions goes through the interactor, which reads the account list and
     * then the positions before calling the presenter.
     */
    private val actions = DefaultSecurityAccountActions(
        SecurityAccountInteractor(
            SecurityAccountDetailPresenter(view, money, OwnerNameFormatter(resources), percent, resources,
                object : ErrorProvider by untouched(ErrorProvider::class.java) {
                    // The view sees only the simple class name of the failure, e.g.
                    // NoSuchElementException for an unknown RIB.
                    override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName)
                },
                ResourceColorProvider(resources, ColorGradientGenerator()), sessionOf(ProfileType.PART)),
            object : HubSavingsRepository { override fun getSavings(accountId: String) = positions() },
            object : PerformanceRepository by untouched(PerformanceRepository::class.java) { override fun getAccounts() = emptyList<Nothing>() },
            AccountsInteractor2(object : AccountRepository by untouched(AccountRepository::class.java) {
                override val accounts = listOf(account)
            }, untouched(AccountRepository::class.java), untouched(fr.lorveto.comptes.interactors.QuickActionsConfig::class.java), sessionOf(ProfileType.PART)),
            untouched(FeatureFlipper::class.java)
        ),
        untouched(TradingAppInstalledChecker::class.java)
    )

    /**
     * Quantity one with a quote equal to the value, so valuation, quote and value are all the
     * given euro amount.
     */
    private fun position(name: String, value: Int) = SecurityAccountInstrument(securityName = name, categoryLabel = "Actions",
        valorizationValuation = BigDecimal(value), quantityOwned = BigDecimal.ONE, currentQuote = BigDecimal(value))

    private fun euros(value: Int) = money.formatCurrency(BigDecimal(value))
    /**
     * Expected share label: the scaled percent, e.g. "75.0", inserted into the
     * distributionPercentage string resource.
     */
    private fun share(value: String) = resources.getString(StringResources.distributionPercentage, percent.formatScaledPercent(BigDecimal(value)))

    /**
     * Beta 250 and Alpha 750 are listed Alpha first; over the 1000 balance they take 75.0 and
     * 25.0, and the total line is formatted from 1000.0.
     */
    @Test
    fun `the account shows its value, its owner and its positions largest first with their share of the balance`() {
        positions = { listOf(position("Beta", 250), position("Alpha", 750)) }
        actions.submitRib("RIB1")

        assertEquals(listOf(
            "account ${euros(1000)} ${OwnerNameFormatter(resources).formatFullName(account.owner)}",
            "Alpha ${euros(750)} ${share("75.0")}", "Beta ${euros(250)} ${share("25.0")}",
            "total ${money.formatCurrency(BigDecimal.valueOf(1000.0))}"), shown)
    }

    @Test
    fun `whole-euro positions share the donut and the balance by their amounts`() {
        positions = { listOf(position("Beta", 255), position("Alpha", 745)) }
        actions.submitRib("RIB1")

        // Amounts 745 and 255 over their 1000 total give exactly 0.745 and 0.255, largest first.
        assertEquals(listOf(0.745f, 0.255f), slices)
        // Index 0 is the header and 1 is Alpha, so index 2 is Beta with 255 / 1000 = 25.5.
        assertEquals("Beta ${euros(255)} ${share("25.5")}", shown[2])
    }

    @Test
    fun `beyond five positions the smallest are merged, and an unknown account or a failed load is an error`() {
        // Six positions worth 100 to 600, summing to 2100, are loaded; a second submit uses a RIB
        // that matches no account.
        positions = { (1..6).map { position("P$it", 100 * it) } }
        actions.submitRib("RIB1")
        actions.submitRib("RIB9")
        // Makes the next load fail inside the positions repository.
        positions = { throw SimpleNetworkException("offline") }
        actions.submitRib("RIB1")

        // The four largest (600, 500, 400, 300) follow the header row, largest first.
        assertEquals(listOf("P6", "P5", "P4", "P3"), shown.subList(1, 5).map { it.substringBefore(" ") })
        // P1 and P2 merge into 300; the share is 300 / 1000 = 30.0 of the balance, not of the 2100
        // total.
        assertEquals("${resources.getString(StringResources.otherInstruments)} ${euros(300)} ${share("30.0")}", shown[5])
        // The unknown RIB surfaces as NoSuchElementException and the failed load passes through as
        // SimpleNetworkException.
        assertEquals(listOf("error NoSuchElementException", "error SimpleNetworkException"), shown.filter { it.startsWith("error") })
    }
}
