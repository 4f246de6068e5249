/*
 * Builds ContactActivity under the watch application and checks that the contact text view shows
 * the wear_contact_text string. The expected text comes from getString, so the test does not
 * depend on the wording of the resource.
 */
package net.norvemex.mescomptes.wear.contact

import android.widget.TextView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.wear.MesComptesWearApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The watch's contact page shows how to reach the bank. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MesComptesWearApplication::class)
class ContactActivityTest {

    @Test
    fun `the contact page shows its text`() {
        val activity = Robolectric.buildActivity(ContactActivity::class.java).setup().get()

        assertEquals(
            activity.getString(R.string.wear_contact_text),
            activity.findViewById<TextView>(R.id.wearContactTextView).text.toString(),
        )
    }
}
