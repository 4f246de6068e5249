/*
 * Each call returns a new mutable Compose state that starts with the phone code "33".
 */
package net.norvemex.mescomptes.phonenumber.anrv2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0

object DefaultPhoneCodeState : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("33")
}
