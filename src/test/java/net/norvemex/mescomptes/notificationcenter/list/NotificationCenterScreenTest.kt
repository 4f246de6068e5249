/*
 * Runs the notification centre list against the app's mock data sources. The inbox answer is a
 * JSON file written into the device's Mock folder before the screen is built. The test waits for
 * the adapter to fill, binds one row by hand and taps it, then reads the detail screen the row
 * started for a result. Finally it feeds back RESULT_OK to show the deleted-message snackbar.
 */
package net.norvemex.mescomptes.notificationcenter.list

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import java.io.File
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.accountdetail.AccountMessageDetailActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The notification centre screen: the bank's messages listed as rows, a row opening the message's detail, and the
 * return from a detail where the message was deleted saying so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class NotificationCenterScreenTest {

    /**
     * Polls every 20 ms for at most 10 s, running the main looper each time. A timeout is silent,
     * so the next assertion is the one that fails.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `a row opens its message, and a message deleted there is announced on return`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        // Must run before the session is set, since it builds the component that holds the session
        // store.
        app.start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Logged in with the password, so the message opens without asking it again.
        AppComponentHolder.component.sessionStore.account.level = SecurityLevel.PASSWORD
        // The bank's inbox answer, read by the app's mock data sources (its mock mode) from the device's Mock folder.
        AppComponentHolder.component.getDataSourceFactory().enabled = true
        // The file is written before the screen is built, so the first inbox read finds it. It
        // lists m1 (dated 2 March, statut false) and m2 (dated 5 March, statut true).
        File(Environment.getExternalStorageDirectory(), "Mock").apply { mkdirs() }.resolve("WS_BMM_recupMsgRecu.json").writeText(
            """{"codeRetour":"0","data":{"messages":[
              {"id":"m1","famille":"COMPTE","emetteur":{"id":"E","nom":"Banque"},"objet":"Relevé disponible",
               "dateCreation":"2026-03-02-10.15.00.000000","statut":false,"pieceJointe":false},
              {"id":"m2","famille":"CONSEILLER","emetteur":{"id":"E","nom":"Banque"},"objet":"Rendez-vous",
               "dateCreation":"2026-03-05-10.15.00.000000","statut":true,"pieceJointe":false}]}}""")
        val screen = Robolectric.buildActivity(NotificationCenterListActivity::class.java,
            NotificationCenterListActivity.createIntent(app)).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.messagesRecyclerView)
        // An adapter that has not been set yet counts as zero, so the wait does not throw while
        // the screen loads.
        awaitUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        val adapter = rows.adapter as NotificationAdapter
        // Child 0 of the flipper is the list, as opposed to the other states it can show.
        assertEquals(0, screen.findViewById<ViewFlipper>(R.id.notificationCenterListViewFlipper).displayedChild)
        // m2, created later, comes first, which is the reverse of the file's order.
        assertEquals(listOf("m2", "m1"), adapter.items.map { it.id })

        // The second row, made and bound by the screen's adapter as the list makes it, is tapped.
        val row = adapter.createViewHolder(rows, 0).also { adapter.bindViewHolder(it, 1) }.itemView
        // The holder is made with view type 0 and bound at position 1, so it shows m1's subject.
        assertEquals("Relevé disponible", row.findViewById<TextView>(R.id.notificationCellSubjectTextView).text.toString())
        row.performClick()
        awaitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult
        assertEquals(AccountMessageDetailActivity::class.java.name, opened.intent.component!!.className)
        // The detail receives the message id under the "#PARAM#001" extra.
        assertEquals("m1", opened.intent.getStringExtra("#PARAM#001"))

        // Hands RESULT_OK with no data back to the list screen, as if the detail had closed after
        // deleting the message.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, null)
        // The snackbar's text view only exists once the snackbar is shown, so its appearance is
        // what the test waits for.
        awaitUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Le message a été supprimé.", screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
