/*
 * Runs the share-RIB view model under Robolectric against a fake data source that parses a canned
 * JSON answer, and checks which redirection state the view model holds. Each call to redirection
 * builds a fresh chain: fake data source, then repository with its own in-memory cache and a
 * silent reporter, then use case, then view model on Dispatchers.Unconfined. The state is read as
 * soon as the view model is built, so nothing carries over between calls.
 */
package fr.lorveto.sharerib.presentation

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.sharerib.data.JsonRibListResponse
import fr.lorveto.sharerib.data.RibListRepository
import fr.lorveto.sharerib.domain.Rib
import fr.lorveto.sharerib.domain.RibListUseCase
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Share my RIB: the customer's RIBs from the bank open the only one's detail, the list of several, or "not found". */
@RunWith(RobolectricTestRunner::class)
class ShareRibRedirectionTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The view model as ShareRibComponent builds it, over the bank's answer [answer] (null: the network is down). */
    private fun redirection(answer: String?): RibRedirection =
        ShareRibRedirectionViewModel(Dispatchers.Unconfined, RibListUseCase(RibListRepository(object : DataSource<Unit, JsonRibListResponse> {
            // validate accepts every parameter, so each call goes on to execute.
            override fun validate(param: Unit) = Unit
            // A null answer throws a NetworkException wrapping an IOException, which stands for
            // the network being down in the second test.
            override fun execute(param: Unit): JsonRibListResponse =
                NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException(IOException("down")), JsonRibListResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            // The reporter drops every log, so failures only show through the resulting state.
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })), object : MaskedNumberFormatter(app) {
            // Only this abstract member is filled in; the expected strings below are built from
            // StringResources.fullPattern.
            override fun getPatternResId() = 0
        }).state.value

    /**
     * Builds one listeRib entry: a null first name becomes a JSON null for prenom, and the IBAN is
     * "FR76300040000" followed by the number, so "00012345678" gives "FR7630004000000012345678"
     * with ibanCrypte "enc-00012345678".
     */
    private fun rib(label: String, number: String, first: String?) =
        """{"infoClient":{"prenom":${first?.let { "\"$it\"" }},"nom":"MARTIN"},
            "infoCompte":{"libelle":"$label","numeroCompte":"$number","ibanCrypte":"enc-$number","iban":"FR76300040000$number"}}"""

    @Test
    fun `several RIBs are listed with their masked number and holder, a single one opens its detail`() {
        // Two RIBs, the second with no first name, to check how the holder is shown when prenom is
        // null.
        val several = redirection("""{"codeRetour":"0","data":{"listeRib":[${rib("Compte cheques", "00012345678", "Camille")},${rib("Livret A", "00087654321", null)}]}}""")
        val full = app.getString(fr.lorveto.shared.android.StringResources.fullPattern)
        // The last four digits ("5678" from "00012345678") go into the pattern, then " • " and the
        // holder; a null first name leaves " MARTIN", hence the double space after the bullet.
        assertEquals(RibRedirection.RibListRedirection(listOf(
            RibDisplayModel("Compte cheques", String.format(full, "5678") + " • Camille MARTIN"),
            RibDisplayModel("Livret A", String.format(full, "4321") + " •  MARTIN"))), several)

        val single = redirection("""{"codeRetour":"0","data":{"listeRib":[${rib("Compte cheques", "00012345678", "Camille")}]}}""")
        // The single RIB is passed through whole, in the order first name, last name, number,
        // label, encrypted IBAN, IBAN.
        assertEquals(RibRedirection.RibDetailRedirection(Rib("Camille", "MARTIN", "00012345678", "Compte cheques", "enc-00012345678", "FR7630004000000012345678")), single)
    }

    @Test
    fun `no RIB at the bank or no network says the RIB was not found`() {
        // An empty listeRib and a failed call both end in the same not-found state.
        assertEquals(RibRedirection.RibNotFoundRedirection, redirection("""{"codeRetour":"0","data":{"listeRib":[]}}"""))
        assertEquals(RibRedirection.RibNotFoundRedirection, redirection(null))
    }
}
