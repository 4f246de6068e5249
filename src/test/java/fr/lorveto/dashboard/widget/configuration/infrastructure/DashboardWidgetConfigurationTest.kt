/*
 * Drives the dashboard widget list and its configuration screen over one shared session and one
 * widget storage, so what one view model saves the next one reads. dashboard() and configuration()
 * each build a fresh view model over that same storage, and the shown() helpers turn their states
 * into plain strings that the tests compare in one assertion. Each test opens the dashboard, then
 * works on the configuration screen, then reopens the dashboard to check that the stored list
 * carries over. The account source holds three joint accounts: two in family 1 and one in family
 * 2.
 */
package fr.lorveto.dashboard.widget.configuration.infrastructure

import com.facebook.crypto.Crypto
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.dashboard.widget.configuration.domain.CommonWidgetInteractor
import fr.lorveto.dashboard.widget.configuration.domain.WidgetConfigurationInteractor
import fr.lorveto.dashboard.widget.domain.BudgetAccountsUseCase
import fr.lorveto.dashboard.widget.infrastructure.DashboardUiState
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidget
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidgetViewModel
import fr.lorveto.dashboard.widget.infrastructure.WidgetListState
import fr.lorveto.dashboard.widget.infrastructure.WidgetMapper
import fr.lorveto.dashboard.widget.repository.DashboardWidgetRepository
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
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
import net.norvemex.mescomptes.newmc.dashboard.DashboardRepositoryModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** Configuring the dashboard's widgets: the first dashboard gets the default widgets, then the user adds, moves and removes widgets. */
@RunWith(RobolectricTestRunner::class)
class DashboardWidgetConfigurationTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The session carries a PART profile. The same instance feeds the flipper, the accounts
     * interactor and both widget repositories.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "Camille Martin", null, ProfileType.PART)
    }
    /**
     * The flag source returns each integer's default and false for every boolean, so no flag is
     * turned on here.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)

    /**
     * Builds a joint account with a fixed balance of ten. Only the id, the family and the owner's
     * first name vary, and the account number ends with the id.
     */
    private fun account(id: String, family: Int, firstName: String) = RawAccount(
        id = id, typeCode = 1, balance = BigDecimal.TEN, futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Produit $id", userLabel = null, accountNumber = "0001234$id", isJointAccount = true,
        owner = AccountOwner(id, Civility.FEMALE, "Mme", firstName, "MARTIN", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(family, "F$family"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null, estimatedBalance = BigDecimal.TEN)

    private val accounts = AccountsInteractor2(object : AccountRepository {
        // Accounts 1111 and 3333 share family 1 and have different owners; 2222 is alone in family
        // 2. The expectations below offer 3333 on the configuration screen, and 2222 appears in
        // none of them.
        override val accounts = listOf(account("1111", 1, "CAMILLE"), account("2222", 2, "CAMILLE"), account("3333", 1, "PAUL"))
        override fun clear() {}
    }, untouched(AccountRepository::class.java), QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)), session)
    private val common = CommonWidgetInteractor(WeatherPrefInteractor(accounts, session, untouched(UserRepository::class.java),
        untouched(UserCredentialsRepository::class.java), untouched(ConfigurationRepository::class.java), untouched(DeviceRepository::class.java),
        untouched(WeatherCache::class.java), untouched(WeatherRepository::class.java), untouched(WeatherRemoteSource::class.java), flipper))
    /**
     * The widget configuration is stored through the module's data source, with an ObjectMapper
     * that has the widget module registered. This single instance is what keeps choices from one
     * view model to the next.
     */
    private val storage = DashboardRepositoryModule().let {
        it.createConfigurationDataSource(app, untouched(Crypto::class.java), it.registerWidgetModule(ObjectMapper()))
    }
    /**
     * Turns stored widgets into display widgets, using the app's resources for texts and the
     * account formatter and accounts interactor for account details.
     */
    private val mapper = WidgetMapper(app.resources, AccountNumberFormatter(app), accounts)

    /**
     * Builds a new dashboard view model and reads its state at once. With Dispatchers.Unconfined
     * its coroutine runs in the caller until it first suspends, so the state is expected to be
     * DashboardSuccessState on return, and the cast throws otherwise.
     */
    private fun dashboard() = (DashboardWidgetViewModel(Dispatchers.Unconfined, mapper,
        BudgetAccountsUseCase(DashboardWidgetRepository(session, storage), common)).state.value as DashboardUiState.DashboardSuccessState)
        .widgetList.map { it.shown() }

    /**
     * Builds a new configuration view model over the same session and storage, so it reads what
     * the dashboard stored.
     */
    private fun configuration() = DashboardWidgetListConfigurationViewModel(Dispatchers.Unconfined,
        WidgetConfigurationInteractor(DashboardWidgetRepository(session, storage), common), mapper)

    /**
     * A budget widget is shown as its name, then "main" or its account id, then the text after the
     * last " de " of its description. The !! makes a budget widget without a description fail the
     * test. Any other widget shows only its name.
     */
    private fun DashboardWidget.shown() = when (this) {
        is DashboardWidget.BudgetAccount -> "$widgetName ${if (isMainAccount) "main" else accountId} of ${widgetDescription!!.substringAfterLast(" de ")}"
        else -> widgetName
    }

    /**
     * Flattens a Success state into the enabled names, the disabled names and the two section
     * flags, in that order, so one assertEquals checks the whole screen.
     */
    private fun DashboardWidgetListConfigurationViewModel.shown() = (state.value as WidgetListState.Success).run {
        listOf(enabledWidgetList.map { it.shown() }, disabledWidgetList.map { it.shown() }, shouldShowEnabledSection, shouldShowDisabledSection)
    }

    @Test
    fun `the first dashboard shows and keeps the default widgets, and the other joint current account is offered`() {
        // The default widgets in display order: the main account's budget first, then two widgets
        // with no account.
        val defaults = listOf("Budget main of Compte Principal", "Cashback", "Empreinte carbone")

        assertEquals(defaults, dashboard())
        // The configuration lists the defaults as enabled and offers only account 3333's budget as
        // disabled. The expected owner name is capitalized, although the account holds the names
        // in upper case.
        assertEquals(listOf(defaults, listOf("Budget 3333 of Paul Martin"), true, true), configuration().shown())
        // Opening the configuration without changing anything leaves the stored defaults as they
        // were.
        assertEquals(defaults, dashboard())
    }

    @Test
    fun `added, moved and removed widgets are kept for the next dashboard`() {
        // Opening the dashboard first stores the defaults that the configuration then edits.
        dashboard()
        val configuration = configuration()
        val offered = (configuration.state.value as WidgetListState.Success).disabledWidgetList.single()
        // Adding appends the offered budget at the end, so the enabled list becomes main,
        // Cashback, Empreinte carbone, 3333, with 3333 at index 3.
        configuration.addWidget(offered)
        // Moving from index 3 to index 0 puts 3333 first: 3333, main, Cashback, Empreinte carbone.
        configuration.changeWidgetOrder(3, 0)
        // The state is read again after the move, so index 2 is now Cashback, which goes back to
        // the disabled list.
        configuration.removeWidget((configuration.state.value as WidgetListState.Success).enabledWidgetList[2])

        val chosen = listOf("Budget 3333 of Paul Martin", "Budget main of Compte Principal", "Empreinte carbone")
        assertEquals(listOf(chosen, listOf("Cashback"), true, true), configuration.shown())
        // A fresh dashboard reads the edited list from storage, in its new order.
        assertEquals(chosen, dashboard())
    }
}
