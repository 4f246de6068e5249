/*
 * Holds the tablet progress-indicator composable, identical to the phone one, which ignores its
 * padding and is exposed read-only through a getter.
 */
package net.norvemex.mescomptes.digitizedpin.sms

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator

internal object SmsTabletWaitingComposables {
    private val tabletWaitingComposable: @Composable (PaddingValues) -> Unit = {
        MCCircularProgressIndicator()
    }

    val waitingComposable
        get() = tabletWaitingComposable
}
