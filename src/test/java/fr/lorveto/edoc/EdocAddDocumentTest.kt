/*
 * Runs AddAttachmentInteractor against a Robolectric content provider that serves files written to
 * the app's cache directory. A data source records each AddPieceRequest it receives, and a screen
 * proxy logs every call with its arguments. `add` writes a file of the given length, builds its
 * content URI and submits it, so one test can feed a valid PDF, an oversized PDF and a text file,
 * then compare what was sent and what was shown. The provider and the MIME mappings must be
 * registered before the first `add`.
 */
package fr.lorveto.edoc

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.webkit.MimeTypeMap
import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.domain.AddPieceRequest
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentScreen
import fr.lorveto.edoc.infrastructure.http.AttachmentType
import fr.lorveto.edoc.infrastructure.http.CachedDocumentRepository
import fr.lorveto.edoc.infrastructure.http.FileSizeReader
import fr.lorveto.edoc.interactor.AddPieceResult
import fr.lorveto.edoc.interactor.edocattachment.AddAttachmentInteractor
import fr.lorveto.edoc.interactor.edocattachment.DataFileForAddRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import java.io.File
import java.io.RandomAccessFile
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Adding a file from the phone to a document the bank asks for: a PDF sent as a piece of the collect, other types or too large files refused. */
@RunWith(RobolectricTestRunner::class)
class EdocAddDocumentTest {

    class Files : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith(".pdf")) "application/pdf" else "text/plain"
        /**
         * Opens the file read-only whatever mode is asked.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<AddPieceRequest>()
    /**
     * Logs the method name plus its arguments joined after a space; returning null fits only void
     * or object return types, and a primitive return would throw NullPointerException.
     */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UploadAttachmentScreen::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null
    } as UploadAttachmentScreen
    /**
     * IK-1 is the id that the expected request carries.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("id", "Jean", null, ProfileType.PART, iKpiPhysical = "IK-1") else throw UnsupportedOperationException(m.name)
    } as SessionStore
    private val interactor = AddAttachmentInteractor(CachedDocumentRepository(object : AbstractDataSource<AddPieceRequest, AddPieceResult>() {
        override fun execute(param: AddPieceRequest): AddPieceResult { sent += param; return AddPieceResult.Success }
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }), UploadAttachmentMessages(screen, context.resources), session, FileSizeReader(), ImageResizer(), context.contentResolver,
        MimeTypeMap.getSingleton(), CaptureFile())

    /**
     * setLength sizes the file without writing content, so the size check sees exactly `size`
     * bytes; the URI authority must match the one registered for Files.
     */
    private fun add(name: String, size: Long): Uri {
        RandomAccessFile(File(context.cacheDir, name), "rw").use { it.setLength(size) }
        val uri = Uri.parse("content://edoc.test.files/$name")
        interactor.addAttachment(DataFileForAddRequest(uri, "C-9", "T1", File(context.cacheDir, "resized.jpg").path))
        return uri
    }

    @Test
    fun `a PDF is sent as a piece of the asked document, a too large one or a text is refused`() {
        Robolectric.setupContentProvider(Files::class.java, "edoc.test.files")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")

        val pdf = add("bulletin.pdf", 120_000)
        // The test expects this file to be refused with the size error and never sent.
        add("gros.pdf", 5_242_881)
        add("note.txt", 10)

        // Only one request is expected: the PDF's URI, a File built from the URI string, the ids
        // given by add, the PDF type and the session's IK-1.
        assertEquals(listOf(AddPieceRequest(File(pdf.toString()), pdf, "C-9", "T1", AttachmentType.PDF, "IK-1")), sent)
        assertEquals(listOf("hideProgress", "showAttachmentAdded", "showFileSizeError Le fichier gros.pdf est trop volumineux.",
            "showFileTypeError Ce type de fichier n’est pas accepté."), shown)
    }
}
