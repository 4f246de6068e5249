/*
 * Holds no-op composable lambdas for slots that must be filled but should draw nothing.
 */
package net.norvemex.mescomptes.ui.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object ScreenContentComposables {

    val emptyContentLambda: @Composable () -> Unit = {
    }

    val paddedContentLambda: @Composable (PaddingValues) -> Unit = {
    }
}
