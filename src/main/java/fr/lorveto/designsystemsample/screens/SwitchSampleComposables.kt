/*
 * Holds two composable lambdas for the switch sample, each built once by wrapping an invoke object
 * with composableLambdaInstance. One takes PaddingValues and the other takes StatusBarData.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import fr.lorveto.designsystem.components.bars.top.StatusBarData

@Suppress("UNCHECKED_CAST")
internal object SwitchSampleComposables {

    val lambda1: @Composable ((PaddingValues) -> Unit) =
        composableLambdaInstance(1493700898, false, SwitchSampleLambda1) as @Composable ((PaddingValues) -> Unit)

    /**
     * SwitchSampleLambda2 emits no UI of its own, so this callback only runs trace calls.
     */
    val lambda2: @Composable ((StatusBarData) -> Unit) =
        composableLambdaInstance(-1194756168, false, SwitchSampleLambda2) as @Composable ((StatusBarData) -> Unit)
}
