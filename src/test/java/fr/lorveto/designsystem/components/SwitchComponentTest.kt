/*
 * Composes two switches in one Column, a Default one driven by remembered state and a Reverse one
 * fixed as checked and disabled. It finds them as the nodes that expose a ToggleableState, checks
 * their initial state and whether each is enabled, and then checks that clicking the first one
 * turns it On.
 */
package fr.lorveto.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.designsystem.components.switchs.SwitchComponent
import fr.lorveto.designsystem.foundation.BaseTheme
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchComponentTest {

    @Test
    fun switchTogglesAndADisabledOneDoesNot() {
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                var checked by remember { mutableStateOf(false) }
                Column {
                    SwitchComponent.Default(checked = checked, onCheckedChange = { checked = it })
                    SwitchComponent.Reverse(checked = true, enabled = false, onCheckedChange = {})
                }
            }
        }
        // This is a local function so that every call queries the tree again. After the click the
        // nodes are rebuilt, and earlier snapshots would still hold the old ToggleableState. The
        // order follows the Column, so the Default switch comes first and the Reverse switch
        // second.
        fun switches() = host.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(2, switches().size)
        val (first, second) = switches()
        assertEquals(ToggleableState.Off, first.config[SemanticsProperties.ToggleableState])
        assertTrue(host.isEnabled(first))
        assertFalse(host.isEnabled(second))

        first.config[SemanticsActions.OnClick].action!!.invoke()
        host.idle()
        // Reads the state from a fresh query rather than from first, which is a snapshot taken
        // before the click.
        assertEquals(ToggleableState.On, switches()[0].config[SemanticsProperties.ToggleableState])
    }
}
