package net.norvemex.mescomptes.contact.inbox

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import java.io.File
import java.time.Duration
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The two tabs of the contact part's inbox (the fragments that `fragment_inbox` holds): the received messages, behind
 * the password check, and the sent ones; the bank's answers are the mock data sources' files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class InboxTabsScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val mock = File(Environment.getExternalStorageDirectory(), "Mock")

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        val main = AppComponentHolder.component
        main.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Logged in with the password, so the received tab opens without asking it again.
        main.sessionStore.account.level = SecurityLevel.PASSWORD
        main.getFeatureFlipper().setFeatureState(FeatureFlag.INBOX, 1)
        main.getDataSourceFactory().enabled = true
        mock.mkdirs()
    }

    /**
     * Adds the tab to an activity as the inbox holds it, but outside the window: laid out there, its list reports its
     * scroll to the inbox around it (`parentInbox`), which only `InboxFragment` is.
     */
    private fun <F : Fragment> open(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, Intent())
        controller.get().setTheme(R.style.MesComptes_Theme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(fragment, "tab").commitNow()
        return fragment
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the rows, each made and bound by the tab's adapter as its list makes them. */
    private fun shownRows(tab: GenericInboxFragment): List<String> {
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = tab.adapter
        return (0 until adapter.itemCount).flatMap { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            texts(holder.itemView)
        }
    }

    @Test
    fun `the received tab, once shown, lists the advisor's messages and leaves out the account ones`() {
        File(mock, "WS_BMM_recupMsgRecu.json").writeText(
            """{"codeRetour":"0","data":{"messages":[
              {"id":"m1","famille":"COMPTE","emetteur":{"id":"E","nom":"Banque"},"objet":"Relevé disponible",
               "dateCreation":"2026-03-02-10.15.00.000000","statut":false,"pieceJointe":false},
              {"id":"m2","famille":"CONSEILLER","emetteur":{"id":"C","nom":"Claire Durand"},"objet":"Votre rendez-vous",
               "dateCreation":"2026-03-05-10.15.00.000000","statut":false,"pieceJointe":false}]}}""")
        val tab = open(ReceivedInboxFragment())
        val flipper = tab.requireView().findViewById<ViewFlipper>(R.id.rootViewFlipper)
        assertEquals(0, flipper.displayedChild)

        // The inbox marks the tab visible when it is selected.
        tab.setUserVisibleHint(true)
        waitFor { flipper.displayedChild == 1 }

        assertEquals(1, flipper.displayedChild)
        val rows = shownRows(tab)
        assertTrue(rows.toString(), rows.any { it.contains("Votre rendez-vous") } && rows.any { it.contains("Claire Durand") })
        assertTrue(rows.toString(), rows.none { it.contains("Relevé disponible") })
    }

    @Test
    fun `the sent tab lists the messages sent to the advisor`() {
        File(mock, "WS_BMM_recupMsgEnvoye.json").writeText(
            """{"codeRetour":"0","data":{"messages":[{"dateEnvoi":"04/03/2026","destinataire":{"id":"C","nom":"Claire Durand"},
              "message":{"id":"s1","objet":"Question sur mon prêt","pieceJointe":false,"statut":true},"receptionne":true}]}}""")
        val tab = open(SentInboxFragment())
        val flipper = tab.requireView().findViewById<ViewFlipper>(R.id.rootViewFlipper)
        waitFor { flipper.displayedChild == 1 }

        assertEquals(1, flipper.displayedChild)
        val rows = shownRows(tab)
        assertTrue(rows.toString(), rows.any { it.contains("Question sur mon prêt") } && rows.any { it.contains("Claire Durand") })
    }
}
