/*
 * Holds one shared composable lambda wrapping SearchLambda1 under the same key that lambda reports
 * to tracing.
 */
package fr.lorveto.designsystem.components.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import kotlin.jvm.functions.Function2

internal object SearchComposables {
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1933165524,
        false,
        SearchLambda1
    ) as Function2<Composer, Int, Unit>
}
