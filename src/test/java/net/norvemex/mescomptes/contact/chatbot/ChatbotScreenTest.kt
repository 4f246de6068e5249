/*
 * Tests the chat bot screen: ChatbotActivity runs under Robolectric in ScreenHostApplication, with
 * the data source factory enabled so that the scripted dialog answers. The bot's steps finish off
 * the test thread, so shownTexts polls the list, idling the main looper between reads, until its
 * condition holds or ten seconds have passed. texts reads every TextView under a view, tap clicks
 * the row that holds a given label, and conversation scrolls through each adapter position to
 * gather text from rows that were never all on screen at once.
 */
package net.norvemex.mescomptes.contact.chatbot

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import fr.lorveto.android.common.soscarte.UserMessageView
import fr.lorveto.common.infrastructure.SmartlyChatbotRepository
import net.norvemex.mescomptes.R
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

/** The chat bot screen on the app's scripted dialog (the data source factory's mock mode): the bot's bubbles show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class ChatbotScreenTest {

    /**
     * Depth first; a TextView is matched before ViewGroup, and any other view gives nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown texts, once the background steps have run and [done] holds (or 10 s have passed). */
    private fun shownTexts(list: RecyclerView, done: (List<String>) -> Boolean): List<String> {
        // The wait ends when done holds or at the deadline, and the last texts are returned either
        // way, so a failed assertion prints what was on screen.
        val deadline = System.currentTimeMillis() + 10_000
        var shown = texts(list)
        while (!done(shown) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Runs the main-thread work posted by the background steps, so the list shows the new
            // bubbles before the next read.
            shadowOf(Looper.getMainLooper()).idle()
            shown = texts(list)
        }
        return shown
    }

    private fun openScreen(): RecyclerView {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        // Started before the component is read on the next line.
        app.start()
        // Enabled before the activity is built, so the scripted dialog answers from the screen's
        // first request.
        AppComponentHolder.component.getDataSourceFactory().enabled = true
        val screen = Robolectric.buildActivity(ChatbotActivity::class.java, ChatbotActivity.newIntent(app)).setup().get()
        return screen.findViewById(R.id.chatbotRecyclerView)
    }

    /** Taps the button or reply whose label is [label] (the click is taken by the label's row). */
    private fun tap(list: RecyclerView, label: String) {
        // Returns the first TextView in depth order whose text equals label exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == label -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(list)!!.parent as View).performClick()
    }

    /** The texts of the whole conversation, scrolled through from its first bubble to its last. */
    private fun conversation(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        list.scrollToPosition(position)
        // Idled after each scroll so the row at that position is laid out before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        texts(list)
    }.distinct()

    @Test
    fun `the bot's welcome shows with its buttons`() {
        val list = openScreen()

        // Waits for the "Consulter mon solde" button, which shows with the welcome.
        val shown = shownTexts(list) { it.contains("Consulter mon solde") }

        // The welcome text is the repository's initialize-dialog constant.
        assertTrue(shown.toString(), shown.contains(SmartlyChatbotRepository.SMARTLY_INITIALIZE_DIALOG_SMARLTY))
        assertTrue(shown.toString(), shown.containsAll(listOf("Poser une question", "Consulter mon solde")))
    }

    @Test
    fun `the user's choice, the bot's answer, its replies and the operations bubbles show`() {
        // The user's bubble loads its avatar through Picasso, which its provider starts (on a device, at launch).
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val list = openScreen()
        // Waits for the welcome buttons before the first tap.
        shownTexts(list) { it.contains("Consulter mon solde") }

        tap(list, "Consulter mon solde")
        var shown = shownTexts(list) { it.contains("Selectionner un compte") }
        assertTrue(shown.toString(), shown.contains(SmartlyChatbotRepository.SMARTLY_SEND_MESSAGE_ATOS_SHOW_QUICK_REPLY_SELECTIONNER_UN_COMPTE))
        // Only rows attached to the list at this moment are looked at.
        val userBubbles = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<UserMessageView>()
        assertEquals(listOf("Consulter mon solde"), userBubbles.flatMap { texts(it) })

        tap(list, "Selectionner un compte")
        shownTexts(list) { it.contains("Compte de chèques ****4449") }
        tap(list, "Compte de chèques ****4449")
        shownTexts(list) { it.contains("Opérations passées") }
        tap(list, "Opérations passées")
        shownTexts(list) { it.contains("Voir les opérations à venir") }
        // The operation bubbles may lie outside the visible rows, so the whole conversation is
        // scrolled through.
        shown = conversation(list)

        // The leading spaces in these texts are part of what the bubbles show.
        assertTrue(shown.toString(), shown.containsAll(listOf(" Lorem Ipsum", "amet Dolor sit", " Donec posuere", "Voir toutes les opérations",
            "Téléphonie B&YOU", "Voir les opérations à venir")))
    }
}
