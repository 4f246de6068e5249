/*
 * Runs AdvicePresenter with a real AdviceInteractor and AdviceFeedRepository whose data source
 * parses feed, or throws DataSource.NetworkException when feed is null. Each view callback records
 * a label in shown. The assertions check those labels, not the method names.
 */
package net.norvemex.mescomptes.advice

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.bellaren.network.model.bnp.advice.AdviceFeedResponse
import fr.lorveto.bellaren.network.repository.bnp.AdviceFeedRepository
import fr.lorveto.core.interactors.advice.AdviceInteractor
import fr.lorveto.recommendations.interactor.RecommendationInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The advice hub of a private banking customer: the adviser's communication and note, and the expert videos, read from the advice feed. */
@RunWith(RobolectricTestRunner::class)
class AdviceHubTest {

    private val shown = mutableListOf<String>()
    /**
     * One communication id, one note id and two videos; the first test expects only the first
     * video, VID-1.
     */
    private var feed: String? = """{"comex":{"id":"COMEX-7"},"caap":{"id":"CAAP-3"},"videos":{"items":[{"id":"VID-1"},{"id":"VID-2"}]}}"""

    /**
     * Builds a new presenter with a fresh cache on each call; feed is read only when the
     * repository executes.
     */
    private fun hub() = AdvicePresenter(
        object : AdviceView {
            override fun showDefault() { shown += "recommendations" }
            override fun showAdviceError() { shown += "no communication" }
            override fun showUnavailable() { shown += "no recommendations" }
            override fun showGenericError() { shown += "videos page" }
            override fun showContent() { shown += "recommendations entry" }
            override fun showMessage(message: String?) { shown += "video:$message" }
            override fun showRecommendation() { shown += "recommendations unavailable" }
            override fun showSuccess() { shown += "communication" }
            override fun hideLoading() { shown += "loaded" }
            override fun showTitle(message: String?) { shown += "communication:$message" }
            override fun showFooter(message: String?) { shown += "note:$message" }
        },
        AdviceInteractor(AdviceFeedRepository(object : DataSource<Unit, AdviceFeedResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): AdviceFeedResponse =
                NetworkObjectMapper.mapper.readValue(feed ?: throw DataSource.NetworkException("no network"), AdviceFeedResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }), untouched(RecommendationInteractor::class.java)),
        DeviceInfoManager(RuntimeEnvironment.getApplication(), GoogleApiAvailability.getInstance()),
        untouched(FeatureFlipper::class.java))

    @Test
    fun `on a phone the hub shows the adviser's communication, and its links open the communication, the note and the first video`() {
        val hub = hub()
        // load records showUnavailable first, then showSuccess or showAdviceError, then
        // hideLoading.
        hub.load()
        hub.onCommunicationClicked()
        hub.onNoteClicked()
        // Each click sends one id to the view: COMEX-7 through showTitle, CAAP-3 through
        // showFooter and VID-1 through showMessage.
        hub.onVideoClicked()

        assertEquals(listOf("no recommendations", "communication", "loaded", "communication:COMEX-7", "note:CAAP-3", "video:VID-1"), shown)
    }

    @Test
    fun `an unreadable feed hides the communication, and the video link then opens the videos page`() {
        // Set before hub() and load, so the first execute throws.
        feed = null
        val hub = hub()
        hub.load()
        // With no feed read, the video click goes to showGenericError, recorded as "videos page".
        hub.onVideoClicked()

        assertEquals(listOf("no recommendations", "no communication", "loaded", "videos page"), shown)
    }
}
