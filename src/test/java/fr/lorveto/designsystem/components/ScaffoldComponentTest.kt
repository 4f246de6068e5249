/*
 * Renders the scaffold component under Robolectric through ComposeHost and checks the result
 * through the semantics tree. The header title must appear as text, and the status bar callback
 * must receive StatusBarData whose isLight matches the header variant. A top-bar action must run
 * when its click action is invoked. Status bar requests are collected into a list that the
 * composition writes to, so the assertions read that list after ComposeHost has returned.
 */
package fr.lorveto.designsystem.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.bars.top.primary.TopBarPrimaryActionButton
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import fr.lorveto.designsystem.foundation.BaseTheme
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScaffoldComponentTest {

    /**
     * Takes the first node whose content description contains the text, then walks up through its
     * parents until one carries an OnClick action, because the description can sit on a child of
     * the clickable node. If no node matches, first throws NoSuchElementException. If the walk
     * reaches the root without finding OnClick, node becomes null and the !! throws.
     */
    private fun clickableWithDescription(host: ComposeHost, description: String): SemanticsNode {
        var node: SemanticsNode? = host.nodes().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description)
        }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!
    }

    @Test
    fun primaryScaffoldShowsItsHeaderAsksForItsStatusBarAndRunsTheAction() {
        val statusBars = mutableListOf<StatusBarData>()
        var searched = 0
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                ScaffoldComponent.primaryDefault(
                    title = "Mes comptes",
                    setStatusBarColor = { statusBars += it },
                    actions = listOf(
                        TopBarPrimaryActionButton(
                            icon = rememberVectorPainter(Icons.Filled.Search),
                            contentDescription = "Rechercher",
                            onClick = { searched++ },
                        )
                    ),
                ) {}
            }
        }

        assertTrue(host.texts().contains("Mes comptes"))
        // The default header asks for a light status bar (dark icons).
        assertTrue(statusBars.isNotEmpty() && statusBars.all { it.isLight })

        clickableWithDescription(host, "Rechercher").config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the composition settle after the click before the counter is read.
        host.idle()
        assertEquals(1, searched)
    }

    @Test
    fun alternativeHeaderAsksForADarkStatusBar() {
        val statusBars = mutableListOf<StatusBarData>()
        ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                ScaffoldComponent.primaryAlternative(title = "Offres", setStatusBarColor = { statusBars += it }) {}
            }
        }
        // none is also true on an empty list, so isNotEmpty keeps this from passing when no status
        // bar was ever requested.
        assertTrue(statusBars.isNotEmpty() && statusBars.none { it.isLight })
    }
}
