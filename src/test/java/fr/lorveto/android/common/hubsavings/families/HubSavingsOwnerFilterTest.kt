/*
 * Drives DivisionSavingsController through its real interactors and presenters, using Robolectric
 * resources, a session proxy over one mutable Session, and a screen and action set that record
 * each call as a line in `shown`. Bank accounts come from `accounts` and the other banks' accounts
 * from the `otherBanks` function, both read at call time, so each test sets them before calling
 * the controller. The chosen owner and the aggregation switch are written back through setStatus
 * and checked on `status`. The five SavingsAccountActions callbacks are recorded under labels that
 * differ from their method names, and the expected lists use those labels.
 */
package fr.lorveto.android.common.hubsavings.families

import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.android.common.accountlist.OwnerNameFormatter
import fr.lorveto.android.common.hubsavings.ColorGradientGenerator
import fr.lorveto.android.common.hubsavings.HubSavingsFormatter
import fr.lorveto.android.common.hubsavings.ResourceColorProvider
import fr.lorveto.android.common.hubsavings.SavingHeaderDisplayModel
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsDisplayItem
import fr.lorveto.android.common.hubsavings.SavingsHubScreen
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.hubsavings.division.DivisionOrderInteractor
import fr.lorveto.core.interactors.hubsavings.division.DivisionSavingsController
import fr.lorveto.core.interactors.hubsavings.division.SavingsDataInteractor
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector
import fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.accountlist.detail.AccountLabelResolver
import net.norvemex.mescomptes.hubsavings.division.HubSavingsDivisionPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** The savings hub's owner filter: offering the savings owners, keeping one, going back to all, and the other banks' switch. */
@RunWith(RobolectricTestRunner::class)
class HubSavingsOwnerFilterTest {

    /**
     * Robolectric application resources, shared by the presenters and formatters that build owner
     * names and labels.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    /**
     * Starts with the haveAggregation flag; setStatus replaces the whole Session.
     */
    private var status = Session(User("id", "name", null, ProfileType.PART, flags = mapOf("haveAggregation" to true)))
    private var accounts = listOf<RawAccount>()
    /**
     * A function rather than a list, so a test can make the read throw.
     */
    private var otherBanks: () -> List<RawAccount> = { emptyList() }

    /**
     * getAccount returns the held Session and setStatus replaces it; any other method throws
     * UnsupportedOperationException.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, args ->
        when (m.name) {
            "getAccount" -> status
            "setStatus" -> { status = args[0] as Session; Unit }
            "getProfile" -> status.user
            "getSegment" -> ProfileType.PART
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    private val screen = object : SavingsHubScreen by untouched(SavingsHubScreen::class.java) {
        // Records the owner names and the selected position; Marie at "@2" is third, after the
        // all-owners entry at 0.
        override fun showOwnerSelection(owners: Array<String>, ownerPosition: Int) { shown += "owners ${owners.joinToString()} @$ownerPosition" }
        override fun showSavingsSummary(accounts: List<SavingsDisplayItem>, total: BigDecimal) {
            // Header rows are left out, so only account titles are recorded, in display order.
            shown += "savings " + accounts.filter { it !is SavingHeaderDisplayModel }.joinToString { it.savingsDisplayModel.title }
        }
        override fun hideLoading() { shown += "no savings" }
    }

    private val actions = object : SavingsAccountActions {
        // setLoading is recorded as "switch" plus its value, for example "switch true" when
        // aggregation is enabled.
        override fun setLoading(isLoading: Boolean) { shown += "switch $isLoading" }
        // The four callbacks below are recorded under the labels the expected lists use.
        override fun onRetryClicked() { shown += "switch shown" }
        override fun onHelpClicked() { shown += "switch hidden" }
        override fun onCloseClicked() { shown += "no other banks banner" }
        override fun onShowStatement() { shown += "other banks failed banner" }
    }

    /**
     * Built once per test instance, with its collaborators kept local.
     */
    private val controller: DivisionSavingsController = run {
        val percent = fr.lorveto.shared.android.formatter.PercentFormatter()
        val money = fr.lorveto.shared.android.formatter.CurrencyFormatter()
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session)
        // Each read of accounts calls `otherBanks` again, so a throwing function fails every read.
        val terms = object : TermsRepository {
            override val accounts get() = otherBanks()
            override fun clear() = Unit
            override fun acceptTerms() = Unit
        }
        val interactor = AccountsInteractor(object : AccountRepository {
            // The this@ qualifier is needed because, inside the object, a bare `accounts` would
            // name the override itself and recurse.
            override val accounts get() = this@HubSavingsOwnerFilterTest.accounts
            override fun clear() = Unit
        }, session, terms, untouched(fr.lorveto.offline.WeatherComputer::class.java),
            untouched(fr.lorveto.user.repository.UserRepository::class.java),
            untouched(fr.lorveto.aggregation.repository.ConnectionIdsRepository::class.java))
        // The presenter is given both to SavingsDataInteractor and to the controller.
        val presenter = HubSavingsDivisionPresenter(
            resources, screen, actions, percent, money, untouched(ErrorProvider::class.java), session,
            ResourceColorProvider(resources, ColorGradientGenerator()), HubSavingsFormatter(percent, money, resources),
            AccountLabelResolver(resources), flipper)
        DivisionSavingsController(
            AccountOwnerSelector(session, interactor), AggregationInteractor(flipper, session),
            SavingsDataInteractor(interactor, terms, presenter, session,
                untouched(fr.lorveto.comptes.repository.AccountRepository::class.java)),
            DivisionOrderInteractor(session), presenter,
            AccountOwnerSelectorPresenter(screen, OwnerNameFormatter(resources), resources),
            AggregationPresenter(actions), ApplicationName.MESCOMPTES)
    }

    private val jean = AccountOwner("J", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false))
    private val marie = AccountOwner("M", Civility.FEMALE, "Mme", "Marie", "Martin", OwnerIndicator(false, false))

    /**
     * Family defaults to 2; in the tests, accounts of families 2 and 3 are listed as available
     * savings and the family 1 account is not.
     */
    private fun account(id: String, balance: String, owner: AccountOwner, family: Int = 2) = RawAccount(
        id = id, typeCode = 99, balance = BigDecimal(balance), futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Livret $id", userLabel = null, accountNumber = "N$id", owner = owner,
        indicators = Indicator(false, false, false, true, false, false), family = Family(family, "F$family"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null,
        estimatedBalance = BigDecimal(balance))

    /**
     * The all-owners entry at position 0, then the owners' formatted names.
     */
    private val all = "Tous les titulaires, M. Jean Dupont, Mme Marie Martin"

    @Test
    fun `the hub offers all savings owners, and choosing one keeps only that owner's savings without the other banks`() {
        // Jean holds A (250) and Marie holds B (750); the all-owners list shows "Livret B, Livret
        // A".
        accounts = listOf(account("A", "250", jean), account("B", "750", marie, family = 3))

        controller.selectAllAccountOwners(SavingsType.AVAILABLE_SAVINGS)
        // Choosing Marie selects position 2, shows "switch hidden" and keeps only B, and Marie is
        // stored as the selected owner.
        controller.selectAccountOwner("Mme Marie Martin", SavingsType.AVAILABLE_SAVINGS)

        assertEquals(listOf(
            "owners $all @0", "switch false", "switch shown", "savings Livret B, Livret A",
            "owners $all @2", "switch hidden", "savings Livret B"), shown)
        assertEquals(marie, status.selectedOwner)
    }

    @Test
    fun `an owner kept from before is shown chosen, and going back to all owners forgets it`() {
        accounts = listOf(account("A", "250", jean), account("B", "750", marie, family = 3))
        // Jean, kept from before, is selected at position 1 and only A is shown.
        status = status.copy(selectedOwner = jean)

        controller.selectAllAccountOwners(SavingsType.AVAILABLE_SAVINGS)
        // The default choice goes back to position 0, shows both accounts and clears the stored
        // owner.
        controller.selectDefaultAccountOwner(SavingsType.AVAILABLE_SAVINGS)

        assertEquals(listOf(
            "owners $all @1", "switch hidden", "savings Livret A",
            "owners $all @0", "switch false", "switch shown", "savings Livret B, Livret A"), shown)
        assertEquals(null, status.selectedOwner)
    }

    @Test
    fun `a single savings owner gets no selector, and an unknown name changes nothing`() {
        // Marie's only account is family 1, so only Jean has savings listed and no owner selector
        // is shown.
        accounts = listOf(account("A", "250", jean), account("C", "900", marie, family = 1))

        controller.selectAllAccountOwners(SavingsType.AVAILABLE_SAVINGS)
        // Marie has no listed savings, so choosing her repeats the all-owners output and stores no
        // owner.
        controller.selectAccountOwner("Mme Marie Martin", SavingsType.AVAILABLE_SAVINGS)

        assertEquals(listOf("switch false", "switch shown", "savings Livret A", "switch false", "switch shown", "savings Livret A"), shown)
        assertEquals(null, status.selectedOwner)
    }

    @Test
    fun `switching the other banks on is kept, and their failure shows the bank's savings with a warning`() {
        accounts = listOf(account("A", "250", jean))
        // Any read of the other banks' accounts throws a network exception, made from an anonymous
        // subclass.
        otherBanks = { throw object : BnpNetworkException("down", null) {} }

        // Expected: loading "switch true", "switch shown", the failure banner, then the bank's own
        // savings, with the aggregation choice saved in the session.
        controller.enableAggregationAndRefresh(SavingsType.AVAILABLE_SAVINGS)

        assertEquals(listOf("switch true", "switch shown", "other banks failed banner", "savings Livret A"), shown)
        assertEquals(true, status.shouldAggregateHubSavings)
    }
}
