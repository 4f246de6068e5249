/*
 * Drives WriteMessagePresenter through a real MessageWriteInteractor. The configuration repository
 * parses a fixed creation response, the send repository records each NewMessage and answers with
 * sendCode, and in-memory upload and delete repositories record attachment calls. The view writes
 * labelled strings into shown and keeps the last form configuration and attachment list in form
 * and items. Tests first call onSubjectChanged(null) so that form holds the configuration, then
 * add files with onAttachmentAdded and send with onRecipientAdded. Each presenter gets a new
 * WriteFormState, so attachment state lives only as long as that presenter.
 */
package fr.lorveto.android.common.contact.inbox.write

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.contact.viewmodel.ValidAttachmentViewModel
import fr.lorveto.android.common.contact.viewmodel.WriteMessageConfigViewModel
import fr.lorveto.android.common.helpers.FileSizeFormatter
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.send.BmmSendMsgResponse
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.BmmCreationMsgResponse
import fr.lorveto.bellaren.network.repository.bnp.MessageCreationRepository
import fr.lorveto.bellaren.network.repository.bnp.SendMessageRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.AddAttachmentConfiguration
import fr.lorveto.core.entity.contact.Attachment
import fr.lorveto.core.entity.contact.NamedRef
import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.core.entity.contact.ValidAttachment
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.core.interactors.contact.MessageWriteInteractor
import fr.lorveto.core.repository.contact.ContactConfigurationRepository
import fr.lorveto.core.repository.contact.ContactRemovalRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Writing a message to the advisor: the form set up from the bank's configuration, attachments checked and uploaded, the message sent. */
@RunWith(RobolectricTestRunner::class)
class WriteMessageTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private var form: WriteMessageConfigViewModel? = null
    private var items: List<ValidAttachmentViewModel> = emptyList()
    /**
     * Each upload request, in order. Its size also numbers the returned ids, so the first upload
     * is PJ1 and the second PJ2.
     */
    private val uploaded = mutableListOf<AddAttachmentConfiguration>()
    /**
     * Attachment ids passed to deleteContact when a file is removed.
     */
    private val deleted = mutableListOf<String>()
    private val sent = mutableListOf<NewMessage>()
    /**
     * Return code of the send response. The second test sets it to "12" to get a refused send.
     */
    private var sendCode = "0"

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * Forwards every session call to the PART session except isBiometricEnabled, which answers
     * false.
     */
    private val session = sessionOf(ProfileType.PART).let { base ->
        Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
            if (m.name == "isBiometricEnabled") false else m.invoke(base, *(a ?: emptyArray()))
        } as SessionStore
    }

    /**
     * The recipients argument is placed before a recipient with an empty id, and one theme has a
     * null label; the assertions show both are left out of the form. The configuration enables
     * attachments, allows at most 2 files of 2097152 bytes each, and gives a character limit of 0.
     */
    private fun presenter(recipients: String = """{"id":"A1","nom":"Jean Dupont"}"""): WritePresenter {
        val config = MessageCreationRepository(object : DataSource<Unit, BmmCreationMsgResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BmmCreationMsgResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"destinataires":[$recipients,{"id":"","nom":"Sans identifiant"}],
                "themes":[{"id":"01","libelle":"Comptes"},{"id":"07","libelle":"Chéquier"},{"id":"08","libelle":null}],
                "pieceJointeActive":true,"nbMaxCaracteres":0,"nbMaxFichiersTelechargeables":2,"tailleMaximalFichierEnOctets":2097152}}""",
                BmmCreationMsgResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter, session, ApplicationName.MESCOMPTES)
        val send = SendMessageRepository(object : DataSource<NewMessage, BmmSendMsgResponse> {
            override fun validate(param: NewMessage) = Unit
            override fun execute(param: NewMessage): BmmSendMsgResponse {
                sent += param
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$sendCode","message":"refus","data":{}}""", BmmSendMsgResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter)
        val upload = object : ContactConfigurationRepository {
            override fun fetchConfiguration(configuration: AddAttachmentConfiguration): ValidAttachment {
                uploaded += configuration
                // Every upload answers 1536 bytes, which the formatter shows as 1,50 ko (1536 /
                // 1024 = 1.5).
                return ValidAttachment("PJ${uploaded.size}", 1536f, configuration.fileName, "pdf")
            }
        }
        val delete = object : ContactRemovalRepository {
            override fun deleteContact(contactId: String) { deleted += contactId }
        }
        val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
        }
        return WriteMessagePresenter(object : WriteView {
            override fun showSubject(senderName: String) { shown += "picker $senderName" }
            override fun showLoading() { shown += "send off" }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showItems(items: List<ValidAttachmentViewModel>) { this@WriteMessageTest.items = items }
            override fun showWarning(error: ErrorDisplayModel) { shown += "warning ${error.message}" }
            override fun showSummary(entry: WriteMessageConfigViewModel) { form = entry }
            override fun hideLoading() { shown += "sent" }
            override fun close() { shown += "send on" }
        }, MessageWriteInteractor(config, send, upload, delete), untouched(MessageDetailInteractor::class.java), errors,
            FileSizeFormatter(), resources, WriteFormState(), ApplicationName.MESCOMPTES, untouched(FeatureFlipper::class.java))
    }

    @Test
    fun `a message is written to the only advisor with an uploaded attachment and sent`() {
        val presenter = presenter()
        presenter.onSubjectChanged(null)

        val setUp = form!!
        // With only one recipient that has an id, that recipient is preselected and no choice list
        // is given.
        assertEquals(NamedRef("A1", "Jean Dupont"), setUp.currentRecipient)
        assertNull(setUp.recipients)
        assertEquals(listOf("Comptes", "Chéquier"), setUp.themes!!.map { it.label })
        // A character limit of 0 from the configuration still yields a maximum of 1 in the form.
        assertEquals(1, setUp.maxChar)
        // 2097152 bytes is 2 × 1024 × 1024, shown as 2 Mo in the add label.
        assertEquals("Ajouter une pièce jointe (2 Mo maximum)", setUp.maxFileWeight)

        val message = NewMessage(setUp.currentRecipient, setUp.themes!![0], "Question", "Bonjour", emptyList())
        presenter.onRecipientRemoved(message) // the form is complete
        presenter.onAttachClicked()
        // The name is cleaned before upload: the accent is dropped, and the space, both
        // parentheses and the plus each become an underscore.
        presenter.onAttachmentAdded("JVBERi0=", "relevé (mars)+1.pdf", 1_000, "application/pdf")
        assertEquals(listOf(AddAttachmentConfiguration("JVBERi0=", "releve__mars__1.pdf")), uploaded)
        assertEquals(listOf("PJ1|1,50 ko"), items.map { "${it.id}|${it.weight}" })

        presenter.onRecipientAdded(message)

        // The sent message carries the uploaded file with its cleaned name, the size 1536 as an
        // integer, its PJ1 id and its format.
        assertEquals(listOf(message.copy(attachments = listOf(Attachment("releve__mars__1.pdf", 1536, "PJ1", "pdf")))), sent)
        // sending waits while the file is being uploaded
        assertEquals(listOf("send on", "picker Ajouter une pièce jointe (2 Mo maximum)", "send off", "send on", "sent"), shown)
    }

    @Test
    fun `wrong files, a full form, a removed file and a refused message are reported`() {
        // Two recipients with ids give a choice list and no preselected recipient.
        val presenter = presenter(recipients = """{"id":"A1","nom":"Jean Dupont"},{"id":"A2","nom":"Agence Centre"}""")
        presenter.onSubjectChanged(null)
        assertEquals(2, form!!.recipients!!.size)
        assertNull(form!!.currentRecipient)
        shown.clear()

        // Three refused files: an unaccepted type, a size one byte over 2097152, and a name of 71
        // characters. Each is reported and none is uploaded.
        presenter.onAttachmentAdded("x", "photo.heic", 10, "image/heic")
        presenter.onAttachmentAdded("x", "scan.png", 2_097_153, "image/png")
        presenter.onAttachmentAdded("x", "n".repeat(67) + ".pdf", 10, "application/pdf")
        assertEquals(emptyList<AddAttachmentConfiguration>(), uploaded)
        assertEquals(emptyList<ValidAttachmentViewModel>(), items)
        assertEquals(listOf("error Ce type de fichier n’est pas accepté.", "error La taille du fichier dépasse 2 Mo.",
            "error Le nom du fichier est trop long."), shown.filter { it.startsWith("error") })

        // Two accepted files take ids PJ1 and PJ2 and reach the limit of 2, so the next attach
        // click shows the limit error.
        presenter.onAttachmentAdded("x", "a.pdf", 10, "application/pdf")
        presenter.onAttachmentAdded("x", "b.pdf", 10, "application/pdf")
        shown.clear()
        presenter.onAttachClicked()
        assertEquals(listOf("error Vous ne pouvez pas joindre plus de 2 pièces jointes."), shown)

        // Removing the first item calls deleteContact with PJ1 and leaves only PJ2 in the list.
        presenter.onItemRemoved(items[0])
        assertEquals(listOf("PJ1"), deleted)
        assertEquals(listOf("PJ2"), items.map { it.id })

        shown.clear()
        // With code 12 the send fails, and the view shows the generic error.
        sendCode = "12"
        presenter.onRecipientAdded(NewMessage(NamedRef("A2", "Agence Centre"), NamedRef("01", "Comptes"), "Objet", "Texte", emptyList()))
        assertEquals(listOf("error generic"), shown)
        assertEquals(1, sent.single().attachments.size) // the uploaded file is kept for another try
    }
}
