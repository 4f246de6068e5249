/*
 * Checks the swipe deletion without a screen, by wiring the list controller from real interactors
 * down to a DeleteMessageRepository. That repository's data source is a hand-written stub. The
 * stub records every id it is asked to delete and throws a network error while `down` is set. The
 * remaining dependencies are untouched instances. The adapter is built with controller::markAsRead
 * as its second callback, and the test checks that removing rows reaches the stub.
 */
package net.norvemex.mescomptes.notificationcenter.list

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListController
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationMessageViewModel
import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListInteractor
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.attachment.DeleteMessageResponse
import fr.lorveto.bellaren.network.repository.bnp.DeleteMessageRepository
import fr.lorveto.core.interactors.contact.InboxInteractor
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.core.repository.contact.ContactAttachmentRepository
import fr.lorveto.core.repository.contact.MessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification centre's swipe on a row: the row leaves the list and the bank is asked to delete that message. */
@RunWith(RobolectricTestRunner::class)
class NotificationSwipeDeletionTest {

    /**
     * Ids in call order, recorded before any failure, so calls that then throw are still counted.
     */
    private val askedToDelete = mutableListOf<String>()
    /**
     * Switched on between the two removals, so the first deletion succeeds and the second fails.
     */
    private var down = false

    private val controller = NotificationListController(
        NotificationListInteractor(
            untouched(AuthenticationRepository::class.java),
            untouched(InboxInteractor::class.java),
            MessageDetailInteractor(
                untouched(MessageRepository::class.java), untouched(ContactAttachmentRepository::class.java),
                DeleteMessageRepository(object : DataSource<String, DeleteMessageResponse> {
                    // Every id passes validation, so each deletion reaches execute.
                    override fun validate(param: String) = Unit
                    override fun execute(param: String): DeleteMessageResponse {
                        askedToDelete += param
                        // Thrown after recording, so the attempt still appears in askedToDelete.
                        if (down) throw DataSource.NetworkException("down")
                        // The success answer carries codeRetour "0", parsed with the app's shared
                        // mapper.
                        return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0"}""", DeleteMessageResponse::class.java)
                    }
                }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
                    // The reporter discards everything, so a reported failure leaves no trace that
                    // the test checks.
                    override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                    override fun logWarning(tag: String, message: String) = Unit
                    override fun logInfo(tag: String, message: String) = Unit
                })
            ),
            untouched(SessionStore::class.java),
            untouched(NotificationListPresenter::class.java),
            ApplicationName.MESCOMPTES
        )
    )

    /** The screen's adapter, its deletion callback joined to the controller as the screen joins it. */
    private val adapter = NotificationAdapter({ _, _, _ -> }, controller::markAsRead).apply {
        // Three rows, m1 to m3; the other constructor values are the same for every row.
        items = listOf("m1", "m2", "m3").map { NotificationMessageViewModel(it, "Compte", 0, "Sujet $it", "2 mars", "Sujet $it", false) }
    }

    @Test
    fun `the swiped row is deleted at the bank and leaves the list, even when the bank is down`() {
        // Removes m2 while the bank answers, leaving the list as m1 and m3.
        adapter.removeItem(1)
        down = true
        // Index 0 of the remaining list is m1, deleted while the stub throws. The test only passes
        // if that error does not escape removeItem.
        adapter.removeItem(0)

        // Gives the order of the two requests, m2 then m1, including the failed one.
        assertEquals(listOf("m2", "m1"), askedToDelete)
        // Only m3 is left, so the row that failed at the bank still left the list.
        assertEquals(listOf("m3"), adapter.items.map { it.id })
    }
}
