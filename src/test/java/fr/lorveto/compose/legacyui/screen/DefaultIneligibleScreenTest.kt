package fr.lorveto.compose.legacyui.screen

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import fr.lorveto.resources.common.CommonDrawableIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DefaultIneligibleScreenTest {

    private fun texts(node: SemanticsNode, out: MutableMap<String, SemanticsNode> = mutableMapOf()): Map<String, SemanticsNode> {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out[it.text] = node }
        node.children.forEach { texts(it, out) }
        return out
    }

    @Test
    fun showsTheTextsAndRunsThePrimaryAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var primaryClicks = 0
        val view = ComposeView(activity)
        val decor = activity.window.decorView
        decor.setViewTreeLifecycleOwner(activity)
        decor.setViewTreeSavedStateRegistryOwner(activity)
        view.setContent {
            DefaultIneligibleScreen(
                iconResId = CommonDrawableIds.informationIcon,
                title = "Service indisponible",
                text = "Votre compte ne permet pas ce service.",
                primaryLabel = "Compris",
                onPrimaryClick = { primaryClicks++ },
            )
        }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        val root = ((view as ViewGroup).getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        assertTrue(shown.containsKey("Service indisponible"))
        assertTrue(shown.containsKey("Votre compte ne permet pas ce service."))
        // The default link text is read from the app's strings; no secondary label, no grey button.
        assertTrue(shown.containsKey("En savoir plus"))
        assertFalse(shown.keys.any { it.isEmpty() })

        var button: SemanticsNode? = shown["Compris"]
        while (button != null && button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, primaryClicks)
    }
}
