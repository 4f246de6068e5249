/*
 * Two checks of design-system inputs rendered through ComposeHost. Tabs report the index of the
 * tapped tab through onTabSelected. A text input with a maxLength shows a character counter and
 * hands the typed text to its callback.
 */
package fr.lorveto.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.designsystem.components.inputs.TextInputComponents
import fr.lorveto.designsystem.components.tabs.TabComponentData
import fr.lorveto.designsystem.components.tabs.TabsComponent
import fr.lorveto.designsystem.foundation.BaseTheme
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignSystemInputsTest {

    @Test
    fun tabsReportTheTappedTab() {
        val selected = mutableListOf<Int>()
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                TabsComponent.renderDefault(
                    tabs = listOf(
                        TabComponentData(label = "Comptes", content = { Text("liste des comptes") }),
                        TabComponentData(label = "Cartes", content = { Text("liste des cartes") }),
                    ),
                    onTabSelected = { selected += it },
                )
            }
        }
        host.click("Cartes")
        assertEquals(listOf(1), selected)
    }

    @Test
    fun textInputCountsCharactersAndPassesTheText() {
        val values = mutableListOf<String>()
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                Column {
                    // maxLength is 5, so the counter starts at "0/5".
                    TextInputComponents.Default(label = "Libellé", maxLength = 5, onValueChange = { values += it })
                }
            }
        }
        assertTrue(host.texts().contains("0/5"))
        // "Loyer mai" is 9 characters long. `values` holds a single entry, so the typed text
        // arrived in one change. The counter then reads "9/5": the text is passed on whole,
        // without being cut to maxLength, and the counter goes past the limit.
        host.type("Loyer mai")
        assertEquals(listOf("Loyer mai"), values)
        assertTrue(host.texts().contains("9/5"))
    }
}
