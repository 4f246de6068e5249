/*
 * Sets the default time zone to America/Martinique, which is west of UTC. It then opens the SOS
 * card assistant, asks it for a ten-day range ending today, and reads the DatePickerDialog shown.
 * The default zone is restored in finally, so a failing assertion does not leave later tests in
 * the changed zone.
 */
package net.norvemex.mescomptes.emergency.soscard

import android.app.DatePickerDialog
import android.os.Looper
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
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
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.TimeZone

/** The SOS card assistant's date question: the picker offers exactly the days the assistant allows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class CardSOSActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `west of UTC the picker still offers today as the last day and the first allowed day as the first`() {
        val zone = TimeZone.getDefault()
        // West of UTC, midnight UTC of a date is still the previous local day, so converting a
        // date through UTC would show here as a day off.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Martinique"))
        try {
            (app as ScreenHostApplication).start()
            AppComponentHolder.component.getDataSourceFactory().enabled = true
            AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
            val activity = Robolectric.buildActivity(CardSOSActivity::class.java, CardSOSActivity.createIntent(app)).setup().get()
            // Taken after the zone change, so it is today in Martinique.
            val today = LocalDate.now()

            activity.showDateRange(today.minusDays(10), today)
            shadowOf(Looper.getMainLooper()).idle()

            val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
            // DatePicker months count from 0, so 0 is January; hence the +1.
            assertEquals(today, LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
            // minDate is in epoch milliseconds. Converting it in the system zone gives the local
            // day to compare.
            assertEquals(today.minusDays(10), Instant.ofEpochMilli(picker.minDate).atZone(ZoneId.systemDefault()).toLocalDate())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
