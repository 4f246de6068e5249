/*
 * CheckUserInformationInteractor reads the contract from ConsentSelection and the summary from
 * WaitingContractRepository, which is passed for two parameters. The presenter builds a
 * SignProcessCheckUserInformationViewModel from the signatory's selected phone and e-mail, the
 * listed ones, and the paper-signing flag. A phone number already chosen in the session overrides
 * the server's selection. The fake can be switched to fail so the error path can be checked.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationPresenter
import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationView
import fr.lorveto.econsentement.checkuserinformation.infrastructure.SignProcessCheckUserInformationViewModel
import fr.lorveto.econsentement.checkuserinformation.interactor.CheckUserInformationInteractor
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** Checking the signer's contact details before signing: the bank's phones and e-mails, the one chosen kept for the session. */
class CheckUserInformationTest {

    private val shown = mutableListOf<SignProcessCheckUserInformationViewModel>()
    /**
     * When set, the fake throws NetworkException instead of answering.
     */
    private var fails = false
    private val selection = ConsentSelection().apply { contractId = "K-7" }
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own cache and
     * its own selection.
     */
    private val repository = WaitingContractRepository(object : DataSource<String, JsonWaitingContractSummaryResponse> {
        override fun validate(param: String) {}
        override fun execute(param: String): JsonWaitingContractSummaryResponse { if (fails) throw DataSource.NetworkException("down"); return NetworkObjectMapper.mapper.readValue(
            """{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":true,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
            "statut":"En Signature","sousStatut":"attente","cosignataire":[],"signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","modeAuthentification":true,
            "telSelectionne":"0611","telephones":["0622","0633"],"emailSelectionne":"a@b.fr","emails":["c@d.fr","a@b.fr"]}}}""", JsonWaitingContractSummaryResponse::class.java) }
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }, LocalDateConverter())
    private val errors = mutableListOf<ErrorDisplayModel>()
    private val interactor = CheckUserInformationInteractor(selection, repository, repository, CheckUserInformationPresenter(object : CheckUserInformationView {
        override fun showError(error: ErrorDisplayModel) { errors += error }
        override fun showUserInformation(userInformation: SignProcessCheckUserInformationViewModel) { shown += userInformation }
    }, object : ErrorProvider by fr.lorveto.shared.untouched(ErrorProvider::class.java) {
        // Ignores the exception and always returns a model whose message is "down", which is what
        // the failure test compares against.
        override fun toError(exception: Throwable?) = ErrorDisplayModel("", "", "down", null)
    }))

    @Test
    fun `the selected contacts come first once, and a choice already made in the session is kept`() {
        interactor.loadUserInformation()
        selection.selectedPhoneNumber = "0633"
        interactor.loadUserInformation()

        assertEquals(listOf("0611", "0622", "0633"), shown[0].phoneNumbers.map { it.id })
        assertEquals(listOf("c@d.fr", "a@b.fr"), shown[0].mails.map { it.id })
        assertEquals("0611", shown[0].selectedNumber.id)
        // On the second load the session's choice, 0633, is selected, even though the server's
        // selection is still 0611.
        assertEquals("0633", shown[1].selectedNumber.id)
        // Both loads report canSignWithPaper as true, matching possSignManuscrite being true in
        // the answer.
        assertEquals(listOf(true, true), shown.map { it.canSignWithPaper })
    }

    @Test
    fun `a failed consultation shows the error`() {
        fails = true
        interactor.loadUserInformation()

        assertEquals(listOf("down"), errors.map { it.message })
    }
}
