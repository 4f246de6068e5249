/*
 * Tests two edoc interactors wired to fake data sources and recording views.
 * EdocAttachmentInteractor sends a document's pieces through TransmitDocumentRepository, and a
 * flag makes the fake source fail on a later call. GetPieceBase64Interactor fetches pieces from a
 * queue of canned answers that throws once the queue is empty. Both interactors read the user's
 * iKpiPhysical from a proxy session, and both views append to the shared shown list.
 */
package fr.lorveto.edoc

import android.graphics.Bitmap
import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.domain.Attachment
import fr.lorveto.edoc.domain.AttachmentStatus
import fr.lorveto.edoc.domain.Status2
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentResponsePresenter
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentView
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentPresenter
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentView
import fr.lorveto.edoc.infrastructure.http.GetPieceRepository
import fr.lorveto.edoc.infrastructure.http.GetPieceRequest
import fr.lorveto.edoc.infrastructure.http.JsonGetPieceResponse
import fr.lorveto.edoc.infrastructure.http.TransmitDocumentRepository
import fr.lorveto.edoc.infrastructure.http.TransmitDocumentRequest
import fr.lorveto.edoc.interactor.edocattachment.EdocAttachmentInteractor
import fr.lorveto.edoc.interactor.edocattachment.GetPieceBase64Interactor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResponseConverter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.session.SessionStore
import java.io.File
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sending a document's pieces to the bank (pieces to send marked in progress), and opening a piece sent before. */
@RunWith(RobolectricTestRunner::class)
class EdocUploadAndPreviewTest {

    private val shown = mutableListOf<String>()
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Only getProfile is allowed; any other session call throws UnsupportedOperationException.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("id", "Jean", null, ProfileType.PART, iKpiPhysical = "IK-1") else throw UnsupportedOperationException(m.name)
    } as SessionStore
    /**
     * Builds an attachment whose id fills both leading fields, with every other field null except
     * status; only the status and its raw code differ between pieces.
     */
    private fun piece(id: String, status: AttachmentStatus, raw: String) = Attachment(id, id, null, null, null, null, null, null, Status2(status, raw), null, null, null, null, isPending = false)

    @Test
    fun `pieces to send go as in progress with the user's id, and a refused transmission shows the error`() {
        val sent = mutableListOf<TransmitDocumentRequest>()
        var fails = false
        // The fake records each request before it may throw, so the failing second call is still
        // captured in sent.
        val interactor = EdocAttachmentInteractor(TransmitDocumentRepository(object : DataSource<TransmitDocumentRequest, Boolean> {
            override fun validate(param: TransmitDocumentRequest) {}
            override fun execute(param: TransmitDocumentRequest): Boolean { sent += param; if (fails) throw DataSource.NetworkException("down"); return true }
        }, CacheManager(SimpleArrayMap(), 1000), reporter), UploadAttachmentPresenter(object : UploadAttachmentView {
            override fun showError(error: ErrorDisplayModel) { shown += "error" }
            override fun onUploadSucceeded() { shown += "sent" }
        }, object : ErrorPresenter { override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("", "", "", null) }), session)

        // The first call succeeds with one TO_SEND piece and one REFUSED piece.
        interactor.uploadAttachments("C-9", "T1", listOf(piece("P1", AttachmentStatus.TO_SEND, "TP"), piece("P2", AttachmentStatus.REFUSED, "RF")))
        fails = true
        // The second call sends an empty list while fails is true, so only the error path is
        // exercised.
        interactor.uploadAttachments("C-9", "T1", emptyList())

        // Only the first request's identifiers are checked: collect "C-9", type "T1" and the
        // session's "IK-1".
        assertEquals(listOf("C-9 T1 IK-1"), sent.take(1).map { "${it.idCollect} ${it.idType} ${it.iKpiPhysical}" })
        // The TO_SEND piece is expected to go out as PROCESSING with raw code "DP", while the
        // REFUSED piece keeps "RF" unchanged.
        assertEquals(listOf(Status2(AttachmentStatus.PROCESSING, "DP"), Status2(AttachmentStatus.REFUSED, "RF")), sent[0].attachmentList.map { it.status })
        assertEquals(listOf("sent", "error"), shown)
    }

    @Test
    fun `a PDF piece opens as a file, an unsupported type or a failure shows the error`() {
        // The queue holds two answers, a PDF and a text/plain piece, which are consumed in order.
        val answers = ArrayDeque(listOf(JsonGetPieceResponse("JVBERg==", "application/pdf"), JsonGetPieceResponse("AAAA", "text/plain")))
        val asked = mutableListOf<GetPieceRequest>()
        val interactor = GetPieceBase64Interactor(AttachmentResponsePresenter(object : AttachmentView {
            override fun showPreview(bitmap: Bitmap) { shown += "preview" }
            override fun openFile(file: File) { shown += "file " + file.readText() }
            override fun showError() { shown += "error" }
        }, ResponseConverter(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().resources)), session,
            GetPieceRepository(object : DataSource<GetPieceRequest, JsonGetPieceResponse> {
                override fun validate(param: GetPieceRequest) {}
                // Once the queue is empty the source throws, which covers the failure path.
                override fun execute(param: GetPieceRequest): JsonGetPieceResponse { asked += param; return answers.removeFirstOrNull() ?: throw DataSource.NetworkException("down") }
            }, CacheManager(SimpleArrayMap(), 1000), reporter))

        // Because the repeated P1 request does not reach the source, the text/plain answer goes to
        // P2 and the empty queue makes P3's fetch throw.
        interactor.loadPieceBase64("C-9", "T1", "P1")
        interactor.loadPieceBase64("C-9", "T1", "P1") // kept from the first answer
        interactor.loadPieceBase64("C-9", "T1", "P2")
        interactor.loadPieceBase64("C-9", "T1", "P3")

        assertEquals(GetPieceRequest("C-9", "T1", "P1", "IK-1"), asked.first())
        // Each "file" entry holds the opened file's text. The unsupported type and the network
        // failure both produce "error".
        assertEquals(listOf("file %PDF", "file %PDF", "error", "error"), shown)
    }
}
