/*
 * Renders a sample page for the radio button group in its vertical and horizontal layouts, each
 * driven by its own selection state. Screen runs the interface default for the status bar and
 * passes a content lambda to the secondary scaffold; the lambda holds the state and the column.
 * Each group reports the tapped index through onClick, the lambda stores it, and the changed state
 * makes Compose recompose the group with the new selectedIndex.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.radiobutton.RadioButtonComponent
import fr.lorveto.designsystem.components.radiobutton.RadioButtonData
import fr.lorveto.designsystem.components.scaffold.ScaffoldComponent
import kotlinx.collections.immutable.persistentListOf

object RadioButtonSampleScreen : SampleScreen {

    override val route = "radiobutton"
    override val name: String = "Radio Button"

    @Composable
    override fun Screen(
        setStatusBarColor: @Composable (StatusBarData) -> Unit,
        navController: NavController
    ) {
        super.Screen(setStatusBarColor, navController)
        // The two selected indices are remembered inside the content lambda, so they persist
        // across recompositions only while that content stays in composition, and both start at 0,
        // which preselects the first option of each group; no containerColor is passed, so the
        // scaffold's own default applies.
        ScaffoldComponent.secondaryDefault(
            title = name,
            navController = navController,
            setStatusBarColor = setStatusBarColor,
            content = {
                var optionSelectedIndex by remember { mutableStateOf(0) }
                var optionSelectedIndex2 by remember { mutableStateOf(0) }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxSize()
                ) {
                    Spacer(
                        modifier = Modifier.size(10.dp)
                    )
                    // The vertical group has a heading and a caption under each option; its two
                    // entries give valid indices 0 and 1, and onClick writes the reported index
                    // straight back to its own state.
                    RadioButtonComponent.Vertical(
                        title = "Title",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        radioButtonsData = persistentListOf(
                            RadioButtonData(
                                title = "radio 1",
                                caption = "description dazdazd dazd",
                            ),
                            RadioButtonData(
                                title = "radio 2",
                                caption = "description dazdazd dazd",
                            ),
                        ),
                        selectedIndex = optionSelectedIndex,
                        onClick = {
                            optionSelectedIndex = it
                        }
                    )

                    Spacer(
                        modifier = Modifier.size(10.dp)
                    )

                    // The horizontal group has no heading and null captions, and it reads and
                    // writes only the second index, so a selection here leaves the vertical group
                    // unchanged.
                    RadioButtonComponent.Horizontal(
                        modifier = Modifier.padding(horizontal = 10.dp),
                        radioButtonsData = persistentListOf(
                            RadioButtonData(
                                title = "radio 1",
                                caption = null,
                            ),
                            RadioButtonData(
                                title = "radio 2",
                                caption = null,
                            ),
                        ),
                        selectedIndex = optionSelectedIndex2,
                        onClick = {
                            optionSelectedIndex2 = it
                        }
                    )
                }
            })
    }
}
