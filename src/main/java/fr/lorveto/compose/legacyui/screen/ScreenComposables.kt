/*
 * Wraps the waiting-text and error-dialog lambdas in composableLambdaInstance objects, each with a
 * fixed integer key, for use within the module.
 */
package fr.lorveto.compose.legacyui.screen

import androidx.compose.runtime.internal.composableLambdaInstance

internal object ScreenComposables {

    val waitingIconContent = composableLambdaInstance(-690_381_694, false, WaitingIconContent)

    val dialogContent = composableLambdaInstance(1_829_553_168, false, DialogContent)

}
