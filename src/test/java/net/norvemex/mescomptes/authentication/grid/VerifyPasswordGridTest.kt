package net.norvemex.mescomptes.authentication.grid

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The password check screen's grid, which the authentication grid component builds through GridPresenterFactory. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class VerifyPasswordGridTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() = (app as ScreenHostApplication).start()

    @Test
    fun `the screen holds its component's grid, which with no bank to answer shows the error in place of the grid`() {
        val activity = Robolectric.buildActivity(VerifyPasswordActivity::class.java,
            Intent(app, VerifyPasswordActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = activity.gridViewController
        assertSame(grid.binding.flipper, activity.findViewById<FrameLayout>(R.id.loginGridContainer).getChildAt(0))
        assertEquals(2, grid.binding.flipper.displayedChild)
        assertEquals("Le service est momentanément indisponible. Veuillez réessayer plus tard.",
            grid.binding.flipper.findViewById<TextView>(R.id.errorMessageTextView).text.toString())
    }
}
