/*
 * Checks NotificationListPresenter on its own: it receives Message entities directly, and its view
 * keeps only the last list, title and no-match text it was given. The ErrorProvider is a proxy
 * that throws on any call, so a passing test also shows that the presenter never asked for an
 * error.
 */
package fr.lorveto.android.common.notificationcenter

import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListPresenter
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationListView
import fr.lorveto.android.common.notificationcenter.list.infrastructure.NotificationMessageViewModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.Message
import fr.lorveto.core.entity.contact.MessageType
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.error.ErrorDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NotificationListPresenterTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private var shown: List<NotificationMessageViewModel> = emptyList()
    private var title = ""
    private var empty = ""

    private val view = object : NotificationListView {
        override fun showMessageList(messages: List<NotificationMessageViewModel>, title: String, subtitle: String) {
            shown = messages
            // The qualifier is needed because the parameter title shadows the test's field of the
            // same name.
            this@NotificationListPresenterTest.title = title
        }
        override fun showFilterEmpty(message: String) { empty = message }
        override fun openMessage(id: String) = Unit
        override fun displayItems(messages: List<NotificationMessageViewModel>) = Unit
        override fun showError(error: ErrorDisplayModel) = Unit
        override fun showEmptyState() = Unit
    }

    private val errors = Proxy.newProxyInstance(
        ErrorProvider::class.java.classLoader, arrayOf(ErrorProvider::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as ErrorProvider

    private val presenter = NotificationListPresenter(view, errors, DateFormatter(), resources)

    /**
     * All messages share the sender, the date 2 March 2026 and a subject of Sujet followed by the
     * id; only type and read vary.
     */
    private fun message(id: String, type: MessageType, read: Boolean) =
        Message(id, type, "Conseiller", "Sujet $id", LocalDate.of(2026, 3, 2), read, false, false)

    @Test
    fun `unknown messages are dropped and the others get their category and read label`() {
        // Of the two messages, the UNKNOWN one is dropped; the ACCOUNT one gets Compte as its
        // category, stays unread and has an accessibility subject with the unread wording in
        // front, and the title uses the singular because one message remains.
        presenter.showFilteredMessages(
            "Compte",
            listOf(message("1", MessageType.ACCOUNT, false), message("2", MessageType.UNKNOWN, true))
        )

        assertEquals(listOf("1"), shown.map { it.id })
        assertEquals("Compte", shown[0].categoryName)
        assertFalse(shown[0].isRead)
        assertEquals("Message non lu : Sujet 1", shown[0].subjectA11Y)
        assertEquals("1 message", title)
    }

    @Test
    fun `no result names the filter`() {
        // The no-match text quotes the given name between French guillemets.
        presenter.showNoResults("Offres")

        assertEquals("Aucun message pour « Offres »", empty)
    }
}
