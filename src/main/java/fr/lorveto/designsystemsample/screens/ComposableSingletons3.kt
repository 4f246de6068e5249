/*
 * Keeps two shared function objects, one wrapping SampleContentLambda and one wrapping
 * TopBarLambda, each created once by passing its own fixed key and false to
 * androidx.compose.runtime.internal.c.c, then cast to the matching three-argument type.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.w0
import androidx.compose.runtime.j
import fr.lorveto.designsystem.components.bars.top.StatusBarData

object ComposableSingletons3 {
   @JvmField
   var sampleContent: Function3<w0, j, Int, Unit> =
      androidx.compose.runtime.internal.c.c(-456902622, false, SampleContentLambda) as Function3<w0, j, Int, Unit>

   @JvmField
   var topBarContent: Function3<StatusBarData, j, Int, Unit> =
      androidx.compose.runtime.internal.c.c(-947125012, false, TopBarLambda) as Function3<StatusBarData, j, Int, Unit>

   /**
    * Returns whatever sampleContent holds now, which may differ from the initial value because the
    * field is a public var.
    */
   fun getSampleContent(): Function3<w0, j, Int, Unit> {
      return sampleContent
   }
}
