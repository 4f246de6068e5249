/*
 * Checks how the cosignatories' signature dates from the contract consultation are split into a
 * signed list and an awaited list. WaitingContractRepository parses a fixed JSON answer with
 * LocalDateConverter. CosignatoriesInteractor loads it for the contract id in the
 * ConsentSelection. CosignatoriesPresenter turns the two groups into view models with French
 * labels taken from the Robolectric application resources. The view appends every label and list
 * to one shared list, so the order of the presenter's calls is part of the assertion.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesPresenter
import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesView
import fr.lorveto.econsentement.cosignatories.infrastructure.SignProcessPendingCosignatoriesViewModel
import fr.lorveto.econsentement.cosignatories.infrastructure.SignProcessSignedCosignatoriesViewModel
import fr.lorveto.econsentement.cosignatories.interactor.CosignatoriesInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The cosignatories of a waiting contract, from the bank's consultation: who signed, when, and who is still awaited. */
@RunWith(RobolectricTestRunner::class)
class CosignatoriesTest {

    /**
     * Holds, in call order, each list label followed by its rendered entries, and any error model
     * shown.
     */
    private val shown = mutableListOf<Any>()

    @Test
    fun `signatures in either date form count as signed, a missing or unreadable date as awaited`() {
        // Four cosignatories: a dotted date, a slashed date, a null date, and a year-first date.
        // Only the first two are expected to count as signed.
        val repository = WaitingContractRepository(object : DataSource<String, JsonWaitingContractSummaryResponse> {
            override fun validate(param: String) {}
            override fun execute(param: String): JsonWaitingContractSummaryResponse = NetworkObjectMapper.mapper.readValue(
                """{"data":{"afficheCosign":true,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
                "statut":"En Signature","sousStatut":"attente","signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true},
                "cosignataire":[{"nom":"Martin","prenom":"Anne","dateSignature":"05.03.2021","statutEnAttente":false},{"nom":"Durand","prenom":"Paul","dateSignature":"06/03/2021","statutEnAttente":false},
                                {"nom":"Petit","prenom":"Luc","dateSignature":null,"statutEnAttente":true},{"nom":"Morel","prenom":"Eve","dateSignature":"2021-03-07","statutEnAttente":false}]}}""",
                JsonWaitingContractSummaryResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            // Log calls are discarded. A failure would only appear through showError, which would
            // add an error model to the shown list.
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, LocalDateConverter())
        // loadCosignatories completes before the assertion that follows it, so the view's calls
        // can be checked right away.
        CosignatoriesInteractor(repository, ConsentSelection().apply { contractId = "K-7" }, CosignatoriesPresenter(object : CosignatoriesView {
            // A signed entry is rendered as first name, last name, then the formatted signature
            // text.
            override fun showSignedCosignatories(cosignatories: SignProcessSignedCosignatoriesViewModel) { shown += cosignatories.listLabel; shown.add(cosignatories.cosignatories.map { "${it.fullName} ${it.signatureDate}" }) }
            // An awaited entry shows only the full name.
            override fun showPendingCosignatories(cosignatories: SignProcessPendingCosignatoriesViewModel) { shown += cosignatories.listLabel; shown.add(cosignatories.cosignatories.map { it.fullName }) }
            override fun showError(error: ErrorDisplayModel) { shown += error }
        }, DateFormatter(), untouched(ErrorProvider::class.java), RuntimeEnvironment.getApplication().resources)).loadCosignatories()

        // Builds the expected date text with the same "Signé le " prefix and DateFormatter small
        // date that the view receives.
        val format = { d: LocalDate -> "Signé le " + DateFormatter().formatSmallDate(d) }
        // Martin (05.03) and Durand (06/03) give 2 signed. Petit (null) and Morel, whose
        // 2021-03-07 date is not accepted even though statutEnAttente is false, give 2 awaited.
        // The signed list is shown before the awaited one.
        assertEquals(listOf("Signatures effectuées : 2", listOf("Anne Martin ${format(LocalDate.of(2021, 3, 5))}", "Paul Durand ${format(LocalDate.of(2021, 3, 6))}"),
            "Signatures en attente : 2", listOf("Luc Petit", "Eve Morel")), shown)
    }
}
