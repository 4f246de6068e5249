/*
 * Holds one shared composable lambda that draws nothing at all.
 */
package net.norvemex.mescomptes.newmc.dashboard.carbonfootprint

import androidx.compose.runtime.Composable

internal object CarbonFootprintSingletons {
    val placeholderLambda: @Composable () -> Unit = @Composable {}
}
