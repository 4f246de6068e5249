/*
 * Runs MoreInformationInteractor over a real OverdraftInformationRepositoryImpl whose data source
 * is a stub: it counts its calls, throws the failure a test sets, or returns a page with the
 * current blocks. Results come back through the callback into results, so the tests check both
 * what each execute delivered and how often the data source was reached.
 */
package fr.lorveto.comptes.overdraft

import androidx.collection.SimpleArrayMap
import fr.lorveto.comptes.entity.MoreInfoContent
import fr.lorveto.comptes.overdraft.interactors.moreinformation.MoreInformationInteractor
import fr.lorveto.comptes.overdraft.interactors.moreinformation.OverdraftInformationCallback
import fr.lorveto.comptes.overdraft.interactors.moreinformation.OverdraftInformationResult
import fr.lorveto.comptes.overdraft.repository.EmptyOverdraftResponseException
import fr.lorveto.comptes.overdraft.repository.JsonCashFacilityDetailResponse
import fr.lorveto.comptes.overdraft.repository.JsonOverdraftInformationPageContentResponse
import fr.lorveto.comptes.overdraft.repository.OverdraftInformationRepositoryImpl
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.SimpleNetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MoreInformationInteractorTest {

    /**
     * Page content the stub returns; a test empties it to make the repository report an empty
     * response.
     */
    private var blocks = listOf(JsonCashFacilityDetailResponse("Découvert", "Jusqu'à 500 €"))
    /**
     * Null lets execute succeed; once set, every data source call throws it.
     */
    private var failure: Throwable? = null
    /**
     * Number of data source executions; it shows whether the second execute is served from the
     * cache.
     */
    private var calls = 0
    /**
     * Every result passed to onResult, in order.
     */
    private val results = mutableListOf<OverdraftInformationResult>()

    private val repository = OverdraftInformationRepositoryImpl(
        CacheManager(SimpleArrayMap(), 1000),
        object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        },
        object : DataSource<Unit, JsonOverdraftInformationPageContentResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonOverdraftInformationPageContentResponse {
                calls++
                failure?.let { throw it }
                return JsonOverdraftInformationPageContentResponse(blocks)
            }
        },
    )

    private val interactor = MoreInformationInteractor(repository, object : OverdraftInformationCallback {
        override fun onResult(result: OverdraftInformationResult) { results += result }
    })

    @Test
    fun `the page blocks become the overdraft details, fetched once`() {
        interactor.execute()
        interactor.execute()

        val expected = OverdraftInformationResult.SuccessOverdraftInformation(listOf(MoreInfoContent("Découvert", "Jusqu'à 500 €")))
        assertEquals(listOf(expected, expected), results)
        // Two results but a single call: the second execute was answered by the CacheManager.
        assertEquals(1, calls)
    }

    @Test
    fun `an empty page or a network failure is reported as a failure`() {
        // An empty block list comes back as EmptyOverdraftResponseException, the first failure
        // checked below.
        blocks = emptyList()
        interactor.execute()
        // The data source's NetworkException reaches the callback as SimpleNetworkException.
        failure = DataSource.NetworkException("offline")
        interactor.execute()

        // The cast fails the test if either result is a success.
        val failures = results.map { (it as OverdraftInformationResult.FailureOverdraftInformation).exception }
        assertTrue(failures[0] is EmptyOverdraftResponseException)
        assertTrue(failures[1] is SimpleNetworkException)
    }
}
