/*
 * Runs a real CheckContractInformationInteractor over repositories fed by answer(), which parses
 * JSON built by a lambda on each call. Changing values or initAnswer before a call therefore
 * changes what gets parsed. The presenter turns the data into InformationItem entries, with labels
 * taken from the application's resources, and the view records everything into shown. The
 * synthesis repository throws if it is ever called, so these flows must not fetch the synthesis
 * file.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.ContractDisplayInitResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.EssentialInformationsResponse
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.ContractDisplayInitRepository
import fr.lorveto.bellaren.network.repository.EssentialInformationsRepository
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationPresenter
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationView
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem.DetailedList
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem.Simple
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem.Synthesis
import fr.lorveto.econsentement.checkcontractinformation.interactor.CheckContractInformationInteractor
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sign process's "check the contract information" step: signatory, holders, the contract's essentials, the synthesis, then going on. */
@RunWith(RobolectricTestRunner::class)
class CheckContractInformationTest {

    private val shown = mutableListOf<Any>()
    /**
     * Paired by index with infosLibelleContrat, so the number of values must match the number of
     * labels.
     */
    private var values = """["Vie Plus","12 €"]"""
    /**
     * The display-init answer used by confirmCheck. The third test replaces it after the first
     * call.
     */
    private var initAnswer = """{"data":{"codeRetour":0,"numeroContrat":"K-7","typeContrat":"AV"}}"""
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * A single cache shared by all repositories, so answers stay cached across calls within a test
     * unless their entry is removed.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1000)
    /**
     * json is evaluated on every execute, not when the fake is created, which lets fields changed
     * later still take effect.
     */
    private fun <P, R> answer(type: Class<R>, json: () -> String) = object : DataSource<P, R> {
        override fun validate(param: P) {}
        override fun execute(param: P): R = NetworkObjectMapper.mapper.readValue(json(), type)
    }

    private val consultation = WaitingContractRepository(answer(JsonWaitingContractSummaryResponse::class.java) {
            """{"data":{"afficheCosign":false,"afficheSynth":true,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
            "statut":"En Signature","sousStatut":"attente","cosignataire":[],
            "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true},
            "titulaires":[{"nom":"Dupont","prenom":"Jean","civilite":"M","natureJuridique":"Titulaire"},{"nom":"Dupont","prenom":"Marie","civilite":"Mme","natureJuridique":"Co-titulaire"}]}}"""
    }, cache, reporter, LocalDateConverter())

    /**
     * The same WaitingContractRepository fills both summary parameters.
     */
    private val interactor = CheckContractInformationInteractor(
        consultation, consultation,
        EssentialInformationsRepository(answer(EssentialInformationsResponse::class.java) {
            """{"data":{"infosLibelleContrat":["Produit","Cotisation"],"infosValueContrat":$values}}"""
        }, cache, reporter),
        ContractDisplayInitRepository(answer(ContractDisplayInitResponse::class.java) { initAnswer }, cache, reporter, LocalDateConverter()),
        object : SynthesisRepository { override fun getSynthesisFile(id: String): FileReference = throw UnsupportedOperationException() },
        sessionOf(ProfileType.PART),
        ConsentSelection().apply { contractId = "K-7" },
        CheckContractInformationPresenter(object : CheckContractInformationView {
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun onDismiss() { shown += "dismiss" }
            override fun showInformations(information: List<InformationItem>) { shown.addAll(information) }
            override fun showSynthesisFile(file: FileReference) { shown += file }
            override fun hideLoader() { shown += "hideLoader" }
        }, RuntimeEnvironment.getApplication().resources, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception?.message ?: "")
        })
    )

    @Test
    fun `the signatory, the holders, the contract's essentials and, for a signed contract, the synthesis are listed in order`() {
        interactor.loadInformation()

        // The signatory and holders are formatted as civility, first name, last name. Each holder
        // carries its natureJuridique as a detail. The essentials pair each label with its value,
        // and the synthesis entry comes last.
        assertEquals(listOf(
            Simple("Signataire", "M Jean Dupont"),
            DetailedList("Titulaires", listOf(DetailedList.ContentWithDetails("M Jean Dupont", "Titulaire"), DetailedList.ContentWithDetails("Mme Marie Dupont", "Co-titulaire"))),
            Simple("Produit", "Vie Plus"), Simple("Cotisation", "12 €"),
            Synthesis("Synthèse des informations")), shown)
    }

    @Test
    fun `essentials whose labels and values do not pair up show an error and nothing else`() {
        // Two labels against one value. The expected result is a single error and no information
        // items at all.
        values = """["Vie Plus"]"""

        interactor.loadInformation()

        assertEquals(listOf("error response not well formated"), shown)
    }

    @Test
    fun `going on closes the step, but a duplicate code answer only hides the loader`() {
        interactor.confirmCheck()
        initAnswer = """{"data":{"codeRetour":-4,"codeErreur":449014}}"""
        // Removes the cached display-init answer so the second confirmCheck parses the new
        // initAnswer instead of reusing the success answer cached by the first call.
        cache.remove("initializeSpace : K-7")
        interactor.confirmCheck()

        assertEquals(listOf("dismiss", "hideLoader"), shown)
    }
}
