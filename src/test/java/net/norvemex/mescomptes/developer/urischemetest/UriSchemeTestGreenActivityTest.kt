/*
 * Opens the developer link list and builds and binds a view holder for every adapter position by
 * hand. It reads each row's first non-empty text and compares it with the paths of a fresh
 * GreenDeeplinkProvider. It then clicks the first row, which must start an ACTION_VIEW intent on
 * that same link. Finally it filters on the appointment path, which must narrow the list without
 * emptying it.
 */
package net.norvemex.mescomptes.developer.urischemetest

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.deeplink.GreenDeeplinkProvider
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The developer link list: every openable path of the Green deeplinks, on the main host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class UriSchemeTestGreenActivityTest {

    @Before
    fun start() {
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
    }

    @Test
    fun `the list holds the plain paths on the main host, without the hosts, the dynamic offers and the app links`() {
        val activity = Robolectric.buildActivity(UriSchemeTestGreenActivity::class.java).setup().get()
        val provider = GreenDeeplinkProvider()
        val list = activity.binding.recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Holders are created with view type 0 and bound directly, so rows are read without laying
        // out the RecyclerView. This only holds while the adapter has a single view type.
        val holders = (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).also { holder -> adapter.bindViewHolder(holder, it) } }
        val links = holders.map { textOf(it.itemView) }

        assertTrue(links.all { it.startsWith("https://bank.example") })
        assertTrue("https://bank.example${provider.pathAppointment}" in links)
        assertTrue("https://bank.example${provider.pathInboxBpf}" in links)
        assertFalse("https://bank.example${provider.pathApp2App}" in links)
        assertFalse("https://bank.example${provider.pathDynamicEpargner}" in links)
        // The bare host is not listed either: every entry is the main host followed by a path.
        assertFalse("https://bank.example${provider.host}" in links)
        holders.first().itemView.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(links.first(), opened.dataString)

        activity.filterLinks(provider.pathAppointment)
        // The filtered count must be at least 1 and smaller than the full count.
        assertTrue(activity.binding.recyclerView.adapter!!.itemCount in 1 until links.size)
    }

    /**
     * Searches depth first. first throws NoSuchElementException when no child of a group has text,
     * and any other kind of view gives an empty string.
     */
    private fun textOf(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).map { textOf(view.getChildAt(it)) }.first { it.isNotEmpty() }
        else -> ""
    }
}
