/*
 * Builds a full-size LazyColumn from four shared item slots held in BarsSampleScreenSingletons.
 * The PaddingValues argument is received but never applied.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val LazyColumnScreenContent: @Composable (PaddingValues) -> Unit = {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item(content = BarsSampleScreenSingletons.topBarSlotOne)
        item(content = BarsSampleScreenSingletons.lazyListSampleSlot)
        item(content = BarsSampleScreenSingletons.lazyGridItemSlot)
        item(content = BarsSampleScreenSingletons.lazyListFooterSlot)
    }
}
