/*
 * Secondary top-bar slot content that takes a StatusBarData and emits no UI of its own; its only
 * possible action is skipping to the group end.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.Composer
import fr.lorveto.designsystem.components.bars.top.StatusBarData

class SecondaryTopBarLambda private constructor(): Function3<StatusBarData, Composer?, Int, Unit> {
    override operator fun invoke(it: StatusBarData, composer: Composer?, changed: Int) {
        fun renderSecondaryTopBar(it: StatusBarData, composer: Composer?, changed: Int) {
            // Nothing changed since the last composition: skip the content
            if ((changed and 0x51) == 16 && composer != null && composer.skipping) {
                // Example: changed = 16 masks to 16 and, with a skipping composer, skips; any
                // other masked value or a null composer does nothing.
                composer.skipToGroupEnd()
            }
        }
        renderSecondaryTopBar(it, composer, changed)
    }
    companion object {
        val instance = SecondaryTopBarLambda()
     }
}
