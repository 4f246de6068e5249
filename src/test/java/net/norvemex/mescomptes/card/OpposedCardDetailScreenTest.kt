/*
 * Starts the host and puts a personal profile in the session, then builds the detail screen from
 * the intent that createIntent makes out of one card display model. It reads back three texts, the
 * drawable resource behind the card picture, and the activity title formatted from the card name.
 */
package net.norvemex.mescomptes.card

import android.widget.ImageView
import android.widget.TextView
import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The opposed card's detail screen: the card's picture, name, number and opposition date, as the card list hands them over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class OpposedCardDetailScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `the screen shows the opposed card handed over by the list, titled with its name`() {
        (app as ScreenHostApplication).start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Of the model's values, only the name, the masked number, the opposition text and the
        // picture resource are checked. The other arguments fill out the constructor.
        val card = CommonCardDisplayModelValue("Visa Premier", "C-0001", "4970 XXXX XXXX 0001", "M. Martin", "M. Martin", "M. Martin",
            "Débit immédiat", 0, null, "Compte courant", "0001", "05/2028", true, "Opposée le 03/11/2026", "K-1", false,
            R.drawable.img_offer_advantages_card_premier, false, "N-1")

        val activity = Robolectric.buildActivity(OpposedCardDetailActivity::class.java,
            OpposedCardDetailActivity.createIntent(app, card)).setup().get()

        // The three text views are read in the same order as the expected values.
        assertEquals(listOf("Visa Premier", "4970 XXXX XXXX 0001", "Opposée le 03/11/2026"),
            listOf(R.id.cardNameTextView, R.id.cardNumberTextView, R.id.opposedDateTextView).map { activity.findViewById<TextView>(it).text.toString() })
        // createdFromResId on the drawable's shadow gives the resource id it was loaded from, so
        // the picture is compared by id rather than by its pixels.
        assertEquals(R.drawable.img_offer_advantages_card_premier,
            shadowOf(activity.findViewById<ImageView>(R.id.cardVisualImageView).drawable).createdFromResId)
        // The expected title is built from the same string resource and the card name, so the
        // check follows whatever wording that resource has.
        assertEquals(app.getString(R.string.card_detail_activity_title, "Visa Premier"), activity.title.toString())
    }
}
