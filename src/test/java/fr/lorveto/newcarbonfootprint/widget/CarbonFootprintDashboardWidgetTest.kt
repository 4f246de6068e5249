/*
 * Builds the dashboard carbon-footprint view model from real mappers and interactors. The consent
 * answer is parsed from JSON held in a mutable field, the footprint query source records each
 * query and returns the operations it is given, and the clock is fixed. widget builds the whole
 * chain on every call and returns the state the view model holds right after it is built. The
 * consent and queries fields are shared by the calls within one test. The tests check the query
 * period, the month labels and rounded amounts, the no-data case, and that refused consent hides
 * the widget without any footprint query.
 */
package fr.lorveto.newcarbonfootprint.widget

import androidx.collection.SimpleArrayMap
import fr.lorveto.budget.android.common.account.infrastructure.operation.MonthFormatter
import fr.lorveto.budget.budget.BudgetAccountsLoader
import fr.lorveto.carbonfootprint.consent.interactor.CarbonConsentInteractor
import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonDisplayMapper
import fr.lorveto.carbonfootprint.consumption.interactor.CarbonFootprintInteractorHelper
import fr.lorveto.carbonfootprint.widget.interactor.CarbonFootprintWidgetInteractor
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.JsonPreferencesMarketingReadResponse
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingReadParam
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository
import fr.lorveto.rop.entity.CarbonFootprintOperation
import fr.lorveto.rop.entity.InternalPastOperationsQuery
import fr.lorveto.rop.repository.RopQueryRepository
import fr.lorveto.rop.repository.RopQueryRepository.RopQueryResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.Civility
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.Indicator
import fr.lorveto.shared.entity.account.OwnerIndicator
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/** The dashboard's carbon footprint widget: with the customer's consent, the footprint of the last three months of the savings account. */
@RunWith(RobolectricTestRunner::class)
class CarbonFootprintDashboardWidgetTest {

    /**
     * French month names and units come from these resources.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Every footprint query, in call order.
     */
    private val queries = mutableListOf<InternalPastOperationsQuery>()
    /**
     * A single "empreintecarbone" purpose whose status is ACTIVE; the second test changes it to
     * WITHDRAWN.
     */
    private var consent = """{"label":"empreintecarbone","hasDataPurpose":true,"dataPurpose":{"purposeStatus":"ACTIVE"},"purposeAttribute":{}}"""
    /**
     * The session is never expired and is PART; any other call throws.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) { "isExpired" -> false; "getSegment" -> ProfileType.PART; else -> throw UnsupportedOperationException(m.name) }
    } as SessionStore
    /**
     * The flag source returns each default, and the carbon consent feature is set to state 1.
     */
    private val flags = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.CONSENT_CARBON_FOOTPRINT, 1) }
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The only account the loader returns, so every query must be for "E-0002".
     */
    private val savings = RawAccount(
        id = "E-0002", typeCode = 1, balance = BigDecimal.TEN, futureMovement = BigDecimal.ZERO, valuationDate = null,
        productLabel = "Livret", userLabel = null, accountNumber = "N2",
        owner = AccountOwner("E-0002", Civility.MALE, "M.", "Jean", "Dupont", OwnerIndicator(false, false)),
        indicators = Indicator(false, false, false, true, false, false), family = Family(2, "Epargne"),
        isThaler = false, connectionId = 0, services = emptyList(), isBalanceEligible = true,
        isSmsServiceEligible = false, weatherMinValue = null, weatherMaxValue = null, anonymousRib = null, estimatedBalance = BigDecimal.TEN)

    /**
     * The state is read straight after construction, so on Dispatchers.Unconfined the loading must
     * finish while the view model is being built.
     */
    private fun widget(vararg operations: CarbonFootprintOperation): CarbonFootprintState {
        // Parses the current consent JSON on every execute, so a change to consent takes effect on
        // the next widget call.
        val preferences = PreferencesMarketingRepository(object : DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse> {
            override fun validate(param: PreferencesMarketingReadParam) = Unit
            override fun execute(param: PreferencesMarketingReadParam): JsonPreferencesMarketingReadResponse =
                NetworkObjectMapper.mapper.readValue("""{"purpose":[$consent]}""", JsonPreferencesMarketingReadResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, "BRAND", "parcoursmetier_ec_mb_part_mobile", PreferenceMarketingMapper())
        val interactor = CarbonFootprintWidgetInteractor(CarbonConsentInteractor(preferences, session), flags,
            BudgetAccountsLoader(object : AccountRepository {
                override val accounts get() = listOf(savings)
                override fun clear() = Unit
            }),
            object : RopQueryRepository {
                // Records the query before returning every given operation, whatever period is
                // asked for.
                override fun fetchCarbonFootprints(query: InternalPastOperationsQuery) = RopQueryResult.Success(operations.toList()).also { queries += query }
            },
            CarbonFootprintInteractorHelper(), Clock.fixed(LocalDate.of(2026, 12, 15).atStartOfDay().toInstant(ZoneOffset.UTC), ZoneOffset.UTC))
        return NewCarbonFootprintViewModel(Dispatchers.Unconfined, interactor,
            CarbonDisplayMapper(MonthFormatter(resources), NewPfmOperationMapper(session, resources, flags), resources)).state.value
    }

    @Test
    fun `the last three months of the savings account are shown, a month without operations included`() {
        // An operation of -3.0 in the clock's month and -2.0 two months earlier, with nothing in
        // between.
        val shown = widget(CarbonFootprintOperation(-3.0, Category(2), LocalDate.of(2026, 12, 10)),
            CarbonFootprintOperation(-2.0, Category(1), LocalDate.of(2026, 10, 15))) as CarbonFootprintState.ActivatedWithData

        // The query runs from the first day of the month two months back to the clock's day, which
        // covers three months.
        assertEquals(listOf(InternalPastOperationsQuery("E-0002", LocalDate.of(2026, 10, 1), LocalDate.of(2026, 12, 15))), queries)
        // Amounts are shown without their sign in grams, and the month with no operation shows "0
        // g".
        assertEquals(listOf("Octobre 2026 Oct. 2 g", "Novembre 2026 Nov. 0 g", "Décembre 2026 Déc. 3 g"),
            shown.monthList.map { "${it.fullMonthAndYear} ${it.shortMonthName} ${it.monthConsumptionWithShortUnitName}" })
    }

    @Test
    fun `a nil footprint shows no data, and a refused consent hides the widget`() {
        // One operation of -0.05 gives NoData instead of a month list.
        assertEquals(CarbonFootprintState.NoData("Septembre 2022"), widget(CarbonFootprintOperation(-0.05, Category(2), LocalDate.of(2026, 12, 10))))
        consent = consent.replace("ACTIVE", "WITHDRAWN")
        // A withdrawn purpose hides the widget.
        assertEquals(CarbonFootprintState.Hidden, widget())
        // Only the first call ran a query, so a refused consent makes no footprint query.
        assertEquals(1, queries.size)
    }
}
