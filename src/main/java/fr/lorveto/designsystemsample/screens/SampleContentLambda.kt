/*
 * Renders the body of the option-item sample screen. Unless the skip check passes, renderContent
 * builds a modifier chain and a vertical arrangement from the theme's section spacing, sets up one
 * layout node from them and three values read through composer.z, and then calls
 * OptionItemSamples.upperSection and lowerSection inside that node. Every composer.G call and
 * composer.g call is closed later in mirrored order. invoke only forwards to renderContent.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.w0
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.l2
import fr.lorveto.designsystem.foundation.GYTheme
import kotlin.jvm.internal.Lambda

object SampleContentLambda : Lambda<Unit>(3), Function3<w0, j, Int, Unit> {
   fun renderContent(it: w0, composer: j, changed: Int) {
      // Nothing changed and the composer can skip: jump to the end of the group
      if ((changed and 0x51) == 16 && composer.b()) {
         composer.i()
      } else {
         // Paired with the l.Y call at the end, which sits behind the same l.O check. The key
         // -456902622 is the same one ComposableSingletons3 uses for sampleContent.
         if (l.O()) {
            l.Z(
               -456902622,
               changed,
               -1,
               "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemOptionItemSampleScreenKt.lambda-1.<anonymous> (DesignSystemOptionItemSampleScreen.kt:40)"
            )
         }

         val fillModifier: androidx.compose.ui.h = androidx.compose.foundation.layout.g1.n(androidx.compose.ui.h.O, 0.0F, 1, null)
         // getSpacing(composer, 8).getSectionSpacing() is read twice, once for the padding and
         // once for the arrangement, so the padding and the gap between children take the same
         // value.
         val theme = GYTheme
         // Vertically padded, scrollable column spaced by the theme spacing
         val columnModifier: androidx.compose.ui.h = androidx.compose.foundation.y0.f(
            androidx.compose.foundation.layout.u0.k(
               fillModifier,
               0.0F,
               androidx.compose.ui.unit.h.i(theme.getSpacing(composer, 8).getSectionSpacing()),
               1,
               null
            ),
            androidx.compose.foundation.y0.c(0, composer, 0, 1),
            false,
            null,
            false,
            14,
            null
         )
         val arrangement: androidx.compose.foundation.layout.e.e = androidx.compose.foundation.layout.e.a.n(
            androidx.compose.ui.unit.h.i(theme.getSpacing(composer, 8).getSectionSpacing())
         )
         // The group opened here stays open until the final composer.Q. Adding or removing an open
         // without its matching close would unbalance every group after it.
         composer.G(-483455358)
         val measurePolicy: androidx.compose.ui.layout.k0 =
            androidx.compose.foundation.layout.q.a(arrangement, androidx.compose.ui.b.a.k(), composer, 0)
         composer.G(-1323940314)
         val density: androidx.compose.ui.unit.e = composer.z(androidx.compose.ui.platform.x0.e())
         val layoutDirection: androidx.compose.ui.unit.r = composer.z(androidx.compose.ui.platform.x0.k())
         val viewConfiguration: androidx.compose.ui.platform.r2 = composer.z(androidx.compose.ui.platform.x0.o())
         val nodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
         val nodeFactory: Function0<androidx.compose.ui.node.f> = nodeCompanion.a()
         val materializer: Function3<androidx.compose.runtime.p1<androidx.compose.ui.node.f>, j, Int, Unit> =
            androidx.compose.ui.layout.y.b(columnModifier)
         // If composer.w() is not an androidx.compose.runtime.f, i.c() is called and execution
         // still carries on to the code below.
         if (composer.w() !is androidx.compose.runtime.f<*>) {
            androidx.compose.runtime.i.c()
         }
         composer.g()
         // composer.t() chooses between M(nodeFactory) and d(). Both branches then reach L(), so
         // the updater calls below run on either path.
         if (composer.t()) {
            composer.M(nodeFactory)
         } else {
            composer.d()
         }
         composer.L()
         val updater: j = l2.a(composer)
         // Each l2.c call pairs one value with one nodeCompanion member: the measure policy,
         // density, layout direction and view configuration. They run between L() and q().
         l2.c(updater, measurePolicy, nodeCompanion.d())
         l2.c(updater, density, nodeCompanion.b())
         l2.c(updater, layoutDirection, nodeCompanion.c())
         l2.c(updater, viewConfiguration, nodeCompanion.f())
         composer.q()
         // The materializer made from columnModifier runs only after q() closes the updater
         // section, and it receives the same composer.
         materializer.invoke(androidx.compose.runtime.p1.a(androidx.compose.runtime.p1.b(composer)), composer, 0)
         composer.G(2058660585)
         composer.G(-1163856341)
         val columnScope = androidx.compose.foundation.layout.t.a
         // Both sections receive 0 as their changed flags and run in this order inside the
         // column's groups.
         OptionItemSamples.upperSection(composer, 0)
         OptionItemSamples.lowerSection(composer, 0)
         // These close in reverse: two Q calls for the groups opened at 96 and 95, e() for g() at
         // 81, then Q for 70 and for 67.
         composer.Q()
         composer.Q()
         composer.e()
         composer.Q()
         composer.Q()
         if (l.O()) {
            l.Y()
         }
      }
   }

   /**
    * Forwards all three arguments unchanged, so callers of the Function3 reach renderContent.
    */
   override fun invoke(it: w0, composer: j, changed: Int) {
      this.renderContent(it, composer, changed)
   }

}
