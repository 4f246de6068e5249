package net.norvemex.mescomptes.contact.masterbot

import android.os.Looper
import java.time.Duration
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The professional customers' chat screen: the bot's conversation as it is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MasterbotScreenTest {

    @Test
    fun `a conversation with no message yet is shown without scrolling and the screen stays up`() {
        (RuntimeEnvironment.getApplication() as ScreenHostApplication).start()
        val screen = Robolectric.buildActivity(MasterbotActivity::class.java).setup().get()

        screen.displayMessages(emptyList(), true, 0)
        // The scroll to the last message runs 500 ms after the list is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(screen.isFinishing)
    }
}
