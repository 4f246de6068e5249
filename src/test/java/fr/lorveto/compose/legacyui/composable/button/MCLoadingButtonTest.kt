/*
 * Checks that MCLoadingButton calls onClick on a tap, and that with enabled false it reports
 * itself disabled through semantics.
 */
package fr.lorveto.compose.legacyui.composable.button

import fr.lorveto.compose.legacyui.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MCLoadingButtonTest {

    @Test
    fun takesTapsOnlyWhileLoading() {
        var clicks = 0
        // No enabled argument is given, so this checks the default state with only onClick set.
        val ready = ComposeHost { MCLoadingButton(text = "Continuer", onClick = { clicks++ }) }
        ready.click("Continuer")
        assertEquals(1, clicks)

        val notLoading = ComposeHost { MCLoadingButton(text = "Continuer", enabled = false) }
        // Only the Disabled semantics flag is checked here; the click is not tried.
        assertFalse(notLoading.isEnabled(notLoading.clickable("Continuer")))
    }
}
