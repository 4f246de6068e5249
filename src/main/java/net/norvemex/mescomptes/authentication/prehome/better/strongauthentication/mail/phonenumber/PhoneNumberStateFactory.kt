/*
 * Produces a new Compose string state that starts empty on each invocation, so callers get
 * independent holders.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object PhoneNumberStateFactory : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
