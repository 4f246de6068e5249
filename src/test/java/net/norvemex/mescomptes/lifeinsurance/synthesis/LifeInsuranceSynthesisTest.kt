/*
 * Tests LifeInsuranceSynthesisPresenter on the real synthesis interactor and repository, whose
 * DataSource parses the JSON stored in contracts under the requested id. The callback records each
 * display model, or "error:" plus the error code, in shown. Errors come from a reflection proxy
 * that names the ErrorProvider method called and its argument's class. show takes the contract id
 * and a forced-reload flag. Tests read shown right after the calls, so they rely on the chain
 * running synchronously.
 */
package net.norvemex.mescomptes.lifeinsurance.synthesis

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.lifeinsurance.synthesis.CommonLifeInsuranceContractDisplayModel
import fr.lorveto.android.common.lifeinsurance.synthesis.SynthesisCallback
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceSynthesisRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.lifeinsurance.synthesis.LifeInsuranceSynthesisInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The life insurance contract synthesis: the bank's contract is shown with its supports by weight, its edit and arbitration actions, or an error. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceSynthesisTest {

    private val shown = mutableListOf<Any>()
    /**
     * JSON replies keyed by contract id; getValue throws for an id the test did not store.
     */
    private val contracts = mutableMapOf<String, String>()

    /**
     * One fixed contract whose label and isBPF vary. When updated is true, a situationActualisee
     * block is appended after caracteristiques. Its two supports are listed 40 % first, so any
     * reordering shows in the output.
     */
    private fun contract(label: String, bpf: Boolean, updated: Boolean) = """{"codeRetour":"0","data":{"infosContrat":{
        "isBPF":$bpf,
        "cartouche":{"libelleContrat":"$label","libelleTypeContrat":"Assurance vie","numContrat":"N1","titulaireContrat":"CAMILLE",
            "dateValorisation":"10/12/2026","dateEffet":"01/02/2015","epargneConstituee":12500.5},
        "repartition":{"totalVerseDepuisOrigine":10000,"totalVerseNonRachete":9000,"totalVerseDepuisDebutAnnee":500,"totalRachete":1000,
            "listeSupport":[{"libelle":"Fonds euros","montant":5000,"pourcentage":40,"noteRisque":"1"},
                            {"libelle":"Actions Monde","montant":7500.5,"pourcentage":60,"noteRisque":"5"}]},
        "caracteristiques":{"dateEffet":"01/02/2015","indicOpposition":false,"indicOppositionWeb":false,"indicCoSouscription":false,
            "indicMandatGestion":false,"libClauseBenef":["Mon conjoint"]}
        ${if (updated) ""","situationActualisee":{"date":"14/12/2026","montantActualise":12600,"listeSupportActualise":[]}""" else ""}}}}"""

    private val presenter = LifeInsuranceSynthesisPresenter(
        LifeInsuranceSynthesisInteractor(LifeInsuranceSynthesisRepository(object : DataSource<String, LifeInsuranceContractResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): LifeInsuranceContractResponse =
                NetworkObjectMapper.mapper.readValue(contracts.getValue(param), LifeInsuranceContractResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })),
        object : SynthesisCallback {
            override fun onError(error: ErrorDisplayModel) { shown += "error:" + error.code }
            override fun onContractLoaded(synthesis: CommonLifeInsuranceContractDisplayModel) { shown += synthesis }
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ErrorProvider::class.java)) { _, m, args ->
            ErrorDisplayModel(m.name + "/" + args?.firstOrNull()?.javaClass?.simpleName, "", "", null) } as ErrorProvider,
        CurrencyFormatter(), DateFormatter(), PercentFormatter(), RuntimeEnvironment.getApplication().resources)

    @Test
    fun `the contract shows its amount, valuation date and supports by weight, with its actions by kind`() {
        contracts["BPF"] = contract("Vie Plus", bpf = true, updated = true)
        contracts["MULTI"] = contract("Multiplacements Diversifié", bpf = true, updated = false)
        // Both calls pass false, so no forced reload.
        presenter.show("BPF", false)
        presenter.show("MULTI", false)

        // Destructuring expects exactly the two contracts' models, in call order.
        val (bpf, multi) = shown.map { it as CommonLifeInsuranceContractDisplayModel }
        // Amount and date are formatted ("Valorisation au" plus dateValorisation). Any whitespace,
        // including no-break kinds, is normalised to a plain space before comparing. The label,
        // valuation link and arbitration button are all enabled for this contract.
        assertEquals(listOf("Vie Plus", "12 500,50 €", "Valorisation au 10/12/2026", "true", "true", "true"),
            listOf(bpf.label, bpf.amount, bpf.date, bpf.showLabel, bpf.displayValuationLink, bpf.displayArbitrationButton).map { it.toString().replace(Regex("[\\s\\u00A0\\u202F]"), " ") })
        // The supports come out 60 % before 40 %, the reverse of the JSON order, so heavier
        // weights lead.
        assertEquals(listOf("Actions Monde|7 500,50 €|60 %", "Fonds euros|5 000,00 €|40 %"),
            bpf.commonLifeInsuranceSupportList.map { "${it.label}|${it.amount}|${it.percent}".replace(Regex("[\\s\\u00A0\\u202F]"), " ") })
        // isBPF is true here as for the first contract, so only the label and the missing update
        // differ between them.
        assertEquals(listOf(false, false), listOf(multi.displayValuationLink, multi.displayArbitrationButton)) // no update, not arbitrable
    }

    @Test
    fun `a forced reload without an updated situation, or a contract without its header, gives an error`() {
        // A contract with no situationActualisee block.
        contracts["MULTI"] = contract("Multiplacements Diversifié", bpf = false, updated = false)
        // A success code with no data, so no contract header.
        contracts["EMPTY"] = """{"codeRetour":"0"}"""
        // A forced reload of a contract without an updated situation must fail.
        presenter.show("MULTI", true)
        presenter.show("EMPTY", false)

        // Both failures go through toError with a SynthesisException, per the proxy's coding.
        assertEquals(listOf<Any>("error:toError/SynthesisException", "error:toError/SynthesisException"), shown)
    }

    @Test
    fun `a contract whose type code comes as null is still shown`() {
        // Inserts "codeTypeContrat": null at the start of the cartouche object; parsing and
        // display must still succeed.
        contracts["BPF"] = contract("Vie Plus", bpf = true, updated = false).replace("\"cartouche\":{", "\"cartouche\":{\"codeTypeContrat\":null,")
        presenter.show("BPF", false)

        // single() also proves no error was reported alongside the model.
        assertEquals("Vie Plus", (shown.single() as CommonLifeInsuranceContractDisplayModel).label)
    }
}
