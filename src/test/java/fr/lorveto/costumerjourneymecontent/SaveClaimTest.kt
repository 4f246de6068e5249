/*
 * Runs a claim through the saving chain: SaveClaimGateway passes it to SaveClaimInteractor, which
 * reads the client's identity through ClaimantRepository. SaveClaimRepositoryImpl then builds a
 * JsonSaveClaimRequest from the claim, that identity, the shared navigation choices and the
 * session segment, and the result goes to SaveClaimPresenter. Fake data sources stand at both
 * network ends: one returns a fixed client payload, the other records each request in `sent` and
 * can throw. `shown` records what the presenter received. A test sets `choices` and `refused`
 * before calling save.
 */
package fr.lorveto.costumerjourneymecontent

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.costumerjourneymecontent.infrastructure.ComplainDestination
import fr.lorveto.costumerjourneymecontent.infrastructure.CustomerMarket
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimantRepository
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.JsonCustomerCommand
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.JsonSaveClaimRequest
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimGateway
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimRepositoryImpl
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimInteractor
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimPresenter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The claim journey's last step: the claim, with the client's identity read from the bank, is sent to the claims service. */
class SaveClaimTest {

    /**
     * One word per presented result: "failure" for a Failure result and "saved" for any other
     * result.
     */
    private val shown = mutableListOf<String>()
    /**
     * Every request that reaches the sending source, added before the possible throw, so a refused
     * send is still recorded.
     */
    private val sent = mutableListOf<JsonSaveClaimRequest>()
    /**
     * Read on each send rather than at wiring time. When true, the send source throws a
     * NetworkException after recording the request.
     */
    private var refused = false
    /**
     * Shared with the repository. The first test leaves it as built, and the request it expects
     * carries CUSTOMER_PART and "066". The second test switches it to the professional market and
     * the PRC destination.
     */
    private val choices = InMemoryCjMecontentNavigationChoicesRepository()
    /**
     * Discards every log call, so a failure is seen only through the presenter and `sent`.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Comparing with the expected request: "C7" is sent as a one-element list, "0042" leads the
     * request, "IFC1" goes into the customer command, and "ST2" and "T1" follow the market.
     * "Agence Centre" does not appear in the request.
     */
    private val claim = ClaimInformation("C7", "ST2", "T1", "Frais prélevés deux fois", "0042", "Agence Centre", "IFC1")

    /**
     * Builds a fresh chain for one segment, so each test starts clean. Each repository gets its
     * own CacheManager that holds entries for 60 000 ms.
     */
    private fun saver(segment: ProfileType) = SaveClaimGateway(SaveClaimInteractor(
        ClaimantRepository(object : DataSource<Unit, InfosClientResponse> {
            override fun validate(param: Unit) = Unit
            // A fixed client payload; validation accepts any input. In the expected request, the
            // full name's first word becomes a separate field and the remaining words the last
            // field, while the first name and ikpiPersonnePhysique pass through unchanged.
            override fun execute(param: Unit): InfosClientResponse = NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{
                "indicateurs":{"indicAgregation":false,"indicVirInternational":false,"indicVirInstantane":false},"contrat":{"comptes":[]},
                "enrolement":{},"abonnement":{"typeUtilisateur":1,"nombreMessageBMMNonLus":0,"nombreMessageBilatNonLus":0},
                "client":{"prenom":"Claire","nomComplet":"MME MARTIN DURAND","civilite":2,"ikpiPersonnePhysique":"K9","indicMineur":false}}}""",
                InfosClientResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
        SaveClaimRepositoryImpl(choices, sessionOf(segment), object : DataSource<JsonSaveClaimRequest, Unit> {
            override fun validate(param: JsonSaveClaimRequest) = Unit
            override fun execute(param: JsonSaveClaimRequest) {
                sent += param
                // The refusal surfaces as a NetworkException from the source, which the chain
                // turns into a Failure for the presenter.
                if (refused) throw DataSource.NetworkException("refused")
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
        object : SaveClaimPresenter {
            override fun present(result: SaveClaimInteractor.SaveClaimResult) {
                shown += if (result is SaveClaimInteractor.SaveClaimResult.Failure) "failure" else "saved"
            }
        }))

    @Test
    fun `a personal client's claim to the agency is sent with the client's identity and confirmed`() {
        // A personal segment with the default choices and no refusal: the successful path.
        saver(ProfileType.PART).save(claim)

        assertEquals(listOf("saved"), shown)
        // The whole request is compared, so any change in field mapping, channel "066" or status
        // "001" fails the test.
        assertEquals(listOf(JsonSaveClaimRequest("0042", listOf("C7"), "066", JsonCustomerCommand("MME", "Claire", "IFC1", "K9", "MARTIN DURAND"),
            "Frais prélevés deux fois", "CUSTOMER_PART", "ST2", "T1", "001")), sent)
    }

    @Test
    fun `a professional's claim to the claims centre takes their channel and branch, a refused sending is a failure`() {
        // Market and destination are set before saving because the repository reads them from this
        // shared object.
        choices.customerMarket = CustomerMarket.CUSTOMER_PRO
        choices.complainDestination = ComplainDestination.PRC
        refused = true
        saver(ProfileType.PRO).save(claim)

        assertEquals(listOf("failure"), shown)
        // single() also checks that the refused send was attempted exactly once, with no retry.
        // The professional market to the claims centre gives channel "087" and status "003".
        assertEquals(listOf("087", "003", "CUSTOMER_PRO"), sent.single().let { listOf(it.channel, it.status, it.customerMarket) })
    }
}
