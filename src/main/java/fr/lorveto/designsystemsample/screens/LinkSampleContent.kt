/*
 * Lays out the six link sample sections from LinkSampleScreen in one column and hands each of them
 * the same ScaffoldState.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Scrollable column showing every link sample section
class LinkSampleContent(val holder: ScaffoldState) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The with block brings LinkSampleScreen's members into scope, so the section calls below
        // resolve against it.
        with(LinkSampleScreen) {
            // verticalScroll comes before padding, so the 16 dp vertical padding sits inside the
            // scrolled content and scrolls with it.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp)
            ) {
                // Sections appear top to bottom in this call order.
                PrimaryLinks(holder)
                PrimaryReversedLinks(holder)
                SecondaryLinks(holder)
                SecondaryReversedLinks(holder)
                TertiaryLinks(holder)
                TertiaryReversedLinks(holder)
            }
        }
    }
}
