/*
 * Builds PfmClientInfoPresenter over PfmClientInfoInteractor and ClientInfosRepository, with a
 * recording list view. The repository's fake data source parses a fixed client-infos JSON into
 * which the categorisation flag is spliced. Each load builds a new chain with its own
 * CacheManager, so no reply is cached from one call to the next. The test then compares the
 * recorded notices.
 */
package fr.lorveto.profile.pfmcategorisation.interactor

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ClientInfosRepository
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationListView
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmClientInfoPresenter
import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmListPresenter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The expenses donut hub's categorisation notice: the customer's automatic categorisation status, as the bank's client infos give it. */
class DonutHubCategorisationNoticeTest {

    /**
     * One word per view call: either the categorisation state or the empty state.
     */
    private val shown = mutableListOf<String>()

    // As DaggerAccountComponent joins them for CategoryDonutHubFragment; the client infos answer is faked.
    private fun load(categorisation: String?) = PfmClientInfoPresenter(PfmClientInfoInteractor(
        ClientInfosRepository(object : DataSource<Unit, InfosClientResponse> {
            override fun validate(param: Unit) = Unit
            // The flag is inserted raw into the JSON text, so it can be true, false or the literal
            // null; a Kotlin null throws NetworkException before any body is built.
            override fun execute(param: Unit): InfosClientResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{
                "indicateurs":{"indicAgregation":false,"indicCategAuto":${categorisation ?: throw DataSource.NetworkException("down")}},
                "contrat":{"comptes":[]},"enrolement":{},"abonnement":{"typeUtilisateur":1,"nombreMessageBMMNonLus":0,"nombreMessageBilatNonLus":0},
                "client":{"prenom":"Claire","nomComplet":"MARTIN Claire","civilite":2,"ikpiPersonnePhysique":"K9","indicMineur":false}}}""",
                InfosClientResponse::class.java)
        }, object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L)),
        PfmListPresenter(object : PfmCategorisationListView {
            override fun showEmptyState() { shown += "no notice" }
            // The state is recorded as categorisation:true or categorisation:false.
            override fun setPfmActivated(pfmIsActivated: Boolean) { shown += "categorisation:$pfmIsActivated" }
        })
    )).loadClientInfos()

    @Test
    fun `the notice follows the customer's categorisation, a missing flag counting as off and an unreachable bank showing none`() {
        // Trace: true and false pass through unchanged, a JSON null is expected as false, and the
        // failed call shows the empty state instead of a notice.
        load("true")
        load("false")
        load("null")
        load(null)

        assertEquals(listOf("categorisation:true", "categorisation:false", "categorisation:false", "no notice"), shown)
    }
}
