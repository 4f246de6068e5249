/*
 * Tests a point's schedule tab. `AgencyScheduleLoaderImpl` is built on a real
 * `AgencyScheduleInteractor` and repository, with four presenters that all report to a single
 * proxied `AgencyView`. `loadAgencySchedule` asks the bank for the point id, which is recorded in
 * `asked`. On success, `showServices` gets the week's hours and `showAgency` gets the numbers; on
 * a refused answer only `showError` is called.
 */
package fr.lorveto.atmfinder.agency

import androidx.collection.SimpleArrayMap
import fr.lorveto.atmfinder.agency.displaymodel.AgencyNumbersDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.AgencyScheduleDisplayModel
import fr.lorveto.atmfinder.agency.domain.BankPointRepository.BankPointNetworkException
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams
import fr.lorveto.atmfinder.agency.infrastructure.AgencyDisplayMapper
import fr.lorveto.atmfinder.agency.infrastructure.AgencyErrorViewPresenter
import fr.lorveto.atmfinder.agency.infrastructure.AgencyPhoneNumbersViewPresenter
import fr.lorveto.atmfinder.agency.infrastructure.AgencyRepositoryImpl
import fr.lorveto.atmfinder.agency.infrastructure.AgencyScheduleLoaderImpl
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryDataSource
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse
import fr.lorveto.atmfinder.agency.infrastructure.WeekSchedulePresenterImpl
import fr.lorveto.atmfinder.agency.interactor.AgencyScheduleInteractor
import fr.lorveto.atmfinder.agency.view.AgencyView
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The ATM finder's schedule tab of a point: the week's opening hours and the phone and fax numbers. */
@RunWith(RobolectricTestRunner::class)
class AtmAgencyScheduleTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each view call as its method name and first argument only, or null for a call without
     * arguments.
     */
    private val shown = mutableListOf<Pair<String, Any?>>()
    /**
     * The point ids the bank data source received.
     */
    private val asked = mutableListOf<String>()

    /** Joined as AtmSchedulesComponent joins it, with the bank's answer given. */
    private fun loader(answer: (BankPointRequestParams) -> JsonAtmSummaryResponse): AgencyScheduleLoaderImpl {
        // The proxy returns null from every call. The error, mapper, week and numbers presenters
        // all share this one view.
        val view = Proxy.newProxyInstance(AgencyView::class.java.classLoader, arrayOf(AgencyView::class.java)) { _, m, args ->
            shown += m.name to args?.firstOrNull(); null
        } as AgencyView
        // The flag source returns defaults, with `SEARCH_AGENCIES` forced on.
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.SEARCH_AGENCIES, 1) }
        val repository = AgencyRepositoryImpl(object : DataSource<BankPointRequestParams, JsonAtmSummaryResponse> {
            // The id is recorded before `answer` runs, so a request is logged even when the answer
            // fails.
            override fun execute(param: BankPointRequestParams) = answer(param.also { asked += it.paramBankPointId })
            override fun validate(param: BankPointRequestParams) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        // The order of the presenters follows the loader's constructor: error, display mapper,
        // week, phone numbers.
        return AgencyScheduleLoaderImpl(AgencyScheduleInteractor(repository, flags), AgencyErrorViewPresenter(view, ErrorMapper(app)),
            AgencyDisplayMapper(view, app.resources), WeekSchedulePresenterImpl(view, app.resources), AgencyPhoneNumbersViewPresenter(view))
    }

    /**
     * Returns the first arguments of the named method's calls, oldest first.
     */
    private fun shown(name: String) = shown.filter { it.first == name }.map { it.second }

    @Test
    fun `the tab shows the week's hours with the lunch break, and the agency's numbers`() {
        loader { AgencySummaryDataSource().execute(it) }.loadAgencySchedule("01657")

        // The id reaches the bank unchanged, and it is asked exactly once.
        assertEquals(listOf("01657"), asked)
        val week = shown("showServices").single() as AgencyScheduleDisplayModel
        // The sample schedule has six days.
        assertEquals(6, week.schedule.size)
        // The first day has a lunch break, so its two ranges are joined with " | ".
        assertEquals("09:00-12:30 | 14:00-18:00", week.schedule[0].openRange)
        val numbers = shown("showAgency").single() as AgencyNumbersDisplayModel
        // Phone number first, then fax number.
        assertEquals(listOf("01 00 00 00 00", "01 00 00 00 01"), listOf(numbers.phoneNumber, numbers.faxNumber))
    }

    @Test
    fun `a bank error shows the error and no hours`() {
        loader { AgencySummaryDataSource().execute(it).copy(erreur = "3") }.loadAgencySchedule("01657")

        // The expected error is built with the same `ErrorMapper`, so the test does not depend on
        // the text.
        assertEquals(listOf<Any?>(ErrorMapper(app).toDisplayModel(BankPointNetworkException())), shown("showError"))
        // On an error no hours are shown.
        assertEquals(emptyList<Any?>(), shown("showServices"))
    }
}
