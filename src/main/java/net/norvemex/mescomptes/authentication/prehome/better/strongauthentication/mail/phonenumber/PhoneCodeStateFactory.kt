/*
 * Returns a new Compose string state preset to "33" on each call, giving every caller its own
 * mutable holder.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PhoneCodeStateFactory : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("33")
}
