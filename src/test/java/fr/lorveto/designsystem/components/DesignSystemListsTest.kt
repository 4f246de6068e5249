/*
 * Three checks of design-system components rendered through ComposeHost: a navigation item inside
 * a card, single-choice chips and a snackbar. The chips' selection lives in MutableState objects
 * owned by the test, so the test reads it directly after each click. The snackbar is shown by a
 * LaunchedEffect on first composition, and the test counts how often its action callback and its
 * dismiss callback run.
 */
package fr.lorveto.designsystem.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.chip.ChipItemData
import fr.lorveto.designsystem.components.chip.ChipsComponent
import fr.lorveto.designsystem.components.lists.ButtonVariant
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import fr.lorveto.designsystem.components.snackbars.BaseSnackbarVisuals
import fr.lorveto.designsystem.components.snackbars.SnackbarComponent
import fr.lorveto.designsystem.components.snackbars.SnackbarComponentAction
import fr.lorveto.designsystem.components.snackbars.SnackbarComponentStyle
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystem.foundation.BaseTheme
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import androidx.compose.material3.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignSystemListsTest {

    @Test
    fun navigationItemInACardShowsItsStatusAndTakesTheClick() {
        var clicks = 0
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                CardsComponent.Default(
                    horizontalPadding = HorizontalPadding.Wide,
                    verticalPadding = VerticalPadding.Spacious,
                ) {
                    // The item has no chevron, and its header status carries the label "Opposée"
                    // with the ERROR status type.
                    NavigationComponentNew.Default(
                        navigationItem = NavigationItemNew(
                            header = "Carte Visa",
                            body = "**** 1234",
                            chevron = null,
                            headerStatusData = ButtonVariant.PrimaryDefault("Opposée", null, StatusType.ERROR),
                            onClick = { clicks++ },
                        )
                    )
                }
            }
        }
        // The header, the body and the status label must all be rendered as text.
        assertTrue(host.texts().containsAll(listOf("Carte Visa", "**** 1234", "Opposée")))
        // Clicking the header text reaches the item's onClick, which is counted once.
        host.click("Carte Visa")
        assertEquals(1, clicks)
    }

    @Test
    fun uniqueChipsKeepOneSelection() {
        // The titles come from android.R.string resources, so the test clicks by rendered text
        // rather than by a literal string.
        val chips = listOf(
            ChipItemData(titleResId = android.R.string.ok, isSelected = mutableStateOf(true)),
            ChipItemData(titleResId = android.R.string.cancel, isSelected = mutableStateOf(false)),
        )
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                ChipsComponent.uniqueDefault(modifier = androidx.compose.ui.Modifier, items = chips)
            }
        }
        // Index 1 of the rendered texts is taken to be the second chip's title.
        host.click(host.texts()[1])
        // Selecting the second chip clears the first one, leaving a single selection.
        assertFalse(chips[0].isSelected.value)
        assertTrue(chips[1].isSelected.value)
        // clicking the selected chip again keeps it selected
        host.click(host.texts()[1])
        assertTrue(chips[1].isSelected.value)
    }

    @Test
    fun snackbarActionRunsAndClosesTheSnackbar() {
        var actions = 0
        var dismissed = 0
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                // Remembered so that the same host state survives recomposition while the snackbar
                // is shown.
                val state = remember { SnackbarHostState() }
                val scope = rememberCoroutineScope()
                Column {
                    Text("screen")
                    // The snackbar host sits below a plain Text in the same Column.
                    SnackbarComponent.CustomSnackbarHost(state)
                }
                // Keyed on Unit, so the snackbar is shown once, on first composition.
                LaunchedEffect(Unit) {
                    SnackbarComponent.showSnackbar(
                        scope, state,
                        BaseSnackbarVisuals.NonDismissive(
                            state = SnackbarComponentStyle.ERROR,
                            title = "Échec",
                            paragraph = "Le virement n'a pas abouti",
                            action = SnackbarComponentAction("Réessayer") { actions++ },
                            onDismiss = { dismissed++ },
                        )
                    )
                }
            }
        }
        // The title, the paragraph and the action label must all be visible before the tap.
        assertTrue(host.texts().containsAll(listOf("Échec", "Le virement n'a pas abouti", "Réessayer")))
        // The tap runs the action once and also calls onDismiss once. Afterwards the title is no
        // longer rendered, so the snackbar has closed.
        host.click("Réessayer")
        assertEquals(1, actions)
        assertEquals(1, dismissed)
        assertFalse(host.texts().contains("Échec"))
    }
}
