/*
 * Checks the main account selector and the budget widget's main account against a bank preference
 * held in memory. The weather cache reads the preference variable on every access, and the remote
 * source records each request and then rewrites the preference. A choice made through one selector
 * is therefore what the next selector and the widget data see. The selector lists the family-1
 * accounts and marks the one whose agreement id matches the preference's COMPTE attribute. On a
 * change, it sends the whole attribute list with COMPTE replaced. The second test clears the
 * preference to check what happens when there is none.
 */
package fr.lorveto.dashboard.widget.configuration.mainaccount.selector.infrastructure

import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.dashboard.widget.configuration.domain.CommonWidgetInteractor
import fr.lorveto.dashboard.widget.domain.BudgetAccountState
import fr.lorveto.dashboard.widget.repository.DashboardWidget
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.weather.WeatherAccount
import fr.lorveto.shared.entity.weather.WeatherAttribute
import fr.lorveto.shared.entity.weather.WeatherRequest
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.ConfigurationRepository
import fr.lorveto.shared.repository.DeviceRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.weather.WeatherCache
import fr.lorveto.shared.repository.weather.WeatherRemoteSource
import fr.lorveto.shared.repository.weather.WeatherRepository
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.formatter.AccountNumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** Choosing the dashboard's main account among the joint current accounts: the bank's preference names it, the choice rewrites it. */
@RunWith(RobolectricTestRunner::class)
class DashboardMainAccountChoiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "Camille Martin", null, ProfileType.PART)
    }
    /**
     * Every boolean reads false from the source, and WEATHER_PREF_V2 is then set to 1 on the
     * flipper itself.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.WEATHER_PREF_V2, 1) }
    /**
     * Each request sent to the bank, recorded as its preference id followed by name=value pairs in
     * the order they were sent.
     */
    private val sent = mutableListOf<List<String>>()

    /** The bank's stored preference, rewritten by each update it receives. */
    private var preference: WeatherAccount? = WeatherAccount(7, 70, "METEO",
        listOf(WeatherAttribute("ACTIVATION", "false"), WeatherAttribute("COMPTE", "AC-1111")))

    /**
     * Besides the fields of a plain account, sets a user label, which the selector shows as the
     * account's name, and an agreement id made of "AC-" plus the account id, which the
     * preference's COMPTE attribute refers to.
     */
    private fun account(id: String, family: Int, firstName: String, label: String) = RawAccount(
        id = id, typeCode = 1, balance = BigDecimal.TEN, futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Produit $id", userLabel = label, accountNumber = "0001234$id", isJointAccount = true,
        identifiantAccordFormatInterne = "AC-$id",
        owner = AccountOwner(id, Civility.FEMALE, "Mme", firstName, "Martin", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(family, "F$family"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null, estimatedBalance = BigDecimal.TEN)

    private val accounts = AccountsInteractor2(object : AccountRepository {
        // 1111 and 3333 are in family 1 and are the two offered. 3333 has a blank first name, so
        // its expected description ends with the last name alone. 2222, in family 2, is not
        // offered.
        override val accounts = listOf(account("1111", 1, "Camille", "Compte courant"), account("2222", 2, "Camille", "Livret A"),
            account("3333", 1, "", "Compte joint"))
        override fun clear() {}
    }, untouched(AccountRepository::class.java), QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)), session)
    private val common = CommonWidgetInteractor(WeatherPrefInteractor(accounts, session, untouched(UserRepository::class.java),
        untouched(UserCredentialsRepository::class.java), untouched(ConfigurationRepository::class.java), untouched(DeviceRepository::class.java),
        object : WeatherCache {
            override fun clear() = Unit
            // Read on each access, so a rewrite by fetchRemote is seen by the next reader.
            override val cachedForecast get() = preference
        }, untouched(WeatherRepository::class.java),
        object : WeatherRemoteSource {
            // Records the request, then replaces the stored preference with the request's id and
            // attributes. The other two fields keep the starting preference's values.
            override fun fetchRemote(request: WeatherRequest) {
                sent += listOf("${request.preferenceId}") + request.attributes.map { "${it.name}=${it.value}" }
                preference = WeatherAccount(request.preferenceId, 70, "METEO", request.attributes.map { WeatherAttribute(it.name, it.value) })
            }
        }, flipper))

    /**
     * A new selector each time, so its state is loaded from the current preference.
     */
    private fun selector() = DashboardConfigurationMainAccountSelectorViewModel(Dispatchers.Unconfined, app.resources, AccountNumberFormatter(app), common)

    /**
     * Marks the main account with "* " and prints name and description, one line per offered
     * account. The cast requires a Success state.
     */
    private fun DashboardConfigurationMainAccountSelectorViewModel.shown() = (state.value as MainAccountSelectorState.Success).accountList
        .map { "${if (it.isMainAccount) "* " else ""}${it.name}: ${it.description}" }

    @Test
    fun `the joint current accounts are offered with the bank's main one marked, and choosing another makes it the dashboard's main account`() {
        val selector = selector()
        // 1111 is marked because the preference's COMPTE attribute is AC-1111.
        assertEquals(listOf("* Compte courant: Compte n°****1111 - Camille Martin", "Compte joint: Compte n°****3333 - Martin"), selector.shown())

        selector.changeMainAccount("3333")
        // Choosing 3333 sends one request with preference id 7, ACTIVATION kept at false, and
        // COMPTE changed to AC-3333.
        assertEquals(listOf(listOf("7", "ACTIVATION=false", "COMPTE=AC-3333")), sent)
        // A fresh selector reads the rewritten preference and moves the mark to 3333.
        assertEquals(listOf("Compte courant: Compte n°****1111 - Camille Martin", "* Compte joint: Compte n°****3333 - Martin"), selector().shown())
        // The main-account budget widget now resolves to account 3333, flagged as the main
        // account.
        assertEquals(listOf(BudgetAccountState.AccountWidgetData("3333", true)), common.toWidgetDataList(listOf(DashboardWidget.BudgetMainAccount)))
    }

    @Test
    fun `without a stored preference the selector stays empty and the main account budget widget is left out`() {
        preference = null

        // With nothing stored, the selector reports Empty instead of Success.
        assertEquals(MainAccountSelectorState.Empty, selector().state.value)
        // The main-account widget is dropped from the data list, while Cashback is kept.
        assertEquals(listOf(BudgetAccountState.CashbackWidgetData),
            common.toWidgetDataList(listOf(DashboardWidget.BudgetMainAccount, DashboardWidget.Cashback)))
    }
}
