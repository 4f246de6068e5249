package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each field wraps its renderer with a fixed key that must equal the key passed to traceEventStart
 * inside that renderer, so traces line up with the group.
 */
@Suppress("UNCHECKED_CAST")
object KeyPassPopInComposables {
    /**
     * Lambda-1 rendering the text of the continue button.
     */
    val continueButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1787420207, false, ContinueButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Lambda-2 rendering the text of the cancel button.
     */
    val cancelButtonLambda: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1676893455, false, CancelButtonLambda) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Lambda-3 rendering the title text.
     */
    val titleLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(247772939, false, TitleLambda) as Function2<Composer, Int, Unit>

    /**
     * Lambda-4 rendering the content text.
     */
    val contentLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-167553878, false, ContentLambda) as Function2<Composer, Int, Unit>
}
