/*
 * Supplies the composable content of a sample screen that shows SearchComponent.Default in five
 * combinations of colors, corner radius, height and enabled state. Each item lambda keeps its own
 * remembered isActive flag and passes it into the search bar. It writes back whatever
 * onActiveChange reports, so each bar's open state is hoisted and no two items share it.
 * lazyColumnContent stacks the five item lambdas in a fixed order inside one LazyColumn. Only the
 * first item does anything with a submitted query: it writes it to Logcat.
 */
package fr.lorveto.designsystemsample.screens

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.search.SearchBarColors
import fr.lorveto.designsystem.components.search.SearchBarRadius
import fr.lorveto.designsystem.components.search.SearchComponent
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.designsystemsample.SampleResources
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * Holding the lambdas as properties lets the column pass them straight to item(content = ...),
 * with no wrapper composables.
 */
object SearchBarScreenComposables {
    /**
     * isActive is remembered inside the lazy item, so it lasts only while the item stays composed.
     * If the item scrolls out of the LazyColumn, the bar can start closed again. Without the
     * assignment in onActiveChange, the bar would get false on every recomposition and never stay
     * open. onSearch logs the submitted text under the tag testSearchbar.
     */
    val normalItemContent: @Composable LazyItemScope.() -> Unit = {
        TitleText("SearchBarComponent.Default normal")
        var isActive by remember { mutableStateOf(false) }
        SearchComponent.Default(
            modifier = Modifier.padding(vertical = GYTheme.spacing.verticalSpacing.dp),
            isActive = isActive,
            newItems = listOf("Suggestion", "Suggestion", "Suggestion", "Suggestion"),
            startIcon = painterResource(SampleResources.startIcon),
            endIcon = painterResource(SampleResources.wallet),
            placeholder = "Rechercher",
            radiusData = SearchBarRadius.roundedRadius(),
            colorData = SearchBarColors.normalColors(),
            onActiveChange = { isActive = it },
            onSearch = { Log.d("testSearchbar", it) }
        )
    }
    /**
     * Uses the same wiring as the normal item, but with valid colors and an explicit height of 90
     * passed to the component. onSearch ignores the query. Declaring the state before the title
     * does not change what is drawn.
     */
    val validBiggerItemContent: @Composable LazyItemScope.() -> Unit = {
        var isActive by remember { mutableStateOf(false) }
        TitleText("SearchBarComponent.Default valid and bigger")
        SearchComponent.Default(
            modifier = Modifier.padding(vertical = GYTheme.spacing.verticalSpacing.dp),
            isActive = isActive,
            height = 90,
            newItems = listOf("Suggestion", "Suggestion", "Suggestion", "Suggestion"),
            startIcon = painterResource(SampleResources.startIcon),
            endIcon = painterResource(SampleResources.wallet),
            placeholder = "Rechercher",
            radiusData = SearchBarRadius.roundedRadius(),
            colorData = SearchBarColors.validColors(),
            onActiveChange = { isActive = it },
            onSearch = { }
        )
    }
    /**
     * Pairs the flat radius with error colors at the component's default height, since no height
     * argument is given.
     */
    val errorFlatItemContent: @Composable LazyItemScope.() -> Unit = {
        var isActive by remember { mutableStateOf(false) }
        TitleText("SearchBarComponent.Default error and flat")
        SearchComponent.Default(
            modifier = Modifier.padding(vertical = GYTheme.spacing.verticalSpacing.dp),
            isActive = isActive,
            newItems = listOf("Suggestion", "Suggestion", "Suggestion", "Suggestion"),
            startIcon = painterResource(SampleResources.startIcon),
            endIcon = painterResource(SampleResources.wallet),
            placeholder = "Rechercher",
            radiusData = SearchBarRadius.flatRadius(),
            colorData = SearchBarColors.errorColors(),
            onActiveChange = { isActive = it },
            onSearch = { }
        )
    }
    /**
     * This is the only item that combines the larger height of 90 with the flat radius, using
     * normal colors.
     */
    val normalBiggerFlatItemContent: @Composable LazyItemScope.() -> Unit = {
        var isActive by remember { mutableStateOf(false) }
        TitleText("SearchBarComponent.Default normal bigger and flat")
        SearchComponent.Default(
            modifier = Modifier.padding(vertical = GYTheme.spacing.verticalSpacing.dp),
            isActive = isActive,
            height = 90,
            newItems = listOf("Suggestion", "Suggestion", "Suggestion", "Suggestion"),
            startIcon = painterResource(SampleResources.startIcon),
            endIcon = painterResource(SampleResources.wallet),
            placeholder = "Rechercher",
            radiusData = SearchBarRadius.flatRadius(),
            colorData = SearchBarColors.normalColors(),
            onActiveChange = { isActive = it },
            onSearch = { }
        )
    }
    /**
     * Passes enabled = false with error colors. isActive is still remembered and wired, so whether
     * the bar can open depends on how the component treats enabled.
     */
    val errorDisabledItemContent: @Composable LazyItemScope.() -> Unit = {
        var isActive by remember { mutableStateOf(false) }
        TitleText("SearchBarComponent.Default error and disable")
        SearchComponent.Default(
            modifier = Modifier.padding(vertical = GYTheme.spacing.verticalSpacing.dp),
            enabled = false,
            isActive = isActive,
            newItems = listOf("Suggestion", "Suggestion", "Suggestion", "Suggestion"),
            startIcon = painterResource(SampleResources.startIcon),
            endIcon = painterResource(SampleResources.wallet),
            placeholder = "Rechercher",
            radiusData = SearchBarRadius.flatRadius(),
            colorData = SearchBarColors.errorColors(),
            onActiveChange = { isActive = it },
            onSearch = { }
        )
    }
    /**
     * Items are spaced 16 dp apart, centred horizontally and shown top to bottom in declaration
     * order. Each item call adds one lazy item with no key, so items are identified by position.
     */
    val lazyColumnContent: @Composable (PaddingValues) -> Unit = {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                item(content = SearchBarScreenComposables.normalItemContent)
                item(content = SearchBarScreenComposables.validBiggerItemContent)
                item(content = SearchBarScreenComposables.errorFlatItemContent)
                item(content = SearchBarScreenComposables.normalBiggerFlatItemContent)
                item(content = SearchBarScreenComposables.errorDisabledItemContent)
            }
        )
    }
    val topBarContent: @Composable (StatusBarData) -> Unit = {
    }
}
