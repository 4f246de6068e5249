/*
 * Supplies a new Compose boolean state, starting at false, each time the object is invoked as a
 * function.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FalseStateFactoryOne : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
