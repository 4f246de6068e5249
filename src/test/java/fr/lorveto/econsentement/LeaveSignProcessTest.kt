/*
 * Checks the titles and messages of the dialog shown when the user leaves the signature flow.
 * CancelConfirmationController passes each leave action to CancelConfirmationInteractor, which
 * reads the contract consultation through WaitingContractRepository for the selection's contract
 * id. CancelConfirmationDialogPresenter then formats the date and builds the model, or dismisses
 * the dialog. The data source rebuilds its JSON on every execute from the mutable deadline field,
 * so a test can change or remove the due date before triggering an action.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.JsonWaitingContractSummaryResponse
import fr.lorveto.bellaren.network.repository.bnp.WaitingContractRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationController
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationDialogModel
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationDialogPresenter
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationView
import fr.lorveto.econsentement.confirmation.cancel.interactor.CancelConfirmationInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Leaving the sign process (sign later, cancel, renounce): the dialog telling until when the contract can still be signed. */
@RunWith(RobolectricTestRunner::class)
class LeaveSignProcessTest {

    /**
     * Holds dialog models and the "dismissed" marker, in the order the view received them.
     */
    private val shown = mutableListOf<Any>()
    /**
     * Inserted into dateEcheance as a quoted string. When null, the template renders the bare word
     * null, so the JSON carries a null value.
     */
    private var deadline: String? = "30/04/2021"

    /**
     * One controller serves both tests. Each test gets a fresh instance of the class, so the shown
     * list and the deadline start over.
     */
    private val controller = CancelConfirmationController(CancelConfirmationInteractor(
        WaitingContractRepository(object : DataSource<String, JsonWaitingContractSummaryResponse> {
            override fun validate(param: String) {}
            // dateFinReflexion is 15/04/2021, yet every expected message quotes 30/04/2021. The
            // dialog texts therefore come from dateEcheance alone.
            override fun execute(param: String): JsonWaitingContractSummaryResponse = NetworkObjectMapper.mapper.readValue(
                """{"data":{"afficheCosign":false,"afficheSynth":false,"possSignManuscrite":false,"signe":false,"eligible":true,"modeSelectionne":"e-sign","selfCare":true,
                "statut":"En Signature","sousStatut":"attente","cosignataire":[],"dateFinReflexion":"15/04/2021","dateEcheance":${deadline?.let { "\"$it\"" }},
                "signataire":{"nom":"Dupont","prenom":"Jean","civilite":"M","telSelectionne":"06","emailSelectionne":"j@d.fr","modeAuthentification":true}}}""",
                JsonWaitingContractSummaryResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, LocalDateConverter()),
        ConsentSelection().apply { contractId = "K-7" },
        CancelConfirmationDialogPresenter(object : CancelConfirmationView {
            // Records each model as it is shown.
            override fun showDialog(model: CancelConfirmationDialogModel) { shown += model }
            // Records a dismissal instead of a dialog.
            override fun dismiss() { shown += "dismissed" }
        }, DateFormatter(), RuntimeEnvironment.getApplication().resources)))

    @Test
    fun `signing later or cancelling tells the contract's deadline, renouncing that it is abandoned`() {
        // Four actions give four dialogs, in this order: sign later, cancel, cancel during
        // validation, renounce. Each has its own title and message, and only the renounce message
        // leaves the date out.
        controller.onSignLater()
        controller.onCancel()
        controller.onCancelOnValidation()
        controller.onRenounce()

        assertEquals(listOf(
            CancelConfirmationDialogModel("Signer plus tard", "Vous pourrez signer ce contrat plus tard, jusqu’au 30/04/2021."),
            CancelConfirmationDialogModel("Abandonner la signature ?", "Si vous abandonnez, ce contrat ne pourra plus être signé après le 30/04/2021."),
            CancelConfirmationDialogModel("Abandonner la signature ?", "Vous pourrez reprendre la signature de ce contrat jusqu’au 30/04/2021."),
            CancelConfirmationDialogModel("Signature abandonnée", "La signature de votre contrat a été abandonnée.")), shown)
    }

    @Test
    fun `without a deadline the dialog closes`() {
        // With dateEcheance null, signing later shows no dialog, and the view only receives a
        // dismissal.
        deadline = null
        controller.onSignLater()

        assertEquals(listOf("dismissed"), shown)
    }
}
