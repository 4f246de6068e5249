/*
 * Builds a Material scaffold whose only content is an empty box; the title and back icon come as
 * prebuilt lambdas from DiscoverFeatureFlipComposables, and the caller decides what going back
 * does.
 */
package fr.lorveto.android.common.developer.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The feature flip screen that DiscoverFeatureFlipActivity shows: the top bar of
 * DiscoverFeatureFlipComposables, whose navigation icon calls [onBack].
 */
@Composable
fun DiscoverFeatureFlipScreen(onBack: () -> Unit) {
    // Scaffold hands its content the inner padding, and the box applies it so it starts below the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = DiscoverFeatureFlipComposables.titleLambda,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        DiscoverFeatureFlipComposables.navIconLambda()
                    }
                },
            )
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding))
    }
}
