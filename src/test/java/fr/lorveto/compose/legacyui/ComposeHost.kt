/*
 * Test helper that composes content inside a Robolectric activity and then reads and drives it
 * through the Compose semantics tree instead of Android views.
 */
package fr.lorveto.compose.legacyui

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shows composable content in an activity and reads and drives it through its semantics. */
class ComposeHost(content: @Composable () -> Unit) {
    /**
     * The ComposeView holding the content. Its first child is the root that the semantics queries
     * start from.
     */
    private val view: ComposeView

    init {
        // setup takes the activity through create, start and resume, so the composition is active
        // as soon as it is attached.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ComposeView looks up a lifecycle owner and a saved state registry owner in its view tree
        // when attached. Setting them on the decor view lets it find both by walking up.
        activity.window.decorView.setViewTreeLifecycleOwner(activity)
        activity.window.decorView.setViewTreeSavedStateRegistryOwner(activity)
        view = ComposeView(activity)
        view.setContent(content)
        activity.setContentView(view)
        // Runs the posted work, so the first composition is done before any query.
        idle()
    }

    /**
     * Runs every task pending on Robolectric's paused main looper, including recompositions caused
     * by a click or typed text.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun nodes(): List<SemanticsNode> {
        // The unmerged tree keeps each Text as its own node, even inside a button that would merge
        // its children.
        val root = ((view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // Depth-first from the root, a parent before its children, so nodes and texts follow the
        // order of the tree.
        walk(root)
        return all
    }

    /**
     * A node can carry several strings. All of them are taken, and nodes with none add nothing.
     */
    fun texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The nearest node at or above the one showing [text] that takes clicks. */
    fun clickable(text: String): SemanticsNode {
        // first throws NoSuchElementException when no node shows exactly this text. Only the first
        // match in tree order is used.
        var node: SemanticsNode? = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        // Climbs from the text node to the first ancestor that has an OnClick action. A Text
        // inside a button is not clickable itself.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Throws when no node up to the root takes clicks.
        return node!!
    }

    /**
     * A node counts as enabled only while it has no Disabled property.
     */
    fun isEnabled(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Disabled) == null

    fun click(text: String) {
        // Runs the click action directly, without a touch event, then idles so the resulting
        // recomposition is visible to the next query.
        clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun type(value: String) {
        // Targets the first node in tree order that accepts SetText, and replaces its whole
        // content with value rather than appending.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
