/*
 * Assembles the overdraft more-information chain from presenter to interactor, a repository with a
 * 60 000 ms cache, and a data source that parses the `page` JSON. Whatever reaches the view is
 * recorded in `shown`. Each block is written as title|description and each error as error:<code>,
 * where the code is the exception's simple class name. `calls` counts how many loads actually
 * reached the data source.
 */
package fr.lorveto.android.common.account.operation.overdraft.moreinformation

import androidx.collection.SimpleArrayMap
import fr.lorveto.comptes.overdraft.interactors.moreinformation.MoreInformationInteractor
import fr.lorveto.comptes.overdraft.repository.JsonOverdraftInformationPageContentResponse
import fr.lorveto.comptes.overdraft.repository.OverdraftInformationRepositoryImpl
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The overdraft information page of an account: the bank's content blocks, shown in order. */
@RunWith(RobolectricTestRunner::class)
class OverdraftMoreInfoTest {

    private val shown = mutableListOf<String>()
    /**
     * Parsed on each data source call, so a test can change the page between loads. A null page
     * makes execute throw SimpleNetworkException.
     */
    private var page: String? = """{"pageContent":[{"titleBlock":"Qu'est-ce qu'une facilité de caisse ?","textBlock":"Un découvert de courte durée."},
        {"titleBlock":"Combien coûte-t-elle ?","textBlock":"Des agios, selon le taux convenu."}]}"""
    /**
     * Lets a test tell whether a load reached the data source or was answered without it.
     */
    private var calls = 0

    private val presenter = MoreInfoPresenterImpl(MoreInformationInteractor(
        OverdraftInformationRepositoryImpl(CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, object : DataSource<Unit, JsonOverdraftInformationPageContentResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonOverdraftInformationPageContentResponse {
                calls++
                return NetworkObjectMapper.mapper.readValue(page ?: throw SimpleNetworkException("unreachable"),
                    JsonOverdraftInformationPageContentResponse::class.java)
            }
        }),
        MoreInfoResponseHandler(object : MoreInfoView {
            override fun showMoreInfo(moreInfoContentViewModel: List<MoreInfoContentViewModel>) {
                shown += moreInfoContentViewModel.map { "${it.title}|${it.description}" }
            }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // The error code is the exception's simple class name, which is what the assertions
            // compare. The exception is taken as non-null; a null one would make !! throw.
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
        })
    ))

    @Test
    fun `the page shows the bank's blocks in order`() {
        // One load gives a single showMoreInfo call whose two blocks keep the JSON order.
        presenter.load()

        assertEquals(listOf(
            "Qu'est-ce qu'une facilité de caisse ?|Un découvert de courte durée.",
            "Combien coûte-t-elle ?|Des agios, selon le taux convenu."
        ), shown)
    }

    @Test
    fun `an empty page is an error that is asked again, and an unreachable bank is an error`() {
        // An empty pageContent list reaches the view as EmptyOverdraftResponseException.
        page = """{"pageContent":[]}"""
        presenter.load()
        // The second load reaches the data source again, as calls ending at 3 shows, so the empty
        // page was not kept in the cache.
        presenter.load()
        page = null
        // With page null, execute throws and the view gets SimpleNetworkException.
        presenter.load()

        assertEquals(listOf("error:EmptyOverdraftResponseException", "error:EmptyOverdraftResponseException", "error:SimpleNetworkException"), shown)
        assertEquals(3, calls)
    }
}
