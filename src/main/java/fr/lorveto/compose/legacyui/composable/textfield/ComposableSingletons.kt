/*
 * Keeps one composable lambda instance that wraps IconTextLambda under a fixed key, untracked,
 * cast to a function taking a Composer and an Int.
 */
package fr.lorveto.compose.legacyui.composable.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$MCSimpleOtpTextFieldKt` {
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1747825250,
        false,
        IconTextLambda
    ) as Function2<Composer, Int, Unit>
}
