/*
 * Sends questions through the FAQ search handler and interactor to a repository over a fake JSON
 * service. It records each request the service gets and each result the presenter gets. The fixed
 * answer has three entries: one with both answer attributes, one with only the older one, and one
 * with none, which pins down which text is picked. A repeated question is answered without a
 * second request, and a failing one becomes a failure result.
 */
package fr.lorveto.costumerjourneymecontent

import androidx.collection.SimpleArrayMap
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.JsonInbentaFAQResponse
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.FaqSearchHandler
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.FaqSearchRepository
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.JsonInbentaSearchRequest
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchInteractor
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.FaqSearchPresenter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The help FAQ search: a typed question is sent to the FAQ service and its answers listed, each with its tracking code. */
class FaqSearchTest {

    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<JsonInbentaSearchRequest>()

    private val search = FaqSearchHandler(FaqSearchInteractor(object : FaqSearchPresenter {
        override fun present(result: FaqSearchInteractor.SearchResult) {
            shown += when (result) {
                is FaqSearchInteractor.SearchResult.Success -> result.questions.joinToString { "${it.label}=${it.answer}#${it.trackingCode}" }
                is FaqSearchInteractor.SearchResult.Failure -> "failure"
            }
        }
    }, FaqSearchRepository(object : DataSource<JsonInbentaSearchRequest, JsonInbentaFAQResponse> {
        override fun validate(param: JsonInbentaSearchRequest) = Unit
        override fun execute(param: JsonInbentaSearchRequest): JsonInbentaFAQResponse {
            asked += param
            // panne fails after being logged, so it still appears in asked.
            if (param.query == "panne") throw DataSource.NetworkException("offline")
            return NetworkObjectMapper.mapper.readValue("""{"results":[
                {"title":"Opposer ma carte","tracking":{"clickCode":"c1"},"attributes":{"ANSWER_TEXT":"Depuis l'app","Réponse":"ancienne"}},
                {"title":"Plafond","tracking":{"clickCode":"c2"},"attributes":{"Réponse":"Dans les paramètres"}},
                {"title":"Vide","tracking":{"clickCode":"c3"},"attributes":{}}]}""", JsonInbentaFAQResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    })))

    @Test
    fun `the answers are listed with the newest text first, a repeated question is not asked again, a failure is shown`() {
        search.submitSearch("carte")
        // Repeating carte sends no second request, yet the same answers are shown again.
        search.submitSearch("carte")
        search.submitSearch("panne")

        val answers = "Opposer ma carte=Depuis l'app#c1, Plafond=Dans les paramètres#c2, Vide=#c3"
        assertEquals(listOf(answers, answers, "failure"), shown)
        // Each request is expected as the query followed by 0, 10, false and true.
        assertEquals(listOf(JsonInbentaSearchRequest("carte", 0, 10, false, true), JsonInbentaSearchRequest("panne", 0, 10, false, true)), asked)
    }
}
