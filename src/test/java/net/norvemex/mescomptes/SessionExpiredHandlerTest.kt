/*
 * SessionExpiredHandler is built with the analytics of the app component, which is first set up
 * with a WafErrorView that ignores errors. Each start gets a plain AppCompatActivity whose intent
 * carries EXTRA_SESSION_EXPIRED as true, as false, or not at all. Only true should show the expiry
 * message, in a dialog that cannot be cancelled, and a second start on the same activity must not
 * show another one.
 */
package net.norvemex.mescomptes

import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Back on the pre-home screen after the session expired: the screen tells the user once, with a
 * popup that only closes on OK.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredHandlerTest {

    /**
     * expired = null leaves the extra out entirely, which the handler is expected to treat like
     * false.
     */
    private fun screen(expired: Boolean?): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppCompatActivity::class.java)
        if (expired != null) intent.putExtra("EXTRA_SESSION_EXPIRED", expired)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java, intent)
        // The theme is set before setup() runs onCreate, so the activity's views and dialogs are
        // built with it.
        controller.get().setTheme(R.style.MesComptes_Theme)
        return controller.setup().get()
    }

    @Test
    fun `the expiry popup is shown once, and not without the flag`() {
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        val handler = SessionExpiredHandler(AppComponentHolder.getComponent().getAnalytics())

        handler.start(screen(null))
        handler.start(screen(false))
        // Neither a missing nor a false flag shows any dialog.
        assertNull(ShadowDialog.getLatestDialog())

        val activity = screen(true)
        handler.start(activity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.common_session_expired), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Not cancelable, so the back key cannot dismiss it.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable)

        handler.start(activity)
        // The same dialog is still the latest after a second start, so no second popup was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
