/*
 * Exposes the two synthesis list item bodies as composable lambdas typed for LazyItemScope. Each
 * one wraps its function object under the same key that object passes to traceEventStart.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object LifeInsuranceSynthesisComposables {
    /**
     * The cast is unchecked because composableLambdaInstance returns its own lambda type, not the
     * function type.
     */
    val progressBarItem: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1029883193, false, ProgressBarItemLambda) as (LazyItemScope, Composer, Int) -> Unit

    val descriptionItem: (LazyItemScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1810647011, false, DescriptionItemLambda) as (LazyItemScope, Composer, Int) -> Unit
}
