/*
 * Supplies the content for the top-bar slot. When the skip check does not pass, renderTopBar runs
 * only the paired l.Z and l.Y trace calls and draws nothing of its own.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.j
import androidx.compose.runtime.l
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import kotlin.jvm.internal.Lambda

object TopBarLambda : Lambda<Unit>(3), Function3<StatusBarData, j, Int, Unit> {
   fun renderTopBar(it: StatusBarData, composer: j, changed: Int) {
      // Nothing changed and the composer can skip: jump to the end of the group
      if ((changed and 0x51) == 16 && composer.b()) {
         composer.i()
      } else {
         if (l.O()) {
            // The key -947125012 matches the one ComposableSingletons3 uses for topBarContent.
            l.Z(
               -947125012,
               changed,
               -1,
               "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemOptionItemSampleScreenKt.lambda-2.<anonymous> (DesignSystemOptionItemSampleScreen.kt:446)"
            )
         }

         if (l.O()) {
            l.Y()
         }
      }
   }

   /**
    * Forwards all three arguments unchanged to renderTopBar.
    */
   override fun invoke(it: StatusBarData, composer: j, changed: Int) {
      this.renderTopBar(it, composer, changed)
   }

}
