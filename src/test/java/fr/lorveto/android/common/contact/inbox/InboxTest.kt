/*
 * Drives InboxPresenter over a real InboxInteractor and ContactMessagesRepository, whose data
 * source parses messagesJson into the received-messages response. Each test sets the JSON, builds
 * a presenter and calls loadReceived; the success callback fills received, and the view records
 * each close and each shown error message in shown, in call order. The session proxy overrides
 * only isDemo, and the flipper takes its states from the flags argument, so one helper builds the
 * demo, flag-off and other-segment cases. The UnreadMessageCountSession is shared with the
 * interactor, so the test can read the count it stored.
 */
package fr.lorveto.android.common.contact.inbox

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.contact.viewmodel.InboxMessageViewModel
import fr.lorveto.android.common.contact.viewmodel.InboxMonthViewModel
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse
import fr.lorveto.bellaren.network.repository.bnp.ContactMessagesRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.contact.GroupedByMonthInbox
import fr.lorveto.core.interactors.contact.InboxInteractor
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.unreadmessage.interactor.UnreadMessageCountSession
import fr.lorveto.unreadmessage.interactor.UnreadMessageInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy

/** The advisor's messages inbox: the bank's received messages, kept to the advisor's, grouped by month and counted unread. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    /**
     * Strings recorded by the view, in call order: "closed" for onClosed, otherwise the message of
     * each displayed error.
     */
    private val shown = mutableListOf<String>()
    private var received: GroupedByMonthInbox? = null
    /**
     * Comma-joined message objects placed in the messages array on each fetch. They are read at
     * call time, so changing this after a presenter is built still takes effect.
     */
    private var messagesJson = ""
    /**
     * When true, the data source throws a NetworkException instead of answering. The second test
     * expects this to reach the view as the generic error.
     */
    private var down = false
    private val unread = UnreadMessageCountSession()

    /**
     * Builds one message object: statut carries the read flag, pieceJointe is true only for id m1,
     * and a null subject writes a JSON null instead of a quoted string.
     */
    private fun message(id: String, family: String, date: String, read: Boolean, subject: String? = "Objet $id") =
        """{"id":"$id","famille":"$family","emetteur":{"id":"E","nom":"Jean Dupont"},"objet":${subject?.let { "\"$it\"" }},
           "dateCreation":"$date","statut":$read,"pieceJointe":${id == "m1"}}"""

    private fun presenter(segment: ProfileType = ProfileType.PART, demo: Boolean = false, flags: Map<FeatureFlag, Int> = mapOf(FeatureFlag.INBOX to 1)): InboxPresenter {
        // Every session call except isDemo is forwarded to the session built for segment, so demo
        // mode can be switched without building another session.
        val session = sessionOf(segment).let { base ->
            Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
                if (m.name == "isDemo") demo else m.invoke(base, *(a ?: emptyArray()))
            } as SessionStore
        }
        val repository = ContactMessagesRepository(object : DataSource<Unit, BmmRecupMsgRecuResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BmmRecupMsgRecuResponse {
                if (down) throw DataSource.NetworkException("down")
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"messages":[$messagesJson]}}""", BmmRecupMsgRecuResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { flags.forEach { (flag, state) -> setFeatureState(flag, state) } }
        val errors = object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
            override fun connectionError() = ErrorDisplayModel("connection")
            override fun authenticationError() = ErrorDisplayModel("not allowed")
        }
        return InboxPresenter(object : InboxView {
            override fun onClosed() { shown += "closed" }
            override fun showError(error: ErrorDisplayModel) { shown += error.message }
        }, InboxInteractor(repository, UnreadMessageInteractor(untouched(OfflineTokenProvider::class.java), session, unread)),
            DateFormatter(), errors, flipper, RuntimeEnvironment.getApplication().resources, session)
    }

    @Test
    fun `the advisor's messages are listed by month with their read state and the unread count is kept`() {
        messagesJson = listOf(
            message("m1", "CONSEILLER", "2026-03-02-10.15.00.000000", read = false),
            message("m2", "conseiller", "2026-02-10-09.00.00.000000", read = true),
            message("m3", "COMPTE", "2026-03-05-09.00.00.000000", read = false),
            message("m4", "CONSEILLER", "2026-03-06-09.00.00.000000", read = false, subject = null),
        ).joinToString(",")
        val presenter = presenter()

        presenter.loadReceived { received = it }

        val inbox = received!!
        // m3 (COMPTE family) and m4 (null subject, otherwise like m1) are left out, while m2 is
        // kept even though its family is lower case. Each month is keyed by its first day.
        assertEquals(mapOf(LocalDate.of(2026, 3, 1) to listOf("m1"), LocalDate.of(2026, 2, 1) to listOf("m2")),
            inbox.messages.mapValues { (_, list) -> list.map { it.id } })
        // Only m1 is both kept and unread, so the count is 1, and the same value is stored in the
        // shared unread session.
        assertEquals(1, inbox.unread)
        assertEquals(1, unread.unreadMessageCount)
        val rows = presenter.buildItems(inbox.messages)
        // Rows run newest month first, with a month header before its messages. Dates read
        // day/month/year, and the attachment label is empty for m2, which has none.
        assertEquals(listOf("mars 2026", "m1|Jean Dupont|Objet m1|02/03/2026|Non lu|Pièce jointe", "février 2026", "m2|Jean Dupont|Objet m2|10/02/2026|Lu|"),
            rows.map {
                when (it) {
                    is InboxMonthViewModel -> it.month
                    is InboxMessageViewModel -> "${it.id}|${it.author}|${it.title}|${it.date}|${it.readableIsReadByMe}|${it.accessibilityAttachment}"
                    else -> it.toString()
                }
            })
    }

    @Test
    fun `no advisor message closes the inbox, and refusals and failures are shown`() {
        // The only message is of the COMPTE family, so even a successful fetch leaves nothing to
        // list.
        messagesJson = message("m3", "COMPTE", "2026-03-05-09.00.00.000000", read = false)
        // Each call builds a fresh presenter. In order, the expected outcomes are: no kept message
        // closes the inbox, demo mode gives the connection error, a missing flag and the PRO
        // segment each give "not allowed", and the failing source gives the generic error.
        presenter().loadReceived { received = it }
        presenter(demo = true).loadReceived { received = it }
        presenter(flags = emptyMap()).loadReceived { received = it }
        presenter(ProfileType.PRO).loadReceived { received = it }
        down = true
        presenter().loadReceived { received = it }

        // None of the five cases reaches the success callback.
        assertEquals(null, received)
        assertEquals(listOf("closed", "connection", "not allowed", "not allowed", "generic"), shown)
    }
}
