/*
 * Creates a separate Compose boolean state set to false on every invocation, so callers never
 * share one holder.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactoryTwo : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
