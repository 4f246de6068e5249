/*
 * Drives MessagePresenter with a real MessageDetailInteractor whose detail and delete data sources
 * record the requested id and answer with the current code. As the assertions show, setSubject
 * loads a message and send deletes it. The view keeps the opened model and records load errors,
 * delete errors and deletions in shown. The presenter's Clock is fixed at the start of the given
 * day in the system zone, which decides whether the reception date is printed in full or replaced
 * by the same-day label.
 */
package fr.lorveto.android.common.contact.message

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.contact.viewmodel.MessageDetailViewModel
import fr.lorveto.android.common.helpers.FileSizeFormatter
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.DeleteMessageResponse
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse
import fr.lorveto.bellaren.network.repository.bnp.DeleteMessageRepository
import fr.lorveto.bellaren.network.repository.bnp.MessageDetailRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.core.repository.contact.ContactAttachmentRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/** A message of the inbox opened (sender, date, text, attachments) and deleted. */
@RunWith(RobolectricTestRunner::class)
class MessageDetailTest {

    /**
     * View events in order: "deleted", or the error message prefixed with load or delete.
     */
    private val shown = mutableListOf<String>()
    private var opened: MessageDetailViewModel? = null
    private val asked = mutableListOf<String>()
    private val deleted = mutableListOf<String>()
    /**
     * Return code of both responses. "0" leads to success, and the second test sets "9" to make
     * both calls fail.
     */
    private var code = "0"

    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    private fun presenter(today: LocalDate) = MessagePresenter(object : MessageView {
        override fun showMessage(message: MessageDetailViewModel) { opened = message }
        override fun showDeleteError(error: ErrorDisplayModel) { shown += "delete ${error.message}" }
        override fun showLoadError(error: ErrorDisplayModel) { shown += "load ${error.message}" }
        override fun onMessageDeleted() { shown += "deleted" }
        override fun showAttachment(file: fr.lorveto.core.entity.file.FileReference) = Unit
    }, MessageDetailInteractor(
        MessageDetailRepository(object : DataSource<String, BmmRecupMsgResponse?> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): BmmRecupMsgResponse? {
                asked += param
                // The answer echoes the requested id, so the opened model's id shows which message
                // was fetched.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$code","message":"inconnu","data":{"msg":{
                    "id":"$param","famille":"CONSEILLER","emetteur":{"id":"E1","nom":"Jean Dupont"},"theme":{"id":"01","libelle":"Comptes"},
                    "objet":"Votre prêt","dateCreation":"2026-03-02-10.15.00.000000","contenu":"Bonjour, votre dossier est complété.",
                    "piecesJointes":[{"id":"P1","nomFichier":"offre.pdf","taille":2048,"format":"pdf"}]}}}""", BmmRecupMsgResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter),
        untouched(ContactAttachmentRepository::class.java),
        DeleteMessageRepository(object : DataSource<String, DeleteMessageResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): DeleteMessageResponse {
                deleted += param
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"$code","message":"non","data":{}}""", DeleteMessageResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), reporter)
    ), object : ErrorProvider by untouched(ErrorProvider::class.java) {
        override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
    }, DateFormatter(), RuntimeEnvironment.getApplication().resources,
        Clock.fixed(today.atStartOfDay(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()), FileSizeFormatter())

    @Test
    fun `an advisor's message opens with its details and is deleted`() {
        // The 20th falls after the creation date of 2 March, so the date is shown in full as
        // 02/03/2026.
        val presenter = presenter(LocalDate.of(2026, 3, 20))
        presenter.setSubject("M42")

        val message = opened!!
        assertEquals(listOf("M42"), asked)
        assertEquals(listOf("Jean Dupont", "Votre prêt", "02/03/2026", "Bonjour, votre dossier est complété.", "M42"),
            listOf(message.author, message.subject, message.receptionDate, message.contentMessage, message.id))
        // 2048 bytes give 2 ko, while name, id and format pass through unchanged.
        assertEquals(listOf("offre.pdf|2 ko|P1|pdf"), message.attachments.map { "${it.name}|${it.weight}|${it.id}|${it.format}" })
        assertEquals(true, message.canAnswer)

        // send removes the opened message: its id goes to the delete source, and the view is told
        // once.
        presenter.send()
        assertEquals(listOf("M42"), deleted)
        assertEquals(listOf("deleted"), shown)
    }

    @Test
    fun `a message of the day says so, and refusals keep the message`() {
        // The fixed day equals the creation day, so the date is replaced by the same-day label.
        presenter(LocalDate.of(2026, 3, 2)).setSubject("M1")
        // The apostrophe is normalized, so the label matches whichever quote the resource uses.
        assertEquals("Aujourd’hui", opened!!.receptionDate.replace('\'', '’'))

        // With code 9, both the load of M2 and the later delete fail, and each is shown as the
        // generic error with its own prefix.
        code = "9"
        val presenter = presenter(LocalDate.of(2026, 3, 2))
        presenter.setSubject("M2")
        presenter.send()
        assertEquals(listOf("load generic", "delete generic"), shown)
    }
}
