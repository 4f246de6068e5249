/*
 * Composable label that draws the text Connection with the Material Text function, or skips when
 * the composer reports nothing changed; a null composer draws nothing.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer

class ConnectionLabelLambda private constructor(): Function2<Composer?, Int, Unit> {
    override operator fun invoke(composer: Composer?, changed: Int) {
        composer?.let {
            // Nothing changed since the last composition: skip the content
            if ((changed and 0xb) == 2 && it.skipping) {
                it.skipToGroupEnd()
            } else {
                // The current composer is passed on so the text is emitted into this composition.
                TextKt.Text("Connection", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null, it, 6, 0, 65534)
            }
        }
    }
    companion object {
        val instance = ConnectionLabelLambda()
     }
}
