/*
 * Exposes ValidationCodeLabel as a stored composable lambda for passing as a slot.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.runtime.Composable

object ActivationComposables {
    val emailCodeLabelLambda: @Composable () -> Unit = { ValidationCodeLabel() }
}
