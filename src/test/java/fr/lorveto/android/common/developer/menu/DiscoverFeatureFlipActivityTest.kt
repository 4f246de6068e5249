/*
 * Opens the Compose feature flipping screen and walks its whole semantics tree to read its texts.
 * It then clicks the back icon through its semantics action and checks that the activity finishes.
 */
package fr.lorveto.android.common.developer.menu

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoverFeatureFlipActivityTest {

    @Test
    fun `the screen shows its title in capitals and its back icon closes it`() {
        val controller = Robolectric.buildActivity(DiscoverFeatureFlipActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        // The content view's first child is the Compose host, whose own first child is the root
        // that exposes the semantics owner.
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val owner = (content.getChildAt(0) as RootForTest).semanticsOwner
        val nodes = mutableListOf<SemanticsNode>()
        // Walks the unmerged tree depth first, so texts and descriptions inside merged elements
        // remain separate nodes.
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        walk(owner.unmergedRootSemanticsNode)

        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // On failure the message lists every text found.
        assertTrue(texts.toString(), texts.contains("FEATURE FLIPPING"))

        // first throws if no node has a content description containing "Retour".
        var back: SemanticsNode? = nodes.first { n ->
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("Retour")
        }
        // The icon node need not carry the click itself, so the search climbs parents until one
        // has OnClick.
        while (back != null && back.config.getOrNull(SemanticsActions.OnClick) == null) back = back.parent
        back!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Runs whatever the click queued on the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
