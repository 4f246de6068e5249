/*
 * Checks which texts DefaultIneligibleScreen shows and that its buttons call their handlers. The
 * primary button, the link and the secondary button each appear only when their label is given.
 */
package fr.lorveto.compose.legacyui.screen

import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.resources.common.CommonDrawableIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultIneligibleScreenTest {

    @Test
    fun showsTheTextsAndRunsThePrimaryAction() {
        var primaryClicks = 0
        // Only the primary label is given, so linkText keeps its default and no secondary label is
        // passed.
        val host = ComposeHost {
            DefaultIneligibleScreen(
                iconResId = CommonDrawableIds.informationIcon,
                title = "Service indisponible",
                text = "Votre compte ne permet pas ce service.",
                primaryLabel = "Compris",
                onPrimaryClick = { primaryClicks++ },
            )
        }
        // The default link text comes from the app's strings; no secondary label, no grey button.
        assertEquals(
            listOf("Service indisponible", "Votre compte ne permet pas ce service.", "Compris", "En savoir plus"),
            host.texts()
        )
        // Clicking the primary label's text reaches the nearest clickable ancestor, and the
        // handler runs exactly once.
        host.click("Compris")
        assertEquals(1, primaryClicks)
    }

    @Test
    fun theSecondaryButtonShowsOnlyWithItsLabel() {
        var secondaryClicks = 0
        val host = ComposeHost {
            // A null primary label and a null link text must hide both, leaving only the secondary
            // button.
            DefaultIneligibleScreen(
                iconResId = CommonDrawableIds.informationIcon,
                title = "Titre",
                text = "Texte",
                primaryLabel = null,
                linkText = null,
                secondaryLabel = "Plus tard",
                onSecondaryClick = { secondaryClicks++ },
            )
        }
        // The secondary label is the only button text left after the title and body.
        assertEquals(listOf("Titre", "Texte", "Plus tard"), host.texts())
        host.click("Plus tard")
        assertEquals(1, secondaryClicks)
        // The secondary button is shown enabled, not just present.
        assertTrue(host.isEnabled(host.clickable("Plus tard")))
    }
}
