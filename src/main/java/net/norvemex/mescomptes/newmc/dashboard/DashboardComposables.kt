package net.norvemex.mescomptes.newmc.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.loader.LoaderComponent

/**
 * The dashboard's shared composable lambdas, one instance each (DashboardScreenContent reads them).
 */
class DashboardComposables private constructor() {

    /**
     * What the dashboard shows while its widget list is not loaded: the brand loader.
     */
    val dashboardContentLambda: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
            LoaderComponent.Brand()
        }
    }

    companion object {
        val instance = DashboardComposables()
    }
}
