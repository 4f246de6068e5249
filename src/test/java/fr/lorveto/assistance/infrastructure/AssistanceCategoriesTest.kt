/*
 * Checks AssistanceCategoriesViewModel over a real AssistanceInteractor. The catalogue comes from
 * a data source that fails while `online` is false, and the minor answer from an
 * AuthenticationRepository proxy. `screen()` builds a new ViewModel each time, so the flags must
 * be set before the call. The last test instead builds the repository through
 * AssistanceRepositoryFactory against a MockWebServer. It checks that a first reply leads to a
 * second request, whose motives are the ones read.
 */
package fr.lorveto.assistance.infrastructure

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.assistance.AssistanceRepositoryFactory
import fr.lorveto.assistance.interactor.AssistanceInteractor
import fr.lorveto.assistance.repository.AssistanceCategoriesRepository
import fr.lorveto.assistance.repository.AssistanceCategoriesResult
import fr.lorveto.assistance.repository.JsonAssistanceCategoriesResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.fingerprintRenewingFactory
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assistance screen's motives: listed with their icons and sub-motives, a help link opening its motive, a minor warned. */
@RunWith(RobolectricTestRunner::class)
class AssistanceCategoriesTest {

    private var online = true
    private var minor = false
    /**
     * All flags true, so no motive is filtered out for the PART session.
     */
    private val segment = """{"part":true,"pro":true,"bpf":true,"mineur":true}"""

    /**
     * The base URL passed here is put in front of the relative icon paths in the expected display
     * models.
     */
    private fun screen() = AssistanceCategoriesViewModel(Dispatchers.Unconfined, "https://m.bank", AssistanceInteractor(
        AssistanceCategoriesRepository(object : DataSource<Unit, JsonAssistanceCategoriesResponse> {
            // Offline, the read throws a network exception before any JSON is parsed.
            override fun execute(param: Unit): JsonAssistanceCategoriesResponse = NetworkObjectMapper.mapper.readValue(
                if (!online) throw DataSource.NetworkException("down") else """{"motives":[
                {"title":"Cartes","icon":"/icons/card.png","segment":$segment,"subcategories":[
                  {"id":11,"title":"Carte perdue","segment":$segment,"selfcare":{"title":"Aide","universalLink":"https://m.bank/aide/carte-perdue"}},
                  {"id":12,"title":"Plafonds","segment":$segment,"selfcare":{"title":"Aide","universalLink":"https://m.bank/aide/plafonds"}}]},
                {"title":"Virements","icon":"/icons/transfer.png","segment":$segment,"subcategories":[
                  {"id":21,"title":"Virement refusé","segment":$segment,"selfcare":{"title":"Aide"}}]}]}""",
                JsonAssistanceCategoriesResponse::class.java)
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        sessionOf(ProfileType.PART),
        // The repository's isAuthenticated answers whether the customer is a minor.
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, m, _ ->
            if (m.name == "isAuthenticated") minor else throw UnsupportedOperationException(m.name)
        } as AuthenticationRepository))

    @Test
    fun `the motives are listed with their icons and sub-motives, and a help link selects its sub-motive`() {
        val screen = screen()
        screen.loadAssistanceCategories()
        // This link belongs to sub-motive 12, so it selects 12.
        screen.redirectFromDeeplinkIfFound("https://m.bank/aide/plafonds")
        // An unknown link changes nothing, which is why the selection is still 12 at the end.
        screen.redirectFromDeeplinkIfFound("https://m.bank/aide/inconnu")

        // The last value, the under-age warning, is false because `minor` is false.
        assertEquals(AssistanceCategoriesUiState.FilledAssistanceCategoriesUiState(AssistanceCategoriesDisplayModel(listOf(
            AssistanceCategoryDisplayModel("Cartes", "https://m.bank/icons/card.png",
                listOf(AssistanceSubCategoriesDisplayModel(11, "Carte perdue"), AssistanceSubCategoriesDisplayModel(12, "Plafonds"))),
            AssistanceCategoryDisplayModel("Virements", "https://m.bank/icons/transfer.png", listOf(AssistanceSubCategoriesDisplayModel(21, "Virement refusé")))),
            false)), screen.uiState.value)
        assertEquals(12, screen.selectedCategoryIndex.value)
    }

    @Test
    fun `motives the bank can't give leave the screen empty, and a minor is warned`() {
        online = false
        val offline = screen()
        offline.loadAssistanceCategories()
        // A catalogue that can't be read leaves the Empty state.
        assertEquals(AssistanceCategoriesUiState.Empty, offline.uiState.value)

        online = true
        minor = true
        val screen = screen()
        screen.loadAssistanceCategories()
        assertEquals(true, (screen.uiState.value as AssistanceCategoriesUiState.FilledAssistanceCategoriesUiState)
            .assistanceCategoriesDisplayModel.shouldDisplayUnderAgeWarning)
    }

    @Test
    fun `an expired token answer is asked again once the fingerprint is renewed, and the motives of the second answer are read`() {
        // Two replies are queued in order: first one carrying only a return code, then the
        // motives.
        val server = MockWebServer().apply { start() }
        server.enqueue(MockResponse().setBody("""{"codeRetour":"777"}"""))
        server.enqueue(MockResponse().setBody("""{"motives":[{"title":"Cartes","icon":"/icons/card.png","segment":$segment,"subcategories":[]}]}"""))
        val factory = fingerprintRenewingFactory(ServiceEndpoint.URL_ASSISTANCE_SELFCARE, "assistance/motives")

        // A one-second cache and an ErrorReporter from `untouched` are passed, and the server's
        // root URL is the base.
        val result = AssistanceRepositoryFactory().createAssistanceRepository(factory, CacheManager(SimpleArrayMap(), 1_000L),
            untouched(ErrorReporter::class.java), server.url("/").toString()).loadCategories()

        assertEquals(listOf("Cartes"), (result as AssistanceCategoriesResult.Success).assistanceCategories.categories.map { it.title })
        // Two requests show that the first reply led to a second request.
        assertEquals(2, server.requestCount)
        server.shutdown()
    }
}
