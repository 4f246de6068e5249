/*
 * Runs OnePrevAgreementSearchViewModel over the real use case, NameSearchRepository, cache and
 * ConventionMapper, with the data source answering from the answers map. Each term that reaches
 * the source is recorded in searched. A known term is parsed from JSON into a
 * JsonConventionSearchResponse array, and any other term throws SimpleNetworkException.
 * Dispatchers.Unconfined starts the search coroutine on the calling thread, and each test reads
 * the state right after calling the search.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective

import androidx.collection.SimpleArrayMap
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionMapper
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.JsonConventionSearchResponse
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.NameSearchRepository
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearchUseCase
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementSearchUiState
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.presentation.OnePrevAgreementSearchViewModel
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Provident insurance: searching the collective agreement by name as the applicant types. */
class OnePrevAgreementSearchViewModelTest {

    /**
     * Shows which terms actually reached the source, proving that short terms never do.
     */
    private val searched = mutableListOf<String>()
    /**
     * JSON keyed by the exact search term: "boulangerie" yields two agreements, "zzzz" yields an
     * empty array, and any other term has no entry.
     */
    private val answers = mapOf(
        "boulangerie" to """[{"id":"843","libelle":"Boulangerie-pâtisserie artisanale"},{"id":"1747","libelle":"Boulangerie industrielle"}]""",
        "zzzz" to "[]"
    )
    private val viewModel = OnePrevAgreementSearchViewModel(
        ConventionSearchUseCase(NameSearchRepository(object : DataSource<String, Array<JsonConventionSearchResponse>> {
            override fun validate(param: String) {}
            override fun execute(param: String): Array<JsonConventionSearchResponse> {
                searched += param
                // The elvis throws before parsing, so an unknown term becomes a network failure
                // rather than an empty result.
                return NetworkObjectMapper.mapper.readValue(answers[param] ?: throw SimpleNetworkException("down"), Array<JsonConventionSearchResponse>::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }, ConventionMapper())),
        Dispatchers.Unconfined
    )

    @Test
    fun `more than three letters search the agreements by name, fewer clear the results`() {
        viewModel.searchCollectiveAgreement("boulangerie")
        assertEquals(
            OnePrevAgreementSearchUiState.NotEmptyUiState(listOf(ConventionSearch("843", "Boulangerie-pâtisserie artisanale"), ConventionSearch("1747", "Boulangerie industrielle"))),
            viewModel.state.value
        )
        // Three letters are too few: the state goes back to Idle and no new query reaches the
        // source, so searched holds only the first term.
        viewModel.searchCollectiveAgreement("bou")
        assertSame(OnePrevAgreementSearchUiState.Idle, viewModel.state.value)
        assertEquals(listOf("boulangerie"), searched)
    }

    @Test
    fun `no match and a failed search end in their own states`() {
        // The empty JSON array is expected to end in Error, while the term the source fails on is
        // expected to end in Empty.
        viewModel.searchCollectiveAgreement("zzzz")
        assertSame(OnePrevAgreementSearchUiState.Error, viewModel.state.value)
        viewModel.searchCollectiveAgreement("plomberie")
        assertSame(OnePrevAgreementSearchUiState.Empty, viewModel.state.value)
    }
}
