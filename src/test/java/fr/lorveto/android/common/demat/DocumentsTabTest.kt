/*
 * Builds the documents tab's loader over a client-information repository whose data source answers
 * with inline JSON, and records what the view is asked to show. Each openTab call wires a new
 * repository, cache and presenter, so every opening reaches the data source on its own. All
 * openings append to the same shown list in call order. The minor flag is true, false or null
 * across the three openings, and null makes the data source fail instead of answering.
 */
package fr.lorveto.android.common.demat

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ClientInfosRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.demat.DematRequestInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Opening the documents tab: its pages are shown, without the cheques page for a minor, as the client's information tells. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTabTest {

    /**
     * Collects view calls from every opening in order, as "pages" for showContent and "no cheques"
     * for showInfosClientBanner.
     */
    private val shown = mutableListOf<String>()

    /** The tab's loader as the documents component joins it, over the client's information from the bank. */
    private fun openTab(minor: Boolean?) {
        val clientInfos = ClientInfosRepository(object : DataSource<Unit, InfosClientResponse> {
            override fun validate(param: Unit) = Unit
            // The elvis throw runs while the JSON string is being built, so a null minor makes
            // execute raise a network exception before any parsing happens.
            override fun execute(param: Unit): InfosClientResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{
                "indicateurs":{"indicAgregation":false,"indicVirInternational":false,"indicVirInstantane":false},
                "contrat":{"comptes":[]},"enrolement":{},"abonnement":{"typeUtilisateur":1,"nombreMessageBMMNonLus":0,"nombreMessageBilatNonLus":0},
                "client":{"prenom":"Léo","nomComplet":"MARTIN Léo","civilite":1,"ikpiPersonnePhysique":"K9","indicMineur":${minor ?: throw DataSource.NetworkException("down")}}}}""",
                InfosClientResponse::class.java)
        }, object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L))
        DematLoaderImpl(DematRequestInteractor(DematPresenter(object : DematView {
            override fun showContent() { shown += "pages" }
            override fun showInfosClientBanner() { shown += "no cheques" }
        }, untouched(ErrorProvider::class.java), clientInfos))).load()
    }

    @Test
    fun `a minor's tab drops the cheques page before the pages show, an adult's or an unknown client's keeps it`() {
        openTab(minor = true)
        openTab(minor = false)
        openTab(minor = null)

        // There are four entries for three openings because only the minor's opening adds the
        // banner, and it lands before that opening's pages. The failed lookup for a null minor
        // still ends in "pages".
        assertEquals(listOf("no cheques", "pages", "pages", "pages"), shown)
    }
}
