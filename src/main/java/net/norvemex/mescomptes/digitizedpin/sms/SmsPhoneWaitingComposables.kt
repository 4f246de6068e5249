/*
 * Holds a progress-indicator composable that ignores its padding argument; the read-only getter
 * returns the same stored lambda each time.
 */
package net.norvemex.mescomptes.digitizedpin.sms

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator

internal object SmsPhoneWaitingComposables {
    private val phoneWaitingComposable: @Composable (PaddingValues) -> Unit = {
        MCCircularProgressIndicator()
    }

    val waitingComposable
        get() = phoneWaitingComposable
}
