/*
 * Tests replacing a refused piece with a photo by driving DeleteAndAddPictureInteractor with fake
 * delete and add data sources. Both fake sources append their requests to one list, so the
 * assertions also check the order of the calls. A proxy screen records each screen call it
 * receives. The deleteFails flag makes the delete source throw, which shows what the interactor
 * does when the delete fails. Each test starts from a fresh instance, so the lists and the flag
 * never carry over from one test to another.
 */
package fr.lorveto.edoc

import android.graphics.Bitmap
import android.net.Uri
import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.domain.AddPieceRequest
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentScreen
import fr.lorveto.edoc.infrastructure.http.AttachmentType
import fr.lorveto.edoc.infrastructure.http.CachedDocumentRepository
import fr.lorveto.edoc.infrastructure.http.CachedPieceInteractor
import fr.lorveto.edoc.infrastructure.http.DeletePieceRequest
import fr.lorveto.edoc.infrastructure.http.FileSizeReader
import fr.lorveto.edoc.interactor.AddPieceResult
import fr.lorveto.edoc.interactor.edocattachment.AddPictureInteractor
import fr.lorveto.edoc.interactor.edocattachment.DataFileForDeleteRequest
import fr.lorveto.edoc.interactor.edocattachment.DeleteAndAddPictureInteractor
import fr.lorveto.edoc.interactor.edocattachment.PictureForAddRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.RandomAccessFile
import java.lang.reflect.Proxy

/** Replacing a refused piece by a photo: the old piece deleted first, then the photo sent, or nothing sent when the delete fails or the photo is too large. */
@RunWith(RobolectricTestRunner::class)
class EdocReplacePieceByPhotoTest {

    private val context = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * Holds delete and add requests in the order the sources received them; an add that never
     * happens leaves only the delete here.
     */
    private val sent = mutableListOf<Any>()
    private var deleteFails = false
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }
    /**
     * Each call becomes its method name plus its arguments after a space, so
     * showFileSizeError("X") is recorded as "showFileSizeError X". A call with no arguments, such
     * as hideProgress(), gets a null args array and is recorded as just "hideProgress".
     */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UploadAttachmentScreen::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null
    } as UploadAttachmentScreen
    /**
     * Only getProfile answers, with a user whose iKpiPhysical is "IK-1", which both expected
     * requests carry. Any other session call throws and fails the test.
     */
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("id", "Jean", null, ProfileType.PART, iKpiPhysical = "IK-1") else throw UnsupportedOperationException(m.name)
    } as SessionStore
    private val messages = UploadAttachmentMessages(screen, context.resources)
    /**
     * The delete source records its request before it may throw, so a failed delete still shows up
     * in sent.
     */
    private val interactor = DeleteAndAddPictureInteractor(CachedPieceInteractor(object : AbstractDataSource<DeletePieceRequest, Unit>() {
        override fun execute(param: DeletePieceRequest) { sent += param; if (deleteFails) throw DataSource.NetworkException("down") }
    }, CacheManager(SimpleArrayMap(), 1000), reporter), messages, session,
        AddPictureInteractor(CachedDocumentRepository(object : AbstractDataSource<AddPieceRequest, AddPieceResult>() {
            override fun execute(param: AddPieceRequest): AddPieceResult { sent += param; return AddPieceResult.Success }
        }, CacheManager(SimpleArrayMap(), 1000), reporter), messages, session, FileSizeReader(), ImageResizer(), CaptureFile()))

    /**
     * Returns the Uri built from the photo's path, so a test can compare it with the Uri inside
     * the expected AddPieceRequest. The delete and add requests both name collect "C-9" and type
     * "T1".
     */
    private fun replace(photo: File) = Uri.parse(photo.path).also {
        interactor.deleteAndAddPicture(DataFileForDeleteRequest("C-9", "T1", "P1"), PictureForAddRequest(it, "C-9", "T1"))
    }

    @Test
    fun `the refused piece is deleted, then the photo is sent as an image of the same document`() {
        val photo = File(context.cacheDir, "photo.jpg")
        // A real 40×30 JPEG is written so that the file holds actual image data.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val uri = replace(photo)

        // The delete must come before the add, and the add must reuse the same file, Uri, collect
        // and type, with AttachmentType.IMAGE.
        assertEquals(listOf(DeletePieceRequest("C-9", "T1", "P1", "IK-1"), AddPieceRequest(photo, uri, "C-9", "T1", AttachmentType.IMAGE, "IK-1")), sent)
        assertEquals(listOf("hideProgress", "showAttachmentAdded"), shown)
    }

    @Test
    fun `a failed delete closes the screen without sending the photo, and a too large photo is refused`() {
        // setLength gives the file its size without writing any image content; only its size
        // matters to this test.
        val photo = File(context.cacheDir, "grosse.jpg").also { f -> RandomAccessFile(f, "rw").use { it.setLength(5_242_881) } }
        // The first replace fails at the delete, and the flag is reset before the second replace.
        deleteFails = true
        replace(photo)
        deleteFails = false
        replace(photo)

        assertEquals(listOf(DeletePieceRequest("C-9", "T1", "P1", "IK-1"), DeletePieceRequest("C-9", "T1", "P1", "IK-1")), sent)
        // The failed delete yields only "close". The second replace deletes successfully but stops
        // at the size check, which is why sent holds two deletes and no add.
        assertEquals(listOf("close", "showFileSizeError Le fichier grosse.jpg est trop volumineux."), shown)
    }
}
