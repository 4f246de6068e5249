/*
 * Checks the onboarding labels screen built from DynamicLabelsDataModule. The interactor reads a
 * label map through CheckScanDynamicLabelsRepository. Its data source parses the JSON held in
 * answer and counts requests. Each presenter() call builds a fresh module and presenter, but all
 * of them share one CacheManager. So a successful answer is fetched once and reused by later
 * presenters, while a failed fetch is tried again. The view gets the "envoyez" label first and the
 * "adresse" label second. A label that is absent or could not be fetched is shown as its own key.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.checkscandeposit.dynamiclabels.CheckScanDynamicLabelsResponse
import fr.lorveto.bellaren.repository.bnp.CheckScanDynamicLabelsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The check scan onboarding texts: the labels the bank publishes for sending checks and the address, read once. */
@RunWith(RobolectricTestRunner::class)
class CheckScanOnboardingLabelsTest {

    private val shown = mutableListOf<String>()
    /**
     * JSON body of the next response; null makes the source throw a NetworkException instead.
     */
    private var answer: String? = null
    /**
     * Counts data source executions; the first test expects one for two loads.
     */
    private var requests = 0

    /**
     * A new presenter per call, so each load starts from scratch except for the shared cache.
     * cache is read only when this runs, after the field below is set.
     */
    private fun presenter() = DynamicLabelsDataModule().let { module ->
        DynamicLabelsPresenterImpl(
            object : DynamicLabelsView {
                override fun showLabels(firstLabel: String, secondLabel: String) { shown += "$firstLabel | $secondLabel" }
            },
            module.createInteractor(CheckScanDynamicLabelsRepository(object : DataSource<Unit, CheckScanDynamicLabelsResponse> {
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit): CheckScanDynamicLabelsResponse {
                    requests++
                    return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("offline"), CheckScanDynamicLabelsResponse::class.java)
                }
            }, cache, object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                override fun logWarning(tag: String, message: String) = Unit
                override fun logInfo(tag: String, message: String) = Unit
            }))
        )
    }

    /**
     * Shared by every presenter built in a test, which is what lets the second load skip the
     * network.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)

    @Test
    fun `the published labels are shown in order and asked for once`() {
        // Three keys are given; only onboarding.envoyez and onboarding.adresse are shown, in that
        // order, even though the JSON lists the address first.
        answer = """{"app.sdc.onboarding.adresse":"BP 100, 75000 Paris","app.sdc.onboarding.envoyez":"Envoyez vos chèques","app.sdc.historique":"Historique"}"""
        presenter().load()
        presenter().load()

        assertEquals(listOf("Envoyez vos chèques | BP 100, 75000 Paris", "Envoyez vos chèques | BP 100, 75000 Paris"), shown)
        assertEquals(1, requests)
    }

    @Test
    fun `a label missing or unreachable shows its key`() {
        // With no answer yet the fetch fails and both keys are shown. The next load fetches again
        // and shows the one label found, keeping the address key.
        presenter().load()
        answer = """{"app.sdc.onboarding.envoyez":"Envoyez vos chèques"}"""
        presenter().load()

        assertEquals(listOf(
            "app.sdc.onboarding.envoyez | app.sdc.onboarding.adresse",
            "Envoyez vos chèques | app.sdc.onboarding.adresse",
        ), shown)
    }
}
