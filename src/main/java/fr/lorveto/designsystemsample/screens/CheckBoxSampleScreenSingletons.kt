/*
 * Supplies the content lambdas for the check box sample screen as values held in one object. The
 * top bar lambda draws nothing, while the body lambda lays out the check box variants in a single
 * scrolling column. The variants are split into a default group on the normal background and a
 * reverse group on the theme's reverse background. Each variant is preceded by a TitleText naming
 * the component it shows.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.utils.TitleText

object CheckBoxSampleScreenSingletons {

    // Top bar content of the check box sample screen: intentionally empty
    val topBarContent: @Composable (StatusBarData) -> Unit = {}

    val checkBoxesContent: @Composable (PaddingValues) -> Unit = {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {

            // The 16dp bottom padding keeps the last default demo from touching the reverse
            // background block below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            ) {

                TitleText("CheckBoxesComponent.Default")
                DefaultCheckBoxes(Modifier)
                // A 25dp spacer follows every demo except the last in each group, so groups end
                // without trailing space.
                Spacer(modifier = Modifier.height(25.dp))

                TitleText("CheckBoxesComponent.DefaultError")
                DefaultErrorCheckBoxes(Modifier)
                Spacer(modifier = Modifier.height(25.dp))

                TitleText("TriStateCheckBoxesComponent.DefaultTriStateCheckBox")
                DefaultTriStateCheckBoxes()
                Spacer(modifier = Modifier.height(25.dp))

                TitleText("TriStateCheckBoxesComponent.DefaultErrorTriStateCheckBox")
                DefaultErrorTriStateCheckBoxes()
            }

            // Reverse variants shown on the reverse background color
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GYTheme.colors.reverseBackground),
            ) {

                // Titles here use reverseText so they stay readable on reverseBackground.
                TitleText("CheckBoxesComponent.Reverse", color = GYTheme.colors.reverseText)
                ReverseCheckBoxes(Modifier)
                Spacer(modifier = Modifier.height(25.dp))

                TitleText("CheckBoxesComponent.ReverseError", color = GYTheme.colors.reverseText)
                ReverseErrorCheckBoxes(Modifier)
                Spacer(modifier = Modifier.height(25.dp))

                TitleText("TriStateCheckBoxesComponent.ReverseTriStateCheckBox", color = GYTheme.colors.reverseText)
                ReverseTriStateCheckBoxes()
                Spacer(modifier = Modifier.height(25.dp))

                TitleText("TriStateCheckBoxesComponent.ReverseErrorTriStateCheckBox", color = GYTheme.colors.reverseText)
                ReverseErrorTriStateCheckBoxes()
            }
        }
    }
}
