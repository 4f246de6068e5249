/*
 * Checks how a new phone or e-mail choice is handled. ContactPresenter hands it to
 * UpdateUserInformationInteractor, which sends an UpdateContractParam through
 * ConsultContractRepository and, on success, stores it in the ConsentSelection. When the send
 * fails, the previous choice is kept and shown back through SelectionPresenter. The data source
 * records each parameter before it may throw, so the sent list also holds refused changes.
 */
package fr.lorveto.econsentement

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.repository.bnp.ConsultContractRepository
import fr.lorveto.bellaren.network.repository.bnp.UpdateContractParam
import fr.lorveto.econsentement.checkuserinformation.infrastructure.ContactPresenter
import fr.lorveto.econsentement.checkuserinformation.infrastructure.DropDownItemViewModel
import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionPresenter
import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionView
import fr.lorveto.econsentement.checkuserinformation.interactor.UpdateUserInformationInteractor
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.DummyResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** Choosing another phone or e-mail for signing: the change sent to the bank and kept, or the previous choice shown back on a refusal. */
class SignerContactChoiceTest {

    /**
     * Holds every update parameter sent, refused ones included.
     */
    private val sent = mutableListOf<UpdateContractParam>()
    /**
     * Holds "phone" or "mail" lines for each choice shown back to the user.
     */
    private val shown = mutableListOf<String>()
    /**
     * When true, the update send throws NetworkException after recording.
     */
    private var fails = false
    /**
     * The starting choice that a refusal is expected to keep and show back.
     */
    private val selection = ConsentSelection().apply { contractId = "K-7"; selectedPhoneNumber = "0611111111"; selectedMail = "jean@old.fr" }
    private val contact = ContactPresenter(UpdateUserInformationInteractor(selection, SelectionPresenter(object : SelectionView {
        override fun showSelectedPhone(phoneNumber: DropDownItemViewModel) { shown += "phone ${phoneNumber.label}" }
        override fun showSelectedMail(mail: DropDownItemViewModel) { shown += "mail ${mail.label}" }
    }), ConsultContractRepository(object : DataSource<UpdateContractParam, DummyResponse> {
        override fun validate(param: UpdateContractParam) {}
        override fun execute(param: UpdateContractParam): DummyResponse { sent += param; if (fails) throw DataSource.NetworkException("down"); return DummyResponse() }
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    })))

    @Test
    fun `a new phone or e-mail is sent alone for the contract and kept, the same one sends nothing`() {
        // Phone, then e-mail: each parameter carries only the changed field, with null for the
        // other.
        contact.onPhoneSubmitted("0622222222")
        contact.onMailSubmitted("jean@new.fr")
        // Submitting the e-mail that is already chosen sends nothing, so the sent list holds two
        // entries, not three.
        contact.onMailSubmitted("jean@new.fr")

        assertEquals(listOf(UpdateContractParam("K-7", mail = null, phone = "0622222222"), UpdateContractParam("K-7", mail = "jean@new.fr", phone = null)), sent)
        assertEquals("0622222222" to "jean@new.fr", selection.selectedPhoneNumber to selection.selectedMail)
        // A successful change shows nothing back.
        assertEquals(emptyList<String>(), shown)
    }

    @Test
    fun `a refused change keeps and shows back the previous choice`() {
        // Both changes fail, so the view gets the previous phone and then the previous e-mail, and
        // the selection keeps both.
        fails = true
        contact.onPhoneSubmitted("0622222222")
        contact.onMailSubmitted("jean@new.fr")

        assertEquals(listOf("phone 0611111111", "mail jean@old.fr"), shown)
        assertEquals("0611111111" to "jean@old.fr", selection.selectedPhoneNumber to selection.selectedMail)
    }
}
