/*
 * Checks that MCFilterButton shows no badge without a count, shows the count itself up to nine,
 * and shows "9+" above nine.
 */
package fr.lorveto.compose.legacyui.composable.button

import fr.lorveto.compose.legacyui.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MCFilterButtonTest {

    @Test
    fun theBadgeShowsTheCountUpToNine() {
        assertEquals(listOf("Filtres"), ComposeHost { MCFilterButton(text = "Filtres") }.texts())
        assertEquals(listOf("Filtres", "7"), ComposeHost { MCFilterButton(text = "Filtres", badgeCount = 7) }.texts())
        // A count of 12 shows "9+", not "12".
        assertEquals(listOf("Filtres", "9+"), ComposeHost { MCFilterButton(text = "Filtres", badgeCount = 12) }.texts())
    }
}
