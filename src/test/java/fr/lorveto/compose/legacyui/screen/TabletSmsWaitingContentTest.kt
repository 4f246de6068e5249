/*
 * Checks that TabletSmsWaitingContent enables "Valider" only when canValidate is true and the
 * typed code has exactly five characters, then passes that code to onValidateClicked. "Annuler"
 * calls onCancelClicked.
 */
package fr.lorveto.compose.legacyui.screen

import fr.lorveto.compose.legacyui.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabletSmsWaitingContentTest {

    @Test
    fun validatesOnlyAFiveDigitCode() {
        val validated = mutableListOf<String>()
        var cancelled = 0
        val host = ComposeHost {
            TabletSmsWaitingContent(
                phoneNumber = "06 12 34 56 78",
                canValidate = true,
                onValidateClicked = { validated += it },
                onCancelClicked = { cancelled++ },
            )
        }
        assertTrue(host.texts().contains("Saisissez le code reçu par SMS au 06 12 34 56 78"))
        // With no code typed yet, validation stays off even though canValidate is true.
        assertFalse(host.isEnabled(host.clickable("Valider")))

        // Each type replaces the field's whole text, so 4, 6 and then 5 characters are tried one
        // after another.
        host.type("1234")
        assertFalse(host.isEnabled(host.clickable("Valider")))
        host.type("123456")
        assertFalse(host.isEnabled(host.clickable("Valider")))

        host.type("12345")
        assertTrue(host.isEnabled(host.clickable("Valider")))
        // The handler gets the five-digit code as typed.
        host.click("Valider")
        assertEquals(listOf("12345"), validated)

        host.click("Annuler")
        assertEquals(1, cancelled)
    }

    @Test
    fun aCompleteCodeWaitsForTheParentsLeave() {
        val host = ComposeHost {
            TabletSmsWaitingContent(phoneNumber = "0612345678", onValidateClicked = {}, onCancelClicked = {})
        }
        host.type("12345")
        assertFalse(host.isEnabled(host.clickable("Valider")))
    }
}
