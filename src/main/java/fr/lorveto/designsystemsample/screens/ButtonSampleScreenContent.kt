/*
 * Builds a vertically scrolling list of nine button sample entries, labelled A to I, each drawn by
 * a composable from ButtonSampleComposables and placed 20 dp apart. The ScaffoldState given to the
 * constructor is passed only to entries A, E, F and H. The other entries take no arguments.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ButtonSampleScreenContent (
    private val state: ScaffoldState,
) {

    @Composable
    fun buildContent(paddingValues: PaddingValues) {
        // LazyColumn composes entries only as they scroll into view. The order of the item blocks
        // below sets their order on screen.
        LazyColumn(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            item {
                ButtonSampleComposables.ButtonSampleItemContentA(state)
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentB()
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentC()
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentD()
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentE(state)
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentF(state)
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentG()
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentH(state)
            }
            item {
                ButtonSampleComposables.ButtonSampleItemContentI()
            }
        }
    }
}
