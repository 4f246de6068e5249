/*
 * Builds a complete RoutingInteractor on each call and runs it once, with a view that records
 * which screen it was told to show. The fake data source answers with JSON whose indicModification
 * is taken from the `modification` field, and it throws when that field is null. The `shown` list
 * is filled across all four runs, so a single assertion checks both which screen each run chose
 * and the order of the runs.
 */
package fr.lorveto.demat.routing

import androidx.collection.SimpleArrayMap
import fr.lorveto.demat.initialization.domain.JsonDematInitializationResponse
import fr.lorveto.demat.routing.infrastructure.RoutingResponsePresenter
import fr.lorveto.demat.routing.infrastructure.RoutingView
import fr.lorveto.demat.routing.interactor.RoutingInteractor
import fr.lorveto.demat.subscription.generalusageconditions.GeneralUsageConditionsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** Opening the online statements from the profile: the subscribed or the subscription screen after the bank's answer, the latter also with the feature off, or the error. */
class PaperlessStatementsRoutingTest {

    private val shown = mutableListOf<String>()
    /**
     * Spliced into the JSON's indicModification as true or false. When it is null, the elvis
     * operator inside the string template throws a NetworkException before any JSON is parsed, so
     * the routing sees a failed call rather than an answer.
     */
    private var modification: Boolean? = null

    /**
     * A new repository, a new CacheManager and a new flipper are built on every call, so no answer
     * cached by an earlier run is reused. The flag argument becomes the DEMAT_ORL state through
     * setFeatureState.
     */
    private fun open(flag: Int) = RoutingInteractor(
        GeneralUsageConditionsRepository(object : DataSource<Unit, JsonDematInitializationResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonDematInitializationResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"initialisationSouscriptionDemat":{"indicModification":${modification ?: throw DataSource.NetworkException("down")},"urlPdf":"/cgu.pdf","personnes":[]}}}""",
                JsonDematInitializationResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, "https://bank"),
        RoutingResponsePresenter(object : RoutingView {
            override fun showSubscribedScreen() { shown += "subscribed" }
            override fun showNotSubscribedScreen() { shown += "not subscribed" }
            override fun showError() { shown += "error" }
        }),
        FeatureFlipper(object : FeatureFlagSource {
            // The flag source only returns defaults and false, so the feature state under test
            // comes from setFeatureState alone.
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.DEMAT_ORL, flag) },
    ).execute()

    @Test
    fun `the bank's modification indicator picks the screen, the feature off opens the subscription, a failure the error`() {
        // Trace of the four runs: true with flag 1 gives "subscribed"; false with flag 1 gives
        // "not subscribed"; false with flag 0 also gives "not subscribed", because the feature is
        // off; null with flag 1 makes the fetch throw and gives "error".
        modification = true
        open(flag = 1)
        modification = false
        open(flag = 1)
        open(flag = 0)
        modification = null
        open(flag = 1)

        // The expected list follows the order of the four open calls above.
        assertEquals(listOf("subscribed", "not subscribed", "not subscribed", "error"), shown)
    }
}
