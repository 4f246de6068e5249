/*
 * Opens the appointment creation screen in Robolectric under the ScreenHostApplication host and
 * checks its starting state: the recall group is on its "no" button and the validation button has
 * a click listener.
 */
package net.norvemex.mescomptes.contact.appointments.create

import android.widget.Button
import android.widget.RadioGroup
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The appointment request form: it opens with its controllers bound, the recall choice on "no reminder". */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AppointmentFormScreenTest {

    @Test
    fun `the form opens with no reminder chosen and its validation button wired`() {
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
        // setup() takes the activity through create, start and resume, so listeners bound in those
        // callbacks exist when the assertions run; the host application is started on the line
        // above, before the build.
        val activity = Robolectric.buildActivity(AppointmentCreateActivity::class.java).setup().get()

        assertEquals(R.id.appointmentRecallNoRadioButton, activity.findViewById<RadioGroup>(R.id.appointmentRecallRadioGroup).checkedRadioButtonId)
        assertTrue(activity.findViewById<Button>(R.id.appointmentValidationButton).hasOnClickListeners())
    }
}
