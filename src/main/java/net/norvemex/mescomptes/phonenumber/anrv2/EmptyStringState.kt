/*
 * Each call returns a new mutable Compose state that starts with an empty string.
 */
package net.norvemex.mescomptes.phonenumber.anrv2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

object EmptyStringState : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
