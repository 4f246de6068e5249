/*
 * Runs the FAQ list and the FAQ search synchronously against in-memory data sources. `answers`
 * builds or refuses every response for both: it wraps the given results in a `results` array, or
 * throws when `down` is set. Both presenters write to the one `shown` list, in call order, and the
 * search data source also records each request in `queries`. Both screens share `errors`, which
 * turns any failure into a model whose message is "generic".
 */
package net.norvemex.mescomptes.contact.faq

import androidx.collection.SimpleArrayMap
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFaqRepository
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.JsonInbentaFAQResponse
import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqQuestionsInteractor
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.FaqSearchRepository
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.JsonInbentaSearchRequest
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.contact.faq.search.FaqSearchPresenterImpl
import net.norvemex.mescomptes.contact.faq.search.FaqSearchView
import org.junit.Assert.assertEquals
import org.junit.Test

/** The help questions (FAQ) of the contact screen and their search, from the FAQ service's answers. */
class FaqTest {

    private val shown = mutableListOf<String>()
    private val queries = mutableListOf<JsonInbentaSearchRequest>()
    /**
     * Read on every `execute` call, so setting it before the calls makes both repositories fail.
     */
    private var down = false

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Only `toError` is overridden. Its single argument is what the views print as the message,
     * which is why the failures show up as "error generic".
     */
    private val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
    }

    /**
     * Empty `json` yields `{"results":[]}`, a valid response with no questions.
     */
    private fun answers(json: String): JsonInbentaFAQResponse {
        if (down) throw DataSource.NetworkException("down")
        return NetworkObjectMapper.mapper.readValue("""{"results":[$json]}""", JsonInbentaFAQResponse::class.java)
    }

    /**
     * Carries both `ANSWER_TEXT` and `Réponse`. The expected answer "Depuis l'appli." shows that
     * `ANSWER_TEXT` wins. `pin` has only `Réponse`, so its answer is "En agence.".
     */
    private val card = """{"title":"Comment opposer ma carte ?","tracking":{"clickCode":"c1"},"attributes":{"ANSWER_TEXT":"Depuis l'appli.","Réponse":"Ancienne"}}"""
    private val pin = """{"title":"Code oublié ?","tracking":{"clickCode":"c2"},"attributes":{"Réponse":"En agence."}}"""

    private val faq = FaqQuestionsInteractor(InbentaFaqRepository(object : DataSource<Unit, JsonInbentaFAQResponse> {
        override fun validate(param: Unit) = Unit
        // The question list always gets both entries, in the order `card`, then `pin`.
        override fun execute(param: Unit) = answers("$card,$pin")
    }, CacheManager(SimpleArrayMap(), 60_000L), reporter), FaqPresenter(object : FaqView {
        override fun showQuestions(questions: List<QuestionViewModel>) { shown += questions.map { "${it.label}|${it.answer}|${it.trackingCode}" } }
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
    }, errors))

    private val search = FaqSearchInteractor(FaqSearchPresenterImpl(object : FaqSearchView {
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.message}" }
        override fun showNoResults() { shown += "no result" }
        override fun showResults(questions: List<QuestionViewModel>) { shown += questions.map { "found ${it.label}" } }
    }, errors), FaqSearchRepository(object : DataSource<JsonInbentaSearchRequest, JsonInbentaFAQResponse> {
        override fun validate(param: JsonInbentaSearchRequest) = Unit
        override fun execute(param: JsonInbentaSearchRequest): JsonInbentaFAQResponse {
            queries += param
            // Only the query "carte" matches. Any other query gets an empty result list, which the
            // search presenter reports as "no result".
            return answers(if (param.query == "carte") card else "")
        }
    }, CacheManager(SimpleArrayMap(), 60_000L), reporter))

    @Test
    fun `the questions are listed with their answer and a search finds the matching ones`() {
        faq.loadQuestions()
        search.search("carte")
        search.search("virement")

        assertEquals(listOf("Comment opposer ma carte ?|Depuis l'appli.|c1", "Code oublié ?|En agence.|c2",
            "found Comment opposer ma carte ?", "no result"), shown)
        // Each query becomes one request with the same fixed paging and option values: 0, 10,
        // false, true.
        assertEquals(listOf(JsonInbentaSearchRequest("carte", 0, 10, false, true), JsonInbentaSearchRequest("virement", 0, 10, false, true)), queries)
    }

    @Test
    fun `an unreachable FAQ service is reported on both screens`() {
        // With the service down, the question list and the search each report exactly one error.
        down = true
        faq.loadQuestions()
        search.search("carte")

        assertEquals(listOf("error generic", "error generic"), shown)
    }
}
