/*
 * Holds a single shared composable lambda that shows MCCircularProgressIndicator and is reused
 * wherever it is referenced.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.grid

import androidx.compose.runtime.Composable
import fr.lorveto.compose.legacyui.composable.progressbar.MCCircularProgressIndicator

internal object KeypassRewriteGridTransactionComposableSingletons {

    val lambda1: @Composable () -> Unit = {
        MCCircularProgressIndicator()
    }

}
