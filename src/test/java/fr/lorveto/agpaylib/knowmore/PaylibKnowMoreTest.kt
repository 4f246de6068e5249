/*
 * Checks the "know more" screen: KnowMoreController starts KnowMoreInteractor, which reads the
 * conditions page through KnowMoreRepository and passes it to KnowMorePresenter. The fake source
 * counts its calls and parses `answer`, or throws a network exception when `answer` is null. The
 * 60-second repository cache lets the tests show that a second view load is answered without a new
 * call.
 */
package fr.lorveto.agpaylib.knowmore

import androidx.collection.SimpleArrayMap
import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreController
import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMorePresenter
import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreView
import fr.lorveto.agpaylib.knowmore.interactor.KnowMoreInteractor
import fr.lorveto.agpaylib.knowmore.repository.JsonKnowMoreResponse
import fr.lorveto.agpaylib.knowmore.repository.KnowMoreRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Paylib subscription edit, "know more": the bank's conditions page read as paragraphs, or the error dialog. */
@RunWith(RobolectricTestRunner::class)
class PaylibKnowMoreTest {

    private val shown = mutableListOf<String>()
    /**
     * The JSON served to the repository; when null, the source throws DataSource.NetworkException.
     */
    private var answer: String? = null
    /**
     * Counts source calls so the test can tell cached answers from fresh ones.
     */
    private var calls = 0

    // Wired as EditKnowMoreComponent wires the screen: controller -> interactor -> presenter (the view) and repository.
    private val controller = KnowMoreController(KnowMoreInteractor(
        KnowMorePresenter(object : KnowMoreView {
            override fun showText(text: String) { shown += text }
            override fun showEmpty() { shown += "error dialog" }
        }),
        KnowMoreRepository(object : DataSource<Unit, JsonKnowMoreResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonKnowMoreResponse {
                calls++
                return NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException(IOException("down")),
                    JsonKnowMoreResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })))

    @Test
    fun `the conditions' blocks are shown as paragraphs, and read once from the bank`() {
        // The second block's "titre" field does not appear in the expected text; only the
        // textBlock values are shown.
        answer = """{"pageContent":[{"textBlock":"Paylib vous permet de payer."},{"textBlock":"Le service est gratuit.","titre":"x"}]}"""
        controller.onViewReady()
        // Changed between loads; the second load still shows the first text, so it is answered
        // from the cache.
        answer = """{"pageContent":[{"textBlock":"autre"}]}"""
        controller.onViewReady()
        // The blocks are joined with a blank line ("\n\n") into one text per view load.
        assertEquals(listOf("Paylib vous permet de payer.\n\nLe service est gratuit.", "Paylib vous permet de payer.\n\nLe service est gratuit."), shown)
        // Two view loads but one source call.
        assertEquals(1, calls)
    }

    @Test
    fun `an unreachable bank shows the error dialog`() {
        // `answer` is still null here, so the source throws and the view's showEmpty is expected.
        controller.onViewReady()
        assertEquals(listOf("error dialog"), shown)
    }
}
