/*
 * Wires the sub-theme and cause selection controllers to their interactors and repositories, all
 * over JSON data sources built from one template. A presenter writes a line per result to shown,
 * and in-memory navigation choices carry the customer market. Each data source logs its parameter
 * in asked, so the tests can compare what was shown with what reached the source and tell cache
 * hits from fetches.
 */
package fr.lorveto.costumerjourneymecontent

import androidx.collection.SimpleArrayMap
import fr.lorveto.costumerjourneymecontent.infrastructure.CustomerMarket
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.JsonSubThemeResponse
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeRepositoryImpl
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionHandler
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.LoadSubThemesInteractor
import fr.lorveto.costumerjourneymecontent.step2subthemes.interactor.SubThemesPresenter
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseRepositoryImpl
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionControllerImpl
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.JsonCausesResponse
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.ThemeAndSubThemeInput
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesPresenter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The claim journey's second and third steps: the sub-themes of the chosen theme, then the causes of the chosen sub-theme. */
class ClaimSubThemesAndCausesTest {

    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<Any>()
    private val choices = InMemoryCjMecontentNavigationChoicesRepository()
    /**
     * A cache over an empty map, given to both repositories along with the silent reporter.
     */
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Builds two messages whose codes are the prefix plus their rank, listed out of rank order,
     * with an extra field on the second. For prefix CARD it yields CARD2 before CARD1, which the
     * tests expect shown as CARD1, CARD2.
     */
    private fun messages(prefix: String) = """{"message":[{"code":"${prefix}2","label":"Deuxième","rang":2,"description":"d"},
        {"code":"${prefix}1","label":"Premier","rang":1,"description":"d","autre":0}]}"""

    @Test
    fun `the sub-themes of each theme are shown in rank order and loaded once per theme and market`() {
        val subThemes = SubThemeSelectionHandler(LoadSubThemesInteractor(SubThemeRepositoryImpl(object : DataSource<String, JsonSubThemeResponse> {
            override fun validate(param: String) = Unit
            // The param is the theme code, and it is logged only after parsing succeeds.
            override fun execute(param: String): JsonSubThemeResponse =
                NetworkObjectMapper.mapper.readValue(messages(param), JsonSubThemeResponse::class.java).also { asked += param }
        }, cache, reporter), object : SubThemesPresenter {
            override fun present(result: LoadSubThemesInteractor.SubThemesResult) {
                // Any non-success result fails the cast, so a failure here ends the test.
                shown += (result as LoadSubThemesInteractor.SubThemesResult.Success).subThemeList.joinToString { it.code }
            }
        }, choices))

        // Selecting CARD twice fetches once, because the second result comes from the cache.
        subThemes.selectTheme("CARD")
        subThemes.selectTheme("CARD")
        subThemes.selectTheme("ACC")
        // After the market changes, CARD misses the cache and is fetched again, so the market is
        // part of what cached sub-themes are kept by.
        choices.customerMarket = CustomerMarket.CUSTOMER_PRO
        subThemes.selectTheme("CARD")

        assertEquals(listOf("CARD1, CARD2", "CARD1, CARD2", "ACC1, ACC2", "CARD1, CARD2"), shown)
        assertEquals(listOf<Any>("CARD", "ACC", "CARD"), asked)
    }

    @Test
    fun `the causes of a sub-theme are shown in rank order, an unreachable service as a failure`() {
        val causes = CauseSelectionControllerImpl(CausesInteractor(CauseRepositoryImpl(object : DataSource<ThemeAndSubThemeInput, JsonCausesResponse> {
            override fun validate(param: ThemeAndSubThemeInput) = Unit
            override fun execute(param: ThemeAndSubThemeInput): JsonCausesResponse {
                asked += param
                // The param is logged before this throw, so the failed call still appears in
                // asked.
                if (param.subThemeId == "OFF") throw DataSource.NetworkException("offline")
                return NetworkObjectMapper.mapper.readValue(messages(param.subThemeId), JsonCausesResponse::class.java)
            }
        }, cache, reporter), object : CausesPresenter {
            override fun onCausesResult(result: CausesInteractor.CausesResult) {
                shown += when (result) {
                    is CausesInteractor.CausesResult.Success -> result.causes.joinToString { "${it.code} ${it.label}" }
                    is CausesInteractor.CausesResult.Failure -> "failure"
                }
            }
        }, choices))

        // FEES yields its causes in rank order with their labels. OFF's network exception becomes
        // a Failure result instead of a thrown error.
        causes.selectCause("CARD", "FEES")
        causes.selectCause("CARD", "OFF")

        assertEquals(listOf("FEES1 Premier, FEES2 Deuxième", "failure"), shown)
        assertEquals(listOf<Any>(ThemeAndSubThemeInput("CARD", "FEES"), ThemeAndSubThemeInput("CARD", "OFF")), asked)
    }
}
