/*
 * Drives a card detail's travel option entry through the real controller, interactor, presenter
 * and repository, replacing only the view and the data source. The view's two callbacks append to
 * shown. The data source appends each submitted contract id to asked, then parses the JSON held in
 * answer. A test therefore sets answer, calls submit, and checks both lists in order. A null
 * answer makes the data source throw a network exception, and the chain must turn that into a
 * hidden entry rather than let it escape submit.
 */
package fr.lorveto.option_travel.restitution

import androidx.collection.SimpleArrayMap
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionController
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionPresenter
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionView
import fr.lorveto.option_travel.restitution.interactor.RestitutionInteractor
import fr.lorveto.option_travel.restitution.repository.JsonOptionTravelRestitutionResponse
import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card detail's travel option entry: shown when the bank says the card holds the option, hidden otherwise. */
@RunWith(RobolectricTestRunner::class)
class OptionTravelCardEntryTest {

    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<String>()
    /**
     * The JSON the data source parses on its next call, read anew on each submit so one controller
     * serves several cases; null stands for an unanswered call.
     */
    private var answer: String? = null

    /**
     * Built per test instance, and JUnit creates a fresh instance for each test method, so shown
     * and asked start empty in every test.
     */
    private val controller = RestitutionController(RestitutionInteractor(
        RestitutionPresenter(object : RestitutionView {
            override fun displayOptionTravelEntry() { shown += "entry shown" }
            override fun hideOptionTravelEntry() { shown += "entry hidden" }
        }),
        OptionTravelRestitutionRepository(object : DataSource<String, JsonOptionTravelRestitutionResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): JsonOptionTravelRestitutionResponse {
                asked += param
                return NetworkObjectMapper.mapper.readValue(answer ?: throw SimpleNetworkException("timeout"),
                    JsonOptionTravelRestitutionResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, DateFormatter())))

    /**
     * Splices owned and closingDate into the answer unquoted, so callers pass either a quoted date
     * string or the JSON literal null.
     */
    private fun option(owned: Boolean, closing: String) = """{"ikacmon":"IK-1","hiddenpan":"**** 4242","productLabel":"Visa Premier",
        "accountNumber":"00012345678","accountLabel":"Compte courant","travelInfos":{"label":"Option Voyage","owned":$owned,
        "price":4.50,"period":"mois","closingDate":$closing,"activationDate":"2026-06-01"}}"""

    @Test
    fun `a card holding the travel option shows its entry, with or without a closing date`() {
        // The test name counts this far-past closing date as having no closing date; both it and
        // the future date below still show the entry because owned is true.
        answer = option(true, "\"0001-01-01\"")
        controller.submit("CTR-1")
        answer = option(true, "\"2027-01-31\"")
        controller.submit("CTR-2")

        assertEquals(listOf("entry shown", "entry shown"), shown)
        // Both ids reach the data source, so the cache built with the controller never answers the
        // second submit in place of the first.
        assertEquals(listOf("CTR-1", "CTR-2"), asked)
    }

    @Test
    fun `a card without the option, or an unanswered call, hides the entry`() {
        // owned false with a null closing date must hide the entry.
        answer = option(false, "null")
        controller.submit("CTR-1")
        // No answer: execute throws before any parsing, and the expected result is a hide, not an
        // exception out of submit.
        answer = null
        controller.submit("CTR-2")

        assertEquals(listOf("entry hidden", "entry hidden"), shown)
    }
}
