/*
 * Holds six composable lambda values, each built once, when the object is first used, by wrapping
 * one of the invoke objects with composableLambdaInstance and casting the result to the function
 * type its callers expect. The first five take a LazyItemScope receiver, so they can be passed as
 * lazy-list items. The sixth takes a StatusBarData.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/**
 * composableLambdaInstance returns a ComposableLambda, which each field narrows to its own
 * function type, so every cast is unchecked. The suppression silences that warning.
 */
@Suppress("UNCHECKED_CAST")
internal object ButtonSampleComposables {

    /**
     * The integer key given here is the same one ButtonSampleLambda1 passes to traceEventStart, so
     * change both together.
     */
    val lambda1: @Composable (LazyItemScope.() -> Unit) =
        composableLambdaInstance(-1209485193, false, ButtonSampleLambda1) as @Composable (LazyItemScope.() -> Unit)

    val lambda2: @Composable (LazyItemScope.() -> Unit) =
        composableLambdaInstance(-1868551274, false, ButtonSampleLambda2) as @Composable (LazyItemScope.() -> Unit)

    val lambda3: @Composable (LazyItemScope.() -> Unit) =
        composableLambdaInstance(1767349941, false, ButtonSampleLambda3) as @Composable (LazyItemScope.() -> Unit)

    val lambda4: @Composable (LazyItemScope.() -> Unit) =
        composableLambdaInstance(-209848302, false, ButtonSampleLambda4) as @Composable (LazyItemScope.() -> Unit)

    val lambda5: @Composable (LazyItemScope.() -> Unit) =
        composableLambdaInstance(-1527980464, false, ButtonSampleLambda5) as @Composable (LazyItemScope.() -> Unit)

    /**
     * Backticks allow the hyphen in this name, so callers must also write it as `lambda-6`. The
     * suppression keeps the naming lint check from flagging it.
     */
    @Suppress("ktlint:standard:function-naming")
    val `lambda-6`: @Composable ((StatusBarData) -> Unit) =
        composableLambdaInstance(839028360, false, TopBarLambda6) as @Composable ((StatusBarData) -> Unit)
}
