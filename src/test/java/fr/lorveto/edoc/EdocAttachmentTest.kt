/*
 * Runs DeleteAttachmentInteractor over a CachedPieceInteractor whose data source records each
 * DeletePieceRequest and throws NetworkException while `fails` is true. The screen proxy logs only
 * method names, and the session answers getProfile alone. One successful and one failing delete
 * are then compared against the requests sent and the screen calls made.
 */
package fr.lorveto.edoc

import android.content.res.Resources
import androidx.collection.SimpleArrayMap
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentMessages
import fr.lorveto.edoc.infrastructure.android.uploadattachment.UploadAttachmentScreen
import fr.lorveto.edoc.infrastructure.http.CachedPieceInteractor
import fr.lorveto.edoc.infrastructure.http.DeletePieceRequest
import fr.lorveto.edoc.interactor.edocattachment.DataFileForDeleteRequest
import fr.lorveto.edoc.interactor.edocattachment.DeleteAttachmentInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Deleting a piece of a collect's document: the request sent to the bank, and the upload screen after it. */
class EdocAttachmentTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<DeletePieceRequest>()
    private var fails = false
    /**
     * Returns null for every call, which only suits methods without a primitive return type.
     */
    private val screen = Proxy.newProxyInstance(UploadAttachmentScreen::class.java.classLoader, arrayOf(UploadAttachmentScreen::class.java)) { _, m, _ -> shown += m.name; null } as UploadAttachmentScreen
    /**
     * Any method other than getProfile throws, so a new session call made by the interactor would
     * fail the test.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getProfile") User("id", "Jean", null, ProfileType.PART, iKpiPhysical = "IK-1") else throw UnsupportedOperationException(m.name)
    } as SessionStore
    private val interactor = DeleteAttachmentInteractor(CachedPieceInteractor(object : AbstractDataSource<DeletePieceRequest, Unit>() {
        // The request is recorded before the throw, so the failed one is still in `sent`.
        override fun execute(param: DeletePieceRequest) { sent += param; if (fails) throw DataSource.NetworkException("down") }
    }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }), UploadAttachmentMessages(screen, untouched(Resources::class.java)), session)

    @Test
    fun `a deleted piece is sent with the user's id and refreshes the screen, a failure closes it`() {
        interactor.deletePiece(DataFileForDeleteRequest("C-9", "T1", "P1"))
        fails = true
        interactor.deletePiece(DataFileForDeleteRequest("C-9", "T1", "P2"))

        // Each request adds the session's IK-1 to the collect, type and piece ids given.
        assertEquals(listOf(DeletePieceRequest("C-9", "T1", "P1", "IK-1"), DeletePieceRequest("C-9", "T1", "P2", "IK-1")), sent)
        // The success gives hideProgress and showAttachmentAdded, and the failure gives only
        // close.
        assertEquals(listOf("hideProgress", "showAttachmentAdded", "close"), shown)
    }
}
