/*
 * Drives the attachment controller end to end under Robolectric, using real file reading, size
 * checks and resizing on files written to the app cache directory, and fake data sources for
 * upload, fetch and delete. The view writes each call it gets as a short string into shown, and
 * the fakes record uploaded file names and deleted ids, so the tests assert the exact order of
 * what the user would see. The in-memory flow is shared by the interactor, the remover, both edit
 * policies and the viewer, and it keeps the attachments from one call to the next. Upload ids come
 * from the number of upload attempts made so far.
 */
package fr.lorveto.smartcontestation.attachment

import android.graphics.Bitmap
import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.ImageResizer
import fr.lorveto.edoc.infrastructure.http.FileSizeReader
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentController
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentDisplayPresenter
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentPresenter
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentView
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import fr.lorveto.smartcontestation.attachment.infrastructure.FileHandler
import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonPresenter
import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonView
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentEditPolicy
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentInteractor
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentRemover
import fr.lorveto.smartcontestation.attachment.interactor.AttachmentViewer
import fr.lorveto.smartcontestation.attachment.repository.AttachmentUploadRepository
import fr.lorveto.smartcontestation.attachment.repository.DeleteAttachmentRepository2
import fr.lorveto.smartcontestation.attachment.repository.GetAttachmentRepository2
import fr.lorveto.smartcontestation.attachment.repository.JsonAddAttachmentResponse
import fr.lorveto.smartcontestation.attachment.repository.JsonDeleteAttachmentResponse
import fr.lorveto.smartcontestation.attachment.repository.JsonGetAttachmentResponse
import fr.lorveto.smartcontestation.common.domain.Requirement
import fr.lorveto.smartcontestation.common.domain.SmartContestationReason
import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.AttachmentRequirementMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

/** Adding proof to a card dispute: a photo is uploaded to the bank and kept for the dispute, within the size and count limits. */
@RunWith(RobolectricTestRunner::class)
class ContestationAttachmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val uploaded = mutableListOf<String>()
    private val deleted = mutableListOf<String>()
    /**
     * When true, the upload fake throws a NetworkException; the second test switches it on and
     * off.
     */
    private var uploadDown = false
    /**
     * Reason M001 is selected with a mandatory attachment requirement, and the flow holds M001 as
     * its only reason.
     */
    private val flow = ConfigurationInMemory().apply {
        selectedReasonCode = "M001"
        exigenceAttachment = Requirement.Mandatory
        reasons = listOf(SmartContestationReason("M001", "Paiement non reconnu", "", "", false, Requirement.Optional, false, Requirement.Mandatory))
    }
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * One cache shared by the three repositories.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    /**
     * Generic fake: execute hands the parameter to onCall, and validate accepts every parameter.
     */
    private fun <P, R> answering(onCall: (P) -> R) = object : DataSource<P, R> {
        override fun execute(param: P): R = onCall(param)
        override fun validate(param: P) = Unit
    }

    private val presenter = AttachmentPresenter(object : AttachmentView {
        // The boolean passed to setLoading is recorded under the label "can go on", which the
        // expected lists use.
        override fun setLoading(loading: Boolean) { shown += "can go on: $loading" }
        override fun showRequirementAlert(reason: String, requirement: String) { shown += "alert $requirement" }
        override fun showRequirement(reason: String, requirement: String) { shown += "add proof ($requirement)" }
        override fun showError(error: ErrorDisplayModel) { shown += error.message }
        override fun showAttachments(attachments: List<AttachmentViewModel>) { shown += attachments.joinToString(prefix = "list: ") { it.idAttachment } }
        // showGenericError is recorded as "loader hidden".
        override fun showGenericError() { shown += "loader hidden" }
        override fun showRemovedAttachment(attachment: AttachmentViewModel) { shown += "removed ${attachment.name}" }
        // Records the id given by the bank together with the uploaded file's name.
        override fun showAddedAttachment(attachment: AttachmentViewModel) { shown += "added ${attachment.idAttachment} ${attachment.file.name}" }
    }, app.resources, AttachmentRequirementMapper(app.resources))

    /**
     * Add, load and lookup go through the interactor; delete goes through the remover. Both share
     * the same flow and presenter.
     */
    private val attachments = AttachmentController(
        AttachmentInteractor(FileHandler(app.contentResolver), FileSizeReader(), ImageResizer(), app.contentResolver, flow,
            AttachmentUploadRepository(answering { file: File ->
                uploaded += file.name
                // The name is recorded before the failure check, so a failed attempt still counts
                // toward the next id.
                if (uploadDown) throw DataSource.NetworkException("down")
                // The id is "PJ" plus the number of attempts so far: the first upload gets PJ1. In
                // the second test the failed ticket.jpg is attempt 1, so ticket0..ticket4 get
                // PJ2..PJ6.
                JsonAddAttachmentResponse("PJ${uploaded.size}")
            }, cache, reporter),
            GetAttachmentRepository2(answering { id: String ->
                JsonGetAttachmentResponse(id, null, null, null, null, "justificatif.jpg", 1200, "image/jpeg", "")
            }, cache, reporter),
            presenter, AttachmentEditPolicy(flow)),
        AttachmentRemover(flow, DeleteAttachmentRepository2(answering { id: String -> deleted += id; JsonDeleteAttachmentResponse(null) }, cache, reporter),
            presenter, AttachmentEditPolicy(flow))
    )

    /**
     * Writes a real 40×30 JPEG at quality 90, so the file handler and resizer get a decodable
     * image.
     */
    private fun photo(name: String) = File(app.cacheDir, name).apply {
        FileOutputStream(this).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun `a photo is uploaded, described by the bank and kept as the chosen proof, can be opened and removed again`() {
        // The Uri is built from the absolute file path.
        attachments.addAttachment(Uri.parse(photo("ticket.jpg").absolutePath))
        attachments.loadAttachments()
        attachments.getAttachmentsByReason("PJ1")
        // The viewer is built apart from the controller but reads the same flow; only
        // showAttachmentName is recorded.
        AttachmentDisplayPresenter(AttachmentViewer(flow, ReasonPresenter(object : ReasonView {
            override fun showReason(reason: String) = Unit
            override fun showAttachmentName(attachment: AttachmentViewModel) { shown += "opened ${attachment.name}" }
        }, app.resources))).loadAttachment()
        attachments.deleteAttachment("PJ1")

        // Add, load, lookup, open and delete, in that order; the flag ends false once the only
        // proof has been removed.
        assertEquals(listOf("added PJ1 ticket.jpg", "can go on: true", "list: PJ1", "can go on: true", "opened ticket.jpg",
            "removed ticket.jpg", "can go on: false"), shown)
        assertEquals(listOf("ticket.jpg"), uploaded)
        // The id sent for deletion is the one returned by the upload.
        assertEquals(listOf("PJ1"), deleted)
        // Removal also empties the flow's kept attachments.
        assertEquals(emptyList<Any>(), flow.attachments)
    }

    @Test
    fun `a file over 5 MB and a failed upload are not kept, and a sixth proof is refused`() {
        val big = File(app.cacheDir, "scan.jpg").apply { RandomAccessFile(this, "rw").use { it.setLength(5L * 1024 * 1024 + 1) } }
        attachments.addAttachment(Uri.parse(big.absolutePath))
        // The next upload attempt will throw.
        uploadDown = true
        attachments.addAttachment(Uri.parse(photo("ticket.jpg").absolutePath))
        // With nothing kept, the mandatory requirement is shown through the mapper as
        // "obligatoire".
        attachments.clearAttachments()
        assertEquals(listOf("Le fichier scan.jpg est trop volumineux.", "can go on: false", "loader hidden", "can go on: false",
            "add proof (obligatoire)", "can go on: false"), shown)
        uploadDown = false
        // Five successful uploads fill the flow with PJ2..PJ6.
        repeat(5) { attachments.addAttachment(Uri.parse(photo("ticket$it.jpg").absolutePath)) }
        // Clearing shown leaves only the calls made by the next clearAttachments.
        shown.clear()
        attachments.clearAttachments()

        // With five proofs kept, the view gets the maximum-count message and the flag turns true.
        assertEquals(listOf("Vous avez atteint le nombre maximum de 5 pièces justificatives.", "can go on: true"), shown)
        // The failed ticket.jpg attempt is listed first; scan.jpg is absent.
        assertEquals(listOf("ticket.jpg", "ticket0.jpg", "ticket1.jpg", "ticket2.jpg", "ticket3.jpg", "ticket4.jpg"), uploaded)
    }
}
