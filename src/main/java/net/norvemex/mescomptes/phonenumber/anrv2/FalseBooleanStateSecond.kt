/*
 * Each call returns a new mutable Compose state set to false, the same as FalseBooleanStateFirst
 * does.
 */
package net.norvemex.mescomptes.phonenumber.anrv2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

object FalseBooleanStateSecond : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
