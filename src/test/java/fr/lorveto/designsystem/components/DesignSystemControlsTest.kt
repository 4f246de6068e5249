/*
 * Each test renders components inside BaseTheme through ComposeHost and inspects the semantics
 * nodes they expose. Buttons are found by their clickable text, checkboxes by a ToggleableState
 * property, and radio buttons by a Selected property. The first test keeps the checkbox and radio
 * choices in remembered state, so invoking a node's OnClick action and then idling the host
 * recomposes the tree. The node lists are queried again after each idle to read the new state.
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
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.checkboxes.CheckBoxesComponent
import fr.lorveto.designsystem.components.radiobutton.RadioButtonsComponent
import fr.lorveto.designsystem.components.selectable.SelectableCardComponent
import fr.lorveto.designsystem.components.selectable.SelectableCardItemData
import fr.lorveto.designsystem.foundation.BaseTheme
import fr.lorveto.designsystem.utils.DefaultTokenProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The design system's controls on the app's forms: buttons act only when enabled, a checkbox and a
 * radio button follow the user's taps, an erroneous checkbox says so to accessibility.
 */
@RunWith(RobolectricTestRunner::class)
class DesignSystemControlsTest {

    @Test
    fun `buttons act only when enabled and the choices follow the user's taps`() {
        var validated = 0
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                // `accepted` drives both the first checkbox and whether "Valider" is enabled;
                // `choice` decides which radio button is selected.
                var accepted by remember { mutableStateOf(false) }
                var choice by remember { mutableStateOf(0) }
                Column {
                    ButtonsComponent.Primary(text = "Valider", enabled = accepted, onClick = { validated++ })
                    // This button is always disabled. If it were ever clicked, the +10 would show
                    // up in `validated`.
                    ButtonsComponent.Secondary(text = "Annuler", enabled = false, onClick = { validated += 10 })
                    CheckBoxesComponent.Default(checked = accepted, onCheckedChange = { accepted = it })
                    CheckBoxesComponent.DefaultError(checked = false, onCheckedChange = {})
                    RadioButtonsComponent.Default(selected = choice == 1, onClick = { choice = 1 })
                    RadioButtonsComponent.Default(selected = choice == 2, onClick = { choice = 2 })
                }
            }
        }
        // Declared as functions rather than values, so each call reads the nodes after the latest
        // recomposition.
        fun checkboxes() = host.nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        fun radios() = host.nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) != null }

        assertFalse(host.isEnabled(host.clickable("Valider")))
        assertFalse(host.isEnabled(host.clickable("Annuler")))
        assertEquals(2, checkboxes().size)
        // The checkboxes appear in declaration order, so index 1 is DefaultError. It must carry a
        // non-empty content description.
        assertTrue(checkboxes()[1].config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().isNotEmpty())

        // The checkbox has no text to click by, so its OnClick semantics action is invoked
        // directly. idle() then lets the state change recompose the tree.
        checkboxes()[0].config[SemanticsActions.OnClick].action!!.invoke()
        host.idle()
        assertEquals(ToggleableState.On, checkboxes()[0].config[SemanticsProperties.ToggleableState])
        // Ticking the checkbox set `accepted`, which enables "Valider". One click therefore raises
        // `validated` from 0 to 1.
        assertTrue(host.isEnabled(host.clickable("Valider")))
        host.click("Valider")
        assertEquals(1, validated)

        // Invokes the second radio button, which sets choice to 2, so only that radio button
        // reports Selected.
        radios()[1].config[SemanticsActions.OnClick].action!!.invoke()
        host.idle()
        assertEquals(listOf(false, true), radios().map { it.config[SemanticsProperties.Selected] })
    }

    @Test
    fun multipleSelectableCardsShowAndReportTheChoices() {
        var clicks = 0
        // The first card starts unselected and counts its clicks; the second starts selected and
        // has no click handler.
        val cards = listOf(
            SelectableCardItemData(title = "Visa Classic", onClick = { clicks++ }),
            SelectableCardItemData(isSelected = true, title = "Visa Premier"),
        )
        val host = ComposeHost {
            BaseTheme(DefaultTokenProvider()) {
                SelectableCardComponent.Multiple(selectableCardList = cards)
            }
        }
        fun checkboxes() = host.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

        // The click runs the first card's onClick once and also marks that same data object as
        // selected, so both cards end up selected and both show an On checkbox.
        host.click("Visa Classic")
        assertEquals(1, clicks)
        assertEquals(listOf(true, true), cards.map { it.isSelected })
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), checkboxes())
    }
}
