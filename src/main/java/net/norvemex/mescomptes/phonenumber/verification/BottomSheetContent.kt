/*
 * Adapts a composable content slot that takes a ColumnScope into a call to showBottomSheet,
 * passing it the navigation object and the current values of both text states. The body runs only
 * when recomposition is needed; otherwise the whole group is skipped.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.u

private class BottomSheetContent(
   private val navigationState: u,
   private val secondText: MutableState<String>,
   private val firstText: MutableState<String>
) : (ColumnScope, Composer, Int) -> Unit {
   override fun invoke(columnScope : ColumnScope, composer : Composer, changed : Int) {
      if ((changed and 81) != 16 || !composer.skipping) {
         if (isTraceInProgress())
            traceEventStart(-309197428, changed, -1, "net.norvemex.mescomptes.phonenumber.anrv2.PhoneNumberScreen.<anonymous>.<anonymous> (PhoneNumberScreen.kt:141)")
         // Both texts are read here, during composition, so a later write to either state makes
         // this content compose again.
         showBottomSheet(null, navigationState, readSecondText(secondText), readFirstText(firstText), composer, 64, 1)
         if (isTraceInProgress())
            traceEventEnd()
      } else
         composer.skipToGroupEnd()
   }
}
