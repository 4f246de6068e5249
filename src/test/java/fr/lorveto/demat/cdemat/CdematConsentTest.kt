/*
 * Exercises DematInteractor directly, without a view model. The contract data is parsed from a
 * JSON string the tests can edit, the post records each list it is sent, and the deactivation
 * answer is held in a lambda. loadContracts is expected to drop contracts without a branchCode.
 * changeStatementChannel is expected to let the main holder go online before a child and to post
 * the whole offered list on each accepted change. deactivateDematStatements turns the bank's
 * answer into a refusal result.
 */
package fr.lorveto.demat.cdemat

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.domain.CdematContractActivationResult
import fr.lorveto.demat.cdemat.domain.CdematRefusalResult
import fr.lorveto.demat.cdemat.interactor.ContractSelector
import fr.lorveto.demat.cdemat.interactor.DematInteractor
import fr.lorveto.demat.cdemat.repository.ConsentInitRepository
import fr.lorveto.demat.cdemat.repository.ContractListRepository
import fr.lorveto.demat.cdemat.repository.JsonStatementsAndDocumentsReceptionConsentInitResponse
import fr.lorveto.demat.deactivation.domain.DematDeactivationType
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import fr.lorveto.demat.cdemat.repository.ContractSelector as InMemoryCdematInit

/** The consent to receive statements online: the bank's contracts, each holder's switch, and the refusal of all. */
class CdematConsentTest {

    /**
     * The third entry has a null branchCode and is already NUMERIC. The first test expects it to
     * be left out of the offered contracts, so each post carries only two formats.
     */
    private var init = """{"contractList":[
        {"branchCode":"01","holderName":"Jean","relationshipType":"01","format":"PAPIER","relationshipId":"R1","holderId":"H1"},
        {"branchCode":"01","holderName":"Leo","relationshipType":"05","format":"PAPIER","relationshipId":"R2","holderId":"H2"},
        {"branchCode":null,"holderName":"Anne","relationshipType":"04","format":"NUMERIC","relationshipId":"R3","holderId":"H3"}]}"""
    /**
     * The formats of each posted list, in post order. A failing post is still recorded, because
     * the list is added before the throw.
     */
    private val posted = mutableListOf<List<String?>>()
    private var postFails = false
    /**
     * A lambda, so that the second test can change the answer after the interactor is built.
     */
    private var deactivation: () -> DematDeactivationType = { DematDeactivationType.DEACTIVATE_ONLINE_STATEMENT_BY_DEFAULT }
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    private val interactor = DematInteractor(
        untouched(FeatureFlipper::class.java), untouched(EndPointResolver::class.java),
        object : DeactivateRepository { override fun deactivate() = deactivation() },
        ContractListRepository(object : DataSource<List<CdematContract>, Unit> {
            override fun validate(param: List<CdematContract>) {}
            override fun execute(param: List<CdematContract>) { posted += param.map { it.format }; if (postFails) throw DataSource.NetworkException("down") }
        }, cache, reporter),
        InMemoryCdematInit(),
        ContractSelector(ConsentInitRepository(object : DataSource<Unit, JsonStatementsAndDocumentsReceptionConsentInitResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit) = NetworkObjectMapper.mapper.readValue(init, JsonStatementsAndDocumentsReceptionConsentInitResponse::class.java)
        }, cache, reporter)),
    )

    @Test
    fun `complete contracts are offered, and a child goes online only once the main contract is`() {
        // Only the two entries with a branchCode are offered, in data order.
        assertEquals(listOf("Jean", "Leo"), interactor.loadContracts()!!.map { it.holderName })

        // Turning the child on while the main contract is on paper gives ContractActivationPending
        // and posts nothing.
        assertEquals(CdematContractActivationResult.ContractActivationPending, interactor.changeStatementChannel(true, "Leo"))
        // The main holder's change is posted and returned as the new list.
        val done = interactor.changeStatementChannel(true, "Jean") as CdematContractActivationResult.CdematContractActivation
        // The main contract is now NUMERIC and the child is still PAPIER.
        assertEquals(listOf("NUMERIC", "PAPIER"), done.contracts!!.map { it.format })
        // The child may now go online, and its list is posted with both formats NUMERIC.
        interactor.changeStatementChannel(true, "Leo")
        // The main contract cannot go back to paper while the child is online. The result is
        // ContractActivationFailed and nothing is posted, as the two recorded posts show.
        assertEquals(CdematContractActivationResult.ContractActivationFailed, interactor.changeStatementChannel(false, "Jean"))
        assertEquals(listOf(listOf("NUMERIC", "PAPIER"), listOf("NUMERIC", "NUMERIC")), posted)

        postFails = true
        // A failing post gives a CdematContractActivation with no list.
        assertEquals(CdematContractActivationResult.CdematContractActivation(null), interactor.changeStatementChannel(false, "Leo"))
    }

    @Test
    fun `an incomplete main contract leaves the complete spouses, and a refusal puts every contract on paper`() {
        // Blanks the main contract's branchCode and gives the third contract one, so only the
        // third is offered.
        init = init.replace("\"branchCode\":\"01\",\"holderName\":\"Jean\"", "\"branchCode\":\"\",\"holderName\":\"Jean\"")
            .replace("\"branchCode\":null", "\"branchCode\":\"02\"")
        assertEquals(listOf("Anne"), interactor.loadContracts()!!.map { it.holderName })

        // A refusal is expected to return every offered contract with its format set to PAPIER.
        assertEquals(CdematRefusalResult.Refused(interactor.loadContracts()!!.map { it.copy(format = "PAPIER") }), interactor.deactivateDematStatements())
        deactivation = { DematDeactivationType.DEACTIVATE_ALREADY_DONE }
        // When the refusal was already done, the result is CdematAccepted.
        assertEquals(CdematRefusalResult.CdematAccepted, interactor.deactivateDematStatements())
    }
}
