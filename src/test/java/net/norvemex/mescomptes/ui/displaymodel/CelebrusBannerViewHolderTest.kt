/*
 * Binds CelebrusBannerViewHolder to display models, then checks what its views show and what a
 * button click reports. One RecordingListener is passed for both listener arguments of create(),
 * and only onSlideshowAction records anything, as (action, model) pairs. The second and third
 * tests bind the same holder twice, so they check the state left by the later bind: the button is
 * visible again, and the earlier link is not sent.
 */
package net.norvemex.mescomptes.ui.displaymodel

import android.view.View
import android.widget.FrameLayout
import fr.lorveto.android.common.account.displaymodel.CelebrusOperationDisplayModel
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.slideshow.infrastructure.CelebrusBannerDisplayModel
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CelebrusBannerViewHolderTest {

    /**
     * Implements both interfaces so one instance fills both parameters; click and content
     * callbacks are ignored, so actions holds only slideshow actions.
     */
    private class RecordingListener : SlideshowListener, ContentActionListener {
        val actions = mutableListOf<Pair<String, CelebrusBannerDisplayModel>>()
        override fun onSlideshowClick(model: CelebrusBannerDisplayModel, sharedView: View) {}
        override fun onSlideshowAction(action: String, model: CelebrusBannerDisplayModel, sharedView: View) {
            actions += action to model
        }
        override fun onContentAction(contentAction: WrappedContentAction) {}
    }

    @Test
    fun `the operations list banner shows its texts and sends its button's link`() {
        val listener = RecordingListener()
        // Passed only as the parent for create(); it is never attached to a window.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = CelebrusBannerViewHolder.create(parent, listener, listener)
        // isCloseable = false is what the GONE check on the close button relies on, and buttonUrl
        // is the action the click must report.
        val banner = CelebrusBannerDisplayModel(
            message = "offre", isCloseable = false, pill = null, pillBackgroundColor = null,
            backgroundImage = null, buttonLabel = "Découvrir", buttonUrl = "https://offre",
            header = "Votre offre", description = null, legalNotice = null, emplacement = "operations",
            trackingContent = null
        )

        holder.bind(CelebrusOperationDisplayModel(banner))

        val root = holder.itemView
        assertEquals("Votre offre", root.findViewById<android.widget.TextView>(R.id.celebrusHeaderText).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.closeCelebrusWidgetButton).visibility)
        // performClick runs the click listener at once, so actions is already filled on the next
        // line.
        root.findViewById<View>(R.id.CelebrusRebondButton).performClick()
        // single() fails on zero or several reported actions; the action string must be the button
        // URL and the model this very instance, hence assertSame rather than equality.
        assertEquals("https://offre", listener.actions.single().first)
        assertSame(banner, listener.actions.single().second)
    }

    @Test
    fun `a holder reused for a banner with a label shows its button again`() {
        val listener = RecordingListener()
        val holder = CelebrusBannerViewHolder.create(FrameLayout(RuntimeEnvironment.getApplication()), listener, listener)
        fun banner(label: String?) = CelebrusBannerDisplayModel(
            message = "offre", isCloseable = false, pill = null, pillBackgroundColor = null,
            backgroundImage = null, buttonLabel = label, buttonUrl = "https://offre",
            header = "Votre offre", description = null, legalNotice = null, emplacement = "operations",
            trackingContent = null
        )

        // Bound first without a label, then with one; only the visibility after the second bind is
        // checked.
        holder.bind(CelebrusOperationDisplayModel(banner(null)))
        holder.bind(CelebrusOperationDisplayModel(banner("Découvrir")))

        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.CelebrusRebondButton).visibility)
    }

    @Test
    fun `a holder reused for a banner whose button has no link does not send the earlier banner's link`() {
        val listener = RecordingListener()
        val holder = CelebrusBannerViewHolder.create(FrameLayout(RuntimeEnvironment.getApplication()), listener, listener)
        fun banner(url: String?) = CelebrusBannerDisplayModel(
            message = "offre", isCloseable = false, pill = null, pillBackgroundColor = null,
            backgroundImage = null, buttonLabel = "Découvrir", buttonUrl = url,
            header = "Votre offre", description = null, legalNotice = null, emplacement = "operations",
            trackingContent = null
        )

        holder.bind(CelebrusOperationDisplayModel(banner("https://offre")))
        // Rebound with a null URL, so a click must report nothing rather than the link from the
        // first bind.
        holder.bind(CelebrusOperationDisplayModel(banner(null)))
        holder.itemView.findViewById<View>(R.id.CelebrusRebondButton).performClick()

        // Compared to an empty list so that a failure prints the pairs that were recorded.
        assertEquals(emptyList<Pair<String, CelebrusBannerDisplayModel>>(), listener.actions)
    }
}
