/*
 * Checks that a reused slideshow holder drops the link of its previous banner. The holder is bound
 * first to a banner whose button has a URL, then to one without. After a click on the button, the
 * listener must have received no action.
 */
package net.norvemex.mescomptes.celebrus.slideshow

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.celebrus.slideshow.infrastructure.CelebrusBannerDisplayModel
import net.norvemex.mescomptes.databinding.CelebrusSlideshowBannerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A home slideshow banner, in a holder the slideshow reuses from one banner to the next. */
@RunWith(RobolectricTestRunner::class)
class SlideshowViewHolderTest {

    @Test
    fun `a banner whose button has no link does not open the link of the banner the holder showed before`() {
        // Collects every action that reaches onSlideshowAction; an empty list means the button
        // opened nothing.
        val opened = mutableListOf<String>()
        val listener = object : SlideshowListener {
            override fun onSlideshowClick(model: CelebrusBannerDisplayModel, sharedView: View) = Unit
            override fun onSlideshowAction(action: String, model: CelebrusBannerDisplayModel, sharedView: View) { opened += action }
        }
        // The parent only supplies the context and layout parameters; the binding is inflated
        // without being attached to it.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = SlideshowViewHolder(CelebrusSlideshowBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        fun banner(message: String, url: String?) = CelebrusBannerDisplayModel(
            message = message, isCloseable = false, pill = null, pillBackgroundColor = null,
            backgroundImage = null, buttonLabel = "Découvrir", buttonUrl = url,
            header = message, description = null, legalNotice = null, emplacement = "home",
            trackingContent = null
        )

        // Same position both times, as when the slideshow recycles a holder.
        holder.bind(banner("offre", "https://offre"), 0)
        holder.bind(banner("information", null), 0)
        // Clicks the button left from the first bind, now showing the banner without a URL.
        holder.binding.widgetBinding.rebondButton.performClick()

        assertEquals(emptyList<String>(), opened)
    }
}
