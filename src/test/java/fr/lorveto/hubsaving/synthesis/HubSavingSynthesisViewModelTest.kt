/*
 * Builds the synthesis view model over a repository whose data source parses the JSON held in
 * `answer`, then checks the display model it produces. Each test may replace `answer` before
 * calling `load`, which wires data source, cache manager, error reporter and both mappers afresh
 * and runs `loadSynthesis` on the unconfined dispatcher before reading the state. A null answer
 * makes the data source throw a network exception, and the tests expect that to end in the empty
 * state. The default answer covers a zero-balance category with null weight, accounts with
 * positive, negative and missing performance, and an account with a null balance.
 */
package fr.lorveto.hubsaving.synthesis

import androidx.collection.SimpleArrayMap
import fr.lorveto.designsystem.components.project.account.AccountDescriptionStatus
import fr.lorveto.dashboard.dataViz2
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import fr.lorveto.hubsaving.synthesis.data.HubSavingSynthesisRepository
import fr.lorveto.hubsaving.synthesis.data.JsonHubSavingSynthesisResponse
import fr.lorveto.hubsaving.synthesis.data.SynthesisMapper
import fr.lorveto.hubsaving.synthesis.domain.ClientInformationProvider
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisMapper
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisUiState
import fr.lorveto.hubsaving.synthesis.presentation.HubSavingSynthesisViewModel
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import kotlinx.coroutines.Dispatchers
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The savings hub synthesis screen: the synthesis service's answer through the repository, provider and display mapper. */
@RunWith(RobolectricTestRunner::class)
class HubSavingSynthesisViewModelTest {

    /**
     * The Robolectric application gives the real resources the display mapper reads and from which
     * the expected not-calculated string is taken.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Also passed to the display mapper, so the expected chart colour is read from the same token
     * provider the mapper used.
     */
    private val tokens = DefaultTokenProvider()
    /**
     * A var so that a test can replace it before calling load; JUnit builds a new instance for
     * each test, so a replaced answer never reaches another test. In this answer the first
     * category has balance 0 and null weight, A1 gains 2.5, A2 loses 1.0, and A3 has no
     * performance and a null balance.
     */
    private var answer: String? = """{"client":{"civility":"MME","firstName":"Camille","lastName":"Martin","familyMembers":[],
        "patrimonyBalance":1500.5,"accountGroups":[{"label":"Épargne","balance":1500.5,"categories":[
          {"label":"Sans poids","balance":0,"weight":null,"associations":[]},
          {"label":"Assurance vie","balance":1500.5,"weight":100.0,"associations":[{"label":"AV","balance":1500.5,"accounts":[
            {"id":"A1","label":"Gagnant","hasMultipleOwners":true,"owners":[{"firstName":"Camille"}],"balance":1000,"performanceYTD":2.5,"cloverScoreValue":7,"cloverScoreDescription":"Bon"},
            {"id":"A2","label":"Perdant","hasMultipleOwners":false,"owners":[],"balance":500.5,"performanceYTD":-1.0},
            {"id":"A3","label":"Sans perf","hasMultipleOwners":false,"owners":[],"balance":null}]}]}]}]}}"""

    /**
     * The state is read as soon as loadSynthesis returns, so the test depends on the unconfined
     * dispatcher having started the load in the calling thread.
     */
    private fun load(): HubSavingSynthesisUiState {
        val source = object : DataSource<Unit, JsonHubSavingSynthesisResponse> {
            override fun validate(param: Unit) {}
            // The answer is read on each call, so the parsed value is whatever the test set before
            // load; a null answer throws SimpleNetworkException before any parsing.
            override fun execute(param: Unit): JsonHubSavingSynthesisResponse =
                NetworkObjectMapper.mapper.readValue(answer ?: throw SimpleNetworkException("down"), JsonHubSavingSynthesisResponse::class.java)
        }
        // Discards every log call, so the tests see errors only through the resulting state.
        val reporter = object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }
        // Each load builds a new cache manager over an empty map, so no answer cached by an
        // earlier call can be served.
        val viewModel = HubSavingSynthesisViewModel(
            ClientInformationProvider(HubSavingSynthesisRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter, SynthesisMapper())),
            HubSavingSynthesisMapper(tokens, CurrencyFormatter(), app.resources),
            Dispatchers.Unconfined
        )
        viewModel.loadSynthesis()
        return viewModel.state.value
    }

    @Test
    fun `the synthesis shows the weighted categories, the client and each account's performance and risk score`() {
        // The cast throws ClassCastException if the state is not the filled one, which fails the
        // test.
        val model = (load() as HubSavingSynthesisUiState.HubSavingSynthesisFilledDataUiState).displayModel

        // The unweighted first category gives no slice but keeps its colour slot.
        assertEquals(listOf(tokens.tokenResources.colors.dataViz2), model.weight.map { it.background })
        // The last name comes first, then the first name, and the civility is not shown.
        assertEquals("Martin Camille", model.clientDisplayModel.fullName)
        assertEquals("", model.clientDisplayModel.wealthSavingsBalance)
        // Index 1 skips the unweighted first category: it gives no chart slice but still appears
        // among the categories.
        val accounts = model.accountGroupsDisplayModel.single().categories[1].associations.single().accounts
        // Performances 2.5, -1.0 and none give SUCCESS, ERROR and DEFAULT, in the order A1, A2,
        // A3.
        assertEquals(
            listOf(AccountDescriptionStatus.SUCCESS, AccountDescriptionStatus.ERROR, AccountDescriptionStatus.DEFAULT),
            accounts.map { it.amountDescriptionStatus }
        )
        // A1 has score 7 and description Bon, giving "7/10 Bon"; A2 has neither value and shows
        // the not-calculated string.
        assertEquals(listOf("7/10 Bon", app.getString(R.string.cloverScoreValue_not_calculated)), accounts.take(2).map { it.cloverScoreValue })
        // A3's null balance is shown as an empty string.
        assertEquals("", accounts[2].balance)
        // A1 is the account with several owners; its text icon is expected to use the clouds
        // colour.
        assertEquals(R.color.design_system_clouds, accounts[0].accountTextIcon)
    }

    @Test
    fun `a failed synthesis call leaves the screen empty`() {
        // Makes the data source throw on the next call, as if the service were unreachable.
        answer = null
        // assertSame compares by identity, so EmptyState must be one shared instance.
        assertSame(HubSavingSynthesisUiState.EmptyState, load())
    }

    @Test
    fun `an association holding more accounts than chart colours shows them all`() {
        // Builds six accounts, L1 to L6, each with balance 100, joined by commas inside one
        // association; groups and categories carry no balance.
        answer = """{"client":{"civility":"MME","firstName":"Camille","lastName":"Martin","familyMembers":[],"accountGroups":[{"label":"Épargne","categories":[
          {"label":"Livrets","weight":100.0,"associations":[{"label":"Livrets","accounts":[""" +
            (1..6).joinToString(",") { """{"id":"L$it","label":"Livret $it","hasMultipleOwners":false,"owners":[],"balance":100}""" } + "]}]}]}]}}"

        val model = (load() as HubSavingSynthesisUiState.HubSavingSynthesisFilledDataUiState).displayModel

        // The ids must come back in answer order with none dropped.
        assertEquals((1..6).map { "L$it" }, model.accountGroupsDisplayModel.single().categories.single().associations.single().accounts.map { it.id })
    }
}
