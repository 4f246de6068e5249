/*
 * These tests build OnePrevRiskActivitiesViewModel over RiskActivitiesInteractor and
 * RiskActivitiesRepository. The data source parses the given JSON, or throws
 * SimpleNetworkException when none is given. The state is read right after construction with no
 * other call, so loading starts when the view model is built, and Dispatchers.Unconfined lets it
 * finish before the read. The view model formats each activity label through the riskActivityItem
 * string resource and joins the results into one text, which is why Robolectric supplies the
 * application and its resources.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities

import androidx.collection.SimpleArrayMap
import fr.lorveto.oneprev.oneprevsolution.StringResourceIds
import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.JsonOnePrevRiskActivitiesResponse
import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.RiskActivitiesRepository
import fr.lorveto.oneprev.oneprevsolution.riskactivities.domain.RiskActivitiesInteractor
import fr.lorveto.oneprev.oneprevsolution.riskactivities.presentation.OnePrevRiskActivitiesViewModel
import fr.lorveto.oneprev.oneprevsolution.riskactivities.presentation.RiskActivitiesViewState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Provident insurance: the list of risky activities the applicant must declare, shown as one text. */
@RunWith(RobolectricTestRunner::class)
class OnePrevRiskActivitiesViewModelTest {

    /**
     * The same application gives the view model its resources and gives the tests the expected
     * strings, so both sides format with the same resource.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun state(json: String?): RiskActivitiesViewState {
        val source = object : DataSource<Unit, JsonOnePrevRiskActivitiesResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonOnePrevRiskActivitiesResponse =
                NetworkObjectMapper.mapper.readValue(json ?: throw SimpleNetworkException("down"), JsonOnePrevRiskActivitiesResponse::class.java)
        }
        // Only logException is overridden, so the failed call in the last test is logged without
        // effect.
        val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }
        // A new repository and cache are built for every state call, so no test reads another
        // test's cached answer.
        return OnePrevRiskActivitiesViewModel(
            RiskActivitiesInteractor(RiskActivitiesRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter)),
            Dispatchers.Unconfined, app.resources
        ).state.value
    }

    @Test
    fun `each activity is listed in the bank's order`() {
        val ready = state("""{"data":{"activities_list_Risk":[{"cActivity":"01","lActivity":"Parachutisme"},{"cActivity":"02","lActivity":"Plongée"}]}}""")
        // Each label is formatted through riskActivityItem and the pieces are concatenated in the
        // answer's order. Nothing is added between them beyond what the resource itself contains.
        assertEquals(
            RiskActivitiesViewState.Ready(app.getString(StringResourceIds.riskActivityItem, "Parachutisme") + app.getString(StringResourceIds.riskActivityItem, "Plongée")),
            ready
        )
    }

    @Test
    fun `an empty list still shows, a failed call shows nothing`() {
        // An empty list still gives Ready, with an empty text, not Empty.
        assertEquals(RiskActivitiesViewState.Ready(""), state("""{"data":{"activities_list_Risk":[]}}"""))
        // A failed call gives the Empty state instead.
        assertSame(RiskActivitiesViewState.Empty, state(null))
    }
}
