/*
 * Runs DashboardPresenter under Robolectric with real interactors over hand-made data: an account
 * list parsed from a JSON resource, a single card, and widget configurations kept in an in-memory
 * map keyed by user identifier. Every view callback appends a short label to shown, so each test
 * asserts the exact sequence of what the presenter displayed. The session profile must be set
 * before refresh, and the states set in the shared FeatureFlipper decide which widget types come
 * out. Saved ACCOUNT and CARD widgets are kept or dropped against the account and card lists, and
 * the map shows what the presenter saved back.
 */
package net.norvemex.mescomptes.dashboard

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardRefreshDelegate
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.StatisticsDisplayModelTransformer
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.WeakDashboardView
import fr.lorveto.cashback.enlisted.dashboard.interactor.DashboardInteractor
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository
import fr.lorveto.celebrus.slideshow.infrastructure.BannerPresenter
import fr.lorveto.celebrus.slideshow.infrastructure.WeakBannerView
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.core.entity.dashboard.WidgetConfiguration
import fr.lorveto.core.entity.dashboard.WidgetType
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor
import fr.lorveto.core.interactors.dashboard.RecommendationsDashboardInteractor
import fr.lorveto.core.repository.dashboard.DashboardLoadException
import fr.lorveto.core.repository.dashboard.DashboardRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardPageDisplayModel
import net.norvemex.mescomptes.celebrus.slideshow.SlideshowCallbacks
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.CashbackWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.CelebrusDashboardSlideshowDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.LastLoginDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import fr.lorveto.cashback.enlisted.dashboard.infrastructure.DashboardPresenter as CashbackPresenter
import fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor as BpfRecommendationsInteractor

/** The home dashboard on a phone: the customer's widgets, kept to what the bank's accounts and cards still offer, under the last login. */
@RunWith(RobolectricTestRunner::class)
class DashboardWidgetsTest {

    /**
     * Robolectric's application, giving the presenter its resources and the DeviceInfoManager its
     * context.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Labels in call order, one per view callback, except showWidgets, which adds two; the tests
     * compare the whole list, so any extra or reordered call fails them.
     */
    private val shown = mutableListOf<String>()
    /**
     * Backing store of the dashboard repository below, per user identifier; a user with no entry
     * makes load throw DashboardLoadException, and after the first test's refresh it holds the
     * default widgets that were saved.
     */
    private val stored = mutableMapOf<String, List<WidgetConfiguration>>()
    /**
     * One session shared by the flipper, the account and card interactors, the widget interactor
     * and the presenter; each test sets its profile before the refresh that should show anything.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    /**
     * Discards every report, so failures logged by the account list repository produce no output.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        // Every boolean flag read from the source is false whatever default the caller passes, so
        // only the states set through setFeatureState are on.
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply {
        // JUnit builds a fresh test instance for each test method, so the second test's flag
        // changes never reach the first.
        listOf(FeatureFlag.CARDS, FeatureFlag.ACCOUNT_SPECIFICATION, FeatureFlag.MARKET_DATA).forEach { setFeatureState(it, 1) }
    }

    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            // Parses the account list resource on each execute; in the second test its content is
            // what keeps ACCOUNT E-0002 and drops X-0009.
            override fun execute(param: Unit): ListComptesResponse =
                NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        object : AccountRepository by untouched(AccountRepository::class.java) {
            // Only accounts is overridden here, as an empty list.
            override val accounts = emptyList<RawAccount>()
        },
        QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
        session
    )

    /**
     * One card only; in the second test the saved CARD widget K-1, which matches this card's
     * second argument, is kept and K-7 is dropped.
     */
    private val cards = CardInteractor(
        object : CardListSource {
            override fun loadCards() = listOf(Card("C-0001", "K-1", "Visa", "4970 XXXX XXXX 0001", "M. MARTIN", "M. MARTIN", "IMMEDIAT",
                LocalDate.of(2028, 5, 31), null, null, false, CardType.PREMIER, null, true, 0, "N-1"))
            // Nothing to clear, since loadCards builds its list on every call.
            override fun clearCache() = Unit
        },
        accounts, untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java), session
    )

    private val view = object : DashboardView {
        // Progress is recorded under this label; both tests expect it after the widget lines and
        // before the final content or profile state.
        override fun showProgress() { shown += "no cashback tile" }
        override fun showContent() { shown += "content" }
        override fun showNoWidgets() { shown += "no widgets" }
        // Records two entries: the last-login text, then the widgets joined with ", ", each as its
        // type name or as TYPE:param when param is not empty, so an ACCOUNT widget with E-0002
        // gives ACCOUNT:E-0002 and a plain EXPENSE gives EXPENSE.
        override fun showWidgets(lastLoginDisplayModel: LastLoginDisplayModel, widgets: MutableList<WidgetConfiguration>) {
            shown += lastLoginDisplayModel.date
            shown += widgets.joinToString { if (it.param.isEmpty()) it.widgetType.name else "${it.widgetType}:${it.param}" }
        }
        override fun showIncompleteProfile() { shown += "incomplete profile" }
        // Records "pages", which neither test expects, so both runs must go through showWidgets
        // instead.
        override fun showWidgetsWithAction(rows: List<DashboardPageDisplayModel>, lastLoginDisplayModel: String, function: () -> Unit) { shown += "pages" }
        override fun showSlideshow(celebrusSlideshowDisplayModel: CelebrusDashboardSlideshowDisplayModel, onUrlAction: SlideshowCallbacks) { shown += "slideshow" }
        override fun showCashbackTile(cashbackWidgetDisplayModel: CashbackWidgetDisplayModel) { shown += "cashback tile" }
        // Not recorded, so hiding progress leaves no trace in shown.
        override fun hideProgress() = Unit
    }

    /**
     * The same view instance goes both to the cashback presenter and to the dashboard presenter.
     */
    private val cashbackView = WeakDashboardView()

    /**
     * Widgets flow through DashboardWidgetInteractor over the in-memory store, cards, accounts and
     * flipper; the cashback tile flows through DashboardRefreshDelegate, DashboardInteractor and
     * the cashback presenter writing to cashbackView.
     */
    private val presenter = DashboardPresenter(
        DashboardWidgetInteractor(
            object : DashboardRepository {
                // A missing entry throws instead of returning an empty list; the first test's
                // outcome shows the defaults are then displayed and saved.
                override fun load(user: User) = stored[user.identifier] ?: throw DashboardLoadException()
                // Replaces the user's whole list.
                override fun save(user: User, data: List<WidgetConfiguration>) { stored[user.identifier] = data }
            },
            session, untouched(RecommendationsDashboardInteractor::class.java), untouched(BpfRecommendationsInteractor::class.java),
            cards, accounts, flipper
        ),
        view, session, app.resources, DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)), flipper, DateFormatter(),
        untouched(AccountsInteractor::class.java), untouched(BannerPresenter::class.java), WeakBannerView(),
        DashboardRefreshDelegate(DashboardInteractor(untouched(StatisticsRepository::class.java),
            CashbackPresenter(cashbackView, untouched(StatisticsDisplayModelTransformer::class.java)), session, flipper)),
        cashbackView
    )

    @Test
    fun `a first visit shows the personal client's default widgets, kept for the next visit, under the last login`() {
        // A PART user with a last login time: that time becomes the first recorded line, formatted
        // by DateFormatter with the app's resources.
        session.profile = User("0123456789", "M. Martin", LocalDateTime.of(2026, 12, 14, 9, 5), ProfileType.PART)

        presenter.refresh()

        // Order: last login line, the four default widgets of a PART profile, the progress label,
        // then content.
        assertEquals(listOf("Dernière connexion le 14/12/2026 à 09h05", "MAIN_ACCOUNT, SYNTHESIS, EXPENSE, INCOMING", "no cashback tile", "content"), shown)
        // The defaults were saved under the identifier, each without a param, so a later visit
        // loads them instead of throwing.
        assertEquals(mapOf("0123456789" to listOf(WidgetConfiguration(WidgetType.MAIN_ACCOUNT), WidgetConfiguration(WidgetType.SYNTHESIS),
            WidgetConfiguration(WidgetType.EXPENSE), WidgetConfiguration(WidgetType.INCOMING))), stored)
    }

    @Test
    fun `saved widgets keep only the accounts and cards the bank still has, in the new statistics, and a missing rights flag asks to complete the profile`() {
        // Nothing from this call appears in the final assertion, so the expected list starts with
        // the second refresh's lines.
        presenter.refresh()  // no session: nothing shows
        // No last login time, so the first recorded line is the welcome text instead of a date.
        session.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Of these six, the assertion keeps E-0002, K-1 and EXPENSE; X-0009, K-7 and DYNACAAP are
        // gone.
        stored["0123456789"] = listOf(WidgetConfiguration(WidgetType.ACCOUNT, "E-0002"), WidgetConfiguration(WidgetType.ACCOUNT, "X-0009"),
            WidgetConfiguration(WidgetType.CARD, "K-1"), WidgetConfiguration(WidgetType.CARD, "K-7"), WidgetConfiguration(WidgetType.DYNACAAP),
            WidgetConfiguration(WidgetType.EXPENSE))
        // With NEW_PFM on, the saved EXPENSE widget comes out as EXPENSE_NEW_PFM.
        flipper.setFeatureState(FeatureFlag.NEW_PFM, 1)
        // Turns off one of the flags enabled when the flipper was built; with these states the
        // expected list has no DYNACAAP.
        flipper.setFeatureState(FeatureFlag.MARKET_DATA, 0)

        presenter.refresh()

        // This run ends on showIncompleteProfile rather than showContent, and the stored map is
        // not checked.
        assertEquals(listOf("Bienvenue", "ACCOUNT:E-0002, CARD:K-1, EXPENSE_NEW_PFM", "no cashback tile", "incomplete profile"), shown)
    }
}
