/*
 * Opens the inbox page the way the contact pager does, inside a bare themed activity, with the
 * bank's answers served from mock JSON files. Setup starts the host application, logs in a PART
 * profile at PASSWORD level, switches on the INBOX flag and the data source factory's `enabled`
 * switch, then writes a received file and a sent file into the external storage "Mock" directory.
 * Loading is asynchronous, so `waitFor` advances the main looper while waiting. `shownRows` reads
 * what each adapter row would display by creating and binding its holders outside the
 * RecyclerView.
 */
package net.norvemex.mescomptes.contact.inbox

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import java.io.File
import java.time.Duration
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactPagerAdapter
import net.norvemex.mescomptes.contact.menu.infrastructure.ContactMenuItem.ContactMenuItemCall
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The contact part's inbox page (`InboxFragment`), opened as the contact screen opens it: the page of
 * `ContactPagerAdapter` for `ContactMenuItemCall` in a pager; the bank's answers are the mock data sources' files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class InboxPageScreenTest {

    /**
     * Waits up to ten seconds, sleeping 20 ms and advancing the main looper 20 ms per round. On
     * timeout it returns quietly, so the next assertion or `single()` is what fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Depth-first over the view tree; views that are neither TextViews nor groups, such as images,
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of a tab's rows, each made and bound by the tab's adapter. */
    private fun shownRows(tab: GenericInboxFragment): List<String> {
        // The list serves as the parent for each created holder, but the holders are never added
        // to it. Rows appear in adapter order, each row's texts in view-tree order.
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until tab.adapter.itemCount).flatMap { position ->
            val holder = tab.adapter.createViewHolder(list, tab.adapter.getItemViewType(position))
            tab.adapter.bindViewHolder(holder, position)
            texts(holder.itemView)
        }
    }

    @Test
    fun `the inbox page opens on the received tab, the advisor's messages only, and its sent tab shows the sent messages`() {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        app.start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        main.sessionStore.account.level = SecurityLevel.PASSWORD
        // Without this flag the INBOX feature would not be on for this run.
        main.getFeatureFlipper().setFeatureState(FeatureFlag.INBOX, 1)
        main.getDataSourceFactory().enabled = true
        // `mkdirs` does nothing if the directory already exists, and the files below are rewritten
        // on each run.
        val mock = File(Environment.getExternalStorageDirectory(), "Mock").apply { mkdirs() }
        // Two received messages: m1 of family COMPTE from the bank, and m2 of family CONSEILLER
        // from the advisor. Only m2 is expected on the received tab.
        File(mock, "WS_BMM_recupMsgRecu.json").writeText(
            """{"codeRetour":"0","data":{"messages":[
              {"id":"m1","famille":"COMPTE","emetteur":{"id":"E","nom":"Banque"},"objet":"Relevé disponible",
               "dateCreation":"2026-03-02-10.15.00.000000","statut":false,"pieceJointe":false},
              {"id":"m2","famille":"CONSEILLER","emetteur":{"id":"C","nom":"Claire Durand"},"objet":"Votre rendez-vous",
               "dateCreation":"2026-03-05-10.15.00.000000","statut":false,"pieceJointe":false}]}}""")
        // One sent message, addressed to the advisor.
        File(mock, "WS_BMM_recupMsgEnvoye.json").writeText(
            """{"codeRetour":"0","data":{"messages":[{"dateEnvoi":"04/03/2026","destinataire":{"id":"C","nom":"Claire Durand"},
              "message":{"id":"s1","objet":"Question sur mon prêt","pieceJointe":false,"statut":true},"receptionne":true}]}}""")

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        // The theme is set before `setup()` creates the activity, so the pager's fragments inflate
        // with the app theme.
        controller.get().setTheme(R.style.MesComptes_Theme)
        val activity = controller.setup().get()
        // Fragment pages are placed into their container by its id, so the pager is given a
        // generated one.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = ContactPagerAdapter(activity.supportFragmentManager, activity.resources, listOf(ContactMenuItemCall), false, false)
        // The pager adds its page fragment asynchronously.
        waitFor { activity.supportFragmentManager.fragments.any { it is InboxFragment } }
        // `single()` also fails if the pager added more than one inbox.
        val inbox = activity.supportFragmentManager.fragments.filterIsInstance<InboxFragment>().single()
        // Both tabs are child fragments of the inbox, found by their container ids.
        val received = inbox.childFragmentManager.findFragmentById(R.id.receivedFragment) as ReceivedInboxFragment
        val sent = inbox.childFragmentManager.findFragmentById(R.id.sentFragment) as SentInboxFragment

        // Opens on the received tab, which loads the advisor's messages and leaves out the account ones.
        assertEquals(0, inbox.inboxTabLayout.selectedTabPosition)
        // Child 0 of the flipper is the received list; child 1, checked below, is the sent list.
        assertEquals(0, inbox.inboxViewFlipper.displayedChild)
        waitFor { received.adapter.itemCount > 0 }
        val rows = shownRows(received)
        // The rows are passed as the failure message, so a failed check shows what was actually
        // rendered.
        assertTrue(rows.toString(), rows.any { it.contains("Votre rendez-vous") } && rows.any { it.contains("Claire Durand") })
        assertTrue(rows.toString(), rows.none { it.contains("Relevé disponible") })

        // Selecting the sent tab flips to the sent list.
        inbox.inboxTabLayout.getTabAt(1)!!.select()
        waitFor { sent.adapter.itemCount > 0 }
        // The second tab is labelled with the "sent" string.
        assertEquals(activity.getString(R.string.contact_sent), inbox.inboxTabLayout.getTabAt(1)!!.text)
        assertEquals(1, inbox.inboxViewFlipper.displayedChild)
        assertTrue(shownRows(sent).toString(), shownRows(sent).any { it.contains("Question sur mon prêt") })
    }
}
