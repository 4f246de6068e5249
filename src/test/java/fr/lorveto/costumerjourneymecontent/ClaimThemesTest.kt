/*
 * Loads the claim themes through the interactor and a repository that sits over a JSON data source
 * and a cache, and records what the presenter receives. The data source logs the customer market
 * at each real fetch and throws a network exception while fail is set. This lets the test tell
 * cached answers from fetches and see errors turned into failure results.
 */
package fr.lorveto.costumerjourneymecontent

import androidx.collection.SimpleArrayMap
import fr.lorveto.costumerjourneymecontent.infrastructure.CustomerMarket
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.JsonThemeResponse
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRepository
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesInteractor
import fr.lorveto.costumerjourneymecontent.step1themes.interactors.ThemesPresenter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The claim journey's first step: the themes of the user's market, loaded from the bank and shown in rank order. */
class ClaimThemesTest {

    private val shown = mutableListOf<String>()
    private val markets = mutableListOf<CustomerMarket>()
    private var fail = false
    private val choices = InMemoryCjMecontentNavigationChoicesRepository()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private val repository = ThemesRepository(object : DataSource<Unit, JsonThemeResponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): JsonThemeResponse {
            // The market is logged before the fail check, so a failing fetch is still counted.
            markets += choices.customerMarket
            if (fail) throw DataSource.NetworkException("offline")
            // CARD comes first with rank 2 and an extra field, yet the expected output puts ACC,
            // with rank 1, first.
            return NetworkObjectMapper.mapper.readValue("""{"message":[
                {"code":"CARD","label":"Ma carte","rang":2,"description":"d2","extra":1},
                {"code":"ACC","label":"Mon compte","rang":1,"description":"d1"}]}""", JsonThemeResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 60_000L), reporter)

    private val interactor = ThemesInteractor(repository, object : ThemesPresenter {
        override fun present(result: ThemesInteractor.ThemesResult) {
            shown += when (result) {
                is ThemesInteractor.ThemesResult.Success -> result.themes.joinToString { "${it.code}:${it.label}" }
                is ThemesInteractor.ThemesResult.Failure -> "failure"
            }
        }
    }, choices)

    @Test
    fun `the themes are shown by rank, kept per market, and a network error is shown as a failure`() {
        interactor.loadThemes()
        // The second load causes no fetch: markets gets a single CUSTOMER_PART entry, the market
        // the choices start with.
        interactor.loadThemes()
        choices.customerMarket = CustomerMarket.CUSTOMER_PRO
        // fail is set only after the market change, so the third load reaches the source only
        // because the new market misses the cache.
        fail = true
        interactor.loadThemes()

        assertEquals(listOf("ACC:Mon compte, CARD:Ma carte", "ACC:Mon compte, CARD:Ma carte", "failure"), shown)
        assertEquals(listOf(CustomerMarket.CUSTOMER_PART, CustomerMarket.CUSTOMER_PRO), markets)
    }
}
