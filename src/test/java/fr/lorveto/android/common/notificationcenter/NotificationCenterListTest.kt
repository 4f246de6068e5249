/*
 * Drives the notification list end to end: a real NotificationListInteractor reads its inbox
 * through an inline DataSource that parses messagesJson, and its NotificationListPresenter writes
 * each view call as one line into shown. The fields messagesJson, down and demo are read only when
 * a call reaches the DataSource or the session proxy, so a test sets them just before the call it
 * wants to steer. center() builds a new interactor each time, with its own CacheManager, and each
 * test compares the whole ordered log.
 */
package fr.lorveto.android.common.notificationcenter

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListView
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationMessageViewModel
import fr.lorveto.android.common.notificationcenter.list.interactor.NotificationListInteractor
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse
import fr.lorveto.bellaren.network.repository.bnp.ContactMessagesRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.contact.InboxInteractor
import fr.lorveto.core.interactors.contact.MessageDetailInteractor
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The notification centre's list: the bank's messages of the account, offer and advisor kinds, newest first, and searched by subject. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterListTest {

    private val shown = mutableListOf<String>()
    private var messagesJson = ""
    /**
     * When true, the DataSource throws a NetworkException instead of answering.
     */
    private var down = false
    /**
     * Returned by the session proxy's isDemo at the moment of each call.
     */
    private var demo = false

    /**
     * Builds one inbox message as JSON with statut and pieceJointe both false; day is zero-padded,
     * so day 2 gives a dateCreation of 2026-03-02-10.15.00.000000.
     */
    private fun message(id: String, family: String, day: Int, subject: String) =
        """{"id":"$id","famille":"$family","emetteur":{"id":"E","nom":"Banque"},"objet":"$subject",
           "dateCreation":"2026-03-${"%02d".format(day)}-10.15.00.000000","statut":false,"pieceJointe":false}"""

    /**
     * Forwards every SessionStore call to a base PART session except isDemo, which reads the demo
     * field, and setAttempts, which does nothing.
     */
    private val session = sessionOf(ProfileType.PART).let { base ->
        Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
            when (m.name) {
                "isDemo" -> demo
                "setAttempts" -> Unit
                else -> m.invoke(base, *(a ?: emptyArray()))
            }
        } as SessionStore
    }

    /**
     * Only the inbox path is live: the DataSource ignores its Unit parameter and wraps
     * messagesJson in a response with codeRetour 0, so an empty messagesJson yields an empty
     * messages array, and the error reporter discards everything.
     */
    private fun center() = NotificationListInteractor(
        object : AuthenticationRepository by untouched(AuthenticationRepository::class.java) {},
        InboxInteractor(ContactMessagesRepository(object : DataSource<Unit, BmmRecupMsgRecuResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BmmRecupMsgRecuResponse {
                if (down) throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"messages":[$messagesJson]}}""", BmmRecupMsgRecuResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }), untouched(UnreadMessageInteractor::class.java)),
        untouched(MessageDetailInteractor::class.java), session,
        NotificationListPresenter(object : NotificationListView {
            override fun showMessageList(messages: List<NotificationMessageViewModel>, title: String, subtitle: String) {
                shown += "found " + messages.joinToString { it.id }
            }
            override fun showFilterEmpty(message: String) { shown += message }
            override fun openMessage(id: String) { shown += "open $id" }
            override fun displayItems(messages: List<NotificationMessageViewModel>) { shown += "list " + messages.joinToString { "${it.id}:${it.categoryName}" } }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showEmptyState() { shown += "empty" }
        }, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Every failure becomes the message generic and a connection error becomes demo, so
            // the log shows which of the two paths the presenter took.
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
            override fun connectionError() = ErrorDisplayModel("demo")
        }, DateFormatter(), RuntimeEnvironment.getApplication().resources),
        ApplicationName.MESCOMPTES)

    @Test
    fun `the messages are listed newest first, searched without accents, and opened`() {
        // Messages dated 2, 9, 5 and 12 March; the list keeps o, c, a in the date order 9, 5, 2,
        // each with its category name, and n, the newest with family NOTIFICATIONS PUSHS, does not
        // appear.
        messagesJson = listOf(
            message("a", "COMPTE", 2, "Découvert autorisé"),
            message("o", "SHOPPING_DEALS", 9, "Offre épargne"),
            message("c", "CONSEILLER", 5, "Rendez-vous"),
            message("n", "NOTIFICATIONS PUSHS", 12, "Alerte"),
        ).joinToString(",")

        val center = center()
        center.refresh()
        // The query is upper case and has no accent, yet it matches the subject Découvert autorisé
        // and only that one, logged as found a.
        center.filterMessages("DECOUVERT")
        center.openMessage("a")

        assertEquals(listOf("list o:Offres, c:Conseiller, a:Compte", "found a", "open a"), shown)
    }

    @Test
    fun `no message, no match, a failure and the demo are answered`() {
        // messagesJson is still empty, so the refresh logs empty rather than a list.
        center().refresh()
        messagesJson = message("a", "COMPTE", 2, "Relevé")
        // A new interactor is filtered without a refresh; the only subject is Relevé, so the
        // no-match text quotes the query.
        center().filterMessages("prêt")
        down = true
        // down makes the DataSource throw, and the failure reaches the view through toError.
        center().refresh()
        demo = true
        // With demo on, opening a message ends in the connectionError display rather than the
        // message.
        center().openMessage("a")

        assertEquals(listOf("empty", "Aucun message pour « prêt »", "error generic", "error demo"), shown)
    }
}
