/*
 * Opens the aggregation terms activity under ScreenHostApplication with a profile in the session
 * store. It checks the title, the link between the tick and the validate button, and the hidden
 * controls of the read-only variant.
 */
package net.norvemex.mescomptes.aggregation.cgu

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The aggregation terms screen: the customer must tick the terms before validating them; opened only to read
 * them, it shows neither the tick nor the button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class AggregationCguScreenTest {

    private val app = RuntimeEnvironment.getApplication() as ScreenHostApplication

    @Before
    fun start() {
        // start runs before AppComponentHolder.component is used to set the profile.
        app.start()
        // what the application's start sets from its configuration
        AppConfig.apiKey = "api-key"
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }

    @After
    fun reset() {
        // Cleared after each test so the key does not carry over to later tests in the same
        // process.
        AppConfig.apiKey = null
    }

    @Test
    fun `the terms can be validated only while ticked, and read-only terms hide the tick and the button`() {
        // setup takes the activity through its creation lifecycle before the views are looked up.
        val screen = Robolectric.buildActivity(AggregationCguActivity::class.java, AggregationCguActivity.createIntent(app)).setup().get()
        val tick = screen.findViewById<SwitchCompat>(R.id.aggregCguSwitch)
        val validate = screen.findViewById<View>(R.id.aggregCguValidateButton)

        assertEquals(app.getString(R.string.aggreg_cgu_title), screen.supportActionBar!!.title.toString())
        // Ticking enables the button, and unticking disables it again.
        tick.isChecked = true
        assertEquals(true, validate.isEnabled)
        tick.isChecked = false
        assertEquals(false, validate.isEnabled)

        // Built from the second factory intent; both the tick's container and the validate
        // container must be GONE.
        val readOnly = Robolectric.buildActivity(AggregationCguActivity::class.java, AggregationCguActivity.createWithoutCheckIntent(app)).setup().get()
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.aggregCguSwitchContainer, R.id.validateContainer).map { readOnly.findViewById<View>(it).visibility })
    }
}
