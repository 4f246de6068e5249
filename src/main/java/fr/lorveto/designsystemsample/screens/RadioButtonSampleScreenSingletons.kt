/*
 * Holds three composable lambdas for the radio button sample. `lambda-1` draws one scrolling
 * column with two sections, Default and Reverse. Each section has one clickable row per option and
 * then one row with no click handler. `lambda-2` has an empty body and is passed into
 * `SampleScreenTopBar.TopBar` by `lambda-3`. Each section keeps its own remembered selection,
 * shared by all its rows. Every `composer.G`/`composer.g()` opened in a body has a matching close
 * later in the same body, so adding or removing calls must keep that pairing.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.b1
import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.layout.u0
import androidx.compose.foundation.layout.w0
import androidx.compose.material.j3
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.l2
import androidx.compose.runtime.p1
import androidx.compose.runtime.v0
import androidx.compose.runtime.y1
import androidx.compose.ui.layout.y
import androidx.compose.ui.platform.r2
import androidx.compose.ui.platform.x0
import fr.lorveto.designsystem.components.bars.top.TopBarScope
import fr.lorveto.designsystem.components.radiobutton.RadioButtonsComponent
import fr.lorveto.designsystem.foundation.DesignSystemTheme
import fr.lorveto.designsystemsample.utils.SectionTitle

/**
 * Compose lambdas of the radio button sample screen: the screen content, an empty top bar
 * action slot and the preview body.
 */
public object RadioButtonSampleScreenSingletons {
  /**
   * Screen content. The key -245101414 is given both to `c.c` and to the `l.Z` trace call. The
   * draw order is: a title, three Default rows, a Default row with no handler, a second title,
   * three Reverse rows, and a Reverse row with no handler.
   */
  public val `lambda-1`: Function3<w0, j, Int, Unit> = androidx.compose.runtime.internal.c.c(
      -245101414, false) { it: w0, composer: j, changed: Int ->
    if (!((changed and 0x51) == 16 && composer.b())) {
      // `l.Z` is called only when `l.O()` is true, and the end of the body calls `l.Y()` under the
      // same check, so the two calls stay paired.
      if (l.O()) {
        l.Z(
            -245101414,
            changed,
            -1,
            "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemRadioButtonSampleScreenKt.lambda-1.<anonymous> (DesignSystemRadioButtonSampleScreen.kt:42)",
        )
      }
      // The strings are both the row labels and the values stored in the selection states. A row
      // counts as selected by string equality, so two equal labels in a section would show as
      // selected together.
      val options: List<String> = listOf("Dashboard", "payment", "param\u00e8tres")
      // Remembered selection of the default radio buttons
      composer.G(-492369756)
      // The state is reused on later passes and is rebuilt by `y1.h` only when the slot holds the
      // `composerCompanion.a()` value. Its start value "" matches no option, so no row begins
      // selected.
      var homeState: Any? = composer.H()
      val composerCompanion: j.a = j.a_4
      if (homeState === composerCompanion.a()) {
        homeState = y1.h("", null, 2, null)
        composer.B(homeState)
      }
      // Closes the group opened with key -492369756 just above. The same key is opened again for
      // the second state, so the two blocks must not overlap.
      composer.Q()
      val selectedHomeOption: v0<String> = homeState as v0<String>
      // Remembered selection of the reverse radio buttons
      composer.G(-492369756)
      // A second, separate state, so a pick in the Reverse section never changes which Default row
      // is selected, and the reverse is also true.
      var paymentState: Any? = composer.H()
      if (paymentState === composerCompanion.a()) {
        paymentState = y1.h("", null, 2, null)
        composer.B(paymentState)
      }
      composer.Q()
      val selectedPaymentOption: v0<String> = paymentState as v0<String>
      val scrollModifier: androidx.compose.ui.h = androidx.compose.foundation.y0.f(
          g1.l(androidx.compose.ui.h.O, 0.0f, 1, null),
          androidx.compose.foundation.y0.c(0, composer, 0, 1),
          false,
          null,
          false,
          14,
          null,
      )
      // The outer padding and the gap between rows both come from
      // `DesignSystemTheme.spacings(...).standard()`, so changing that one value changes both.
      val columnModifier: androidx.compose.ui.h = u0.i(
          scrollModifier,
          androidx.compose.ui.unit.h.i(DesignSystemTheme.spacings(composer, 8).standard()),
      )
      val columnArrangement: androidx.compose.foundation.layout.e.e_2 = androidx.compose.foundation.layout.e.a
          .n(
          androidx.compose.ui.unit.h.i(DesignSystemTheme
                  .spacings(composer, 8)
              .standard()))
      val columnAlignment: androidx.compose.ui.b.b_2 = androidx.compose.ui.b.a_4.g()
      // Opens the column. It is closed by the five calls at the end of the body, which run in
      // reverse order of the opens at key -483455358, key -1323940314, `composer.g()` and the two
      // keys before `columnScope`.
      composer.G(-483455358)
      val columnMeasurePolicy: androidx.compose.ui.layout.k0 =
          androidx.compose.foundation.layout.q.a(columnArrangement, columnAlignment, composer, 48)
      composer.G(-1323940314)
      val density: androidx.compose.ui.unit.e = composer.z(x0.e())
      val layoutDirection: androidx.compose.ui.unit.r = composer.z(x0.k())
      val viewConfiguration: r2 = composer.z(x0.o())
      val nodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
      val factory: Function0<androidx.compose.ui.node.f> = nodeCompanion.a()
      val materialized: Function3<p1<androidx.compose.ui.node.f>, j, Int, Unit> =
          y.b(columnModifier)
      // Before any node is made, `androidx.compose.runtime.i.c()` is called if `composer.w()` is
      // not an `androidx.compose.runtime.f`.
      if (composer.w() !is androidx.compose.runtime.f) {
        androidx.compose.runtime.i.c()
      }
      composer.g()
      // On each pass exactly one branch runs: `M(factory)` when `composer.t()` is true, otherwise
      // `d()`.
      if (composer.t()) {
        composer.M(factory)
      } else {
        composer.d()
      }
      composer.L()
      // The four `l2.c` calls pair the measure policy and the density, layout direction and view
      // configuration read just above with the matching setters from `nodeCompanion`.
      val updater: j = l2.a(composer)
      l2.c(updater, columnMeasurePolicy, nodeCompanion.d())
      l2.c(updater, density, nodeCompanion.b())
      l2.c(updater, layoutDirection, nodeCompanion.c())
      l2.c(updater, viewConfiguration, nodeCompanion.f())
      composer.q()
      // `materialized` comes from `y.b(columnModifier)` and runs only after the node's values are
      // set and `composer.q()` has been called.
      materialized.invoke(p1.a(p1.b(composer)), composer, 0)
      composer.G(2058660585)
      composer.G(-1163856341)
      val columnScope: androidx.compose.foundation.layout.t = androidx.compose.foundation.layout.t.a
      SectionTitle("RadioButtonsComponent.Default", null, null, 0L, composer, 6, 14)
      // Wraps the whole Default loop in its own group, closed right after the loop. The Reverse
      // loop uses a different key, 1573333001.
      composer.G(1573331714)
      // One row per option, in list order, so three rows. Each row opens and closes its own row
      // node inside the loop.
      RadioButtonRows@ for (option in options) {
        val rowModifier: androidx.compose.ui.h = g1.n(androidx.compose.ui.h.O, 0.0f, 1, null)
        val rowArrangement: androidx.compose.foundation.layout.e.e_2 = androidx.compose.foundation.layout.e.a
            .n(
            androidx.compose.ui.unit.h.i(DesignSystemTheme
                    .spacings(composer, 8)
                .standard()))
        val rowAlignment: androidx.compose.ui.b.c = androidx.compose.ui.b.a_4.i()
        composer.G(693286680)
        val rowMeasurePolicy: androidx.compose.ui.layout.k0 = b1.a(rowArrangement, rowAlignment, composer, 48)
        composer.G(-1323940314)
        val rowDensity: androidx.compose.ui.unit.e = composer.z(x0.e())
        val rowLayoutDirection: androidx.compose.ui.unit.r = composer.z(x0.k())
        val rowViewConfiguration: r2 = composer.z(x0.o())
        val rowNodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
        val rowFactory: Function0<androidx.compose.ui.node.f> = rowNodeCompanion.a()
        val rowMaterialized: Function3<p1<androidx.compose.ui.node.f>, j, Int, Unit> = y.b(rowModifier)
        if (composer.w() !is androidx.compose.runtime.f) {
          androidx.compose.runtime.i.c()
        }
        composer.g()
        if (composer.t()) {
          composer.M(rowFactory)
        } else {
          composer.d()
        }
        composer.L()
        val rowUpdater: j = l2.a(composer)
        l2.c(rowUpdater, rowMeasurePolicy, rowNodeCompanion.d())
        l2.c(rowUpdater, rowDensity, rowNodeCompanion.b())
        l2.c(rowUpdater, rowLayoutDirection, rowNodeCompanion.c())
        l2.c(rowUpdater, rowViewConfiguration, rowNodeCompanion.f())
        composer.q()
        rowMaterialized.invoke(p1.a(p1.b(composer)), composer, 0)
        composer.G(2058660585)
        composer.G(-678309503)
        val rowScope: androidx.compose.foundation.layout.e1 = androidx.compose.foundation.layout.e1.a
        j3.c(option, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534)
        // Read on every pass, so a row is redrawn as selected as soon as the shared state holds
        // its label.
        val isSelected: Boolean = selectedHomeOption.value == option
        // Remembered click handler selecting this option
        composer.G(511388516)
        // A new handler is built when `composer.m` is true for either the state or the option, or
        // when the slot still holds the `j.a_4.a()` value. Otherwise the cached lambda is reused.
        val invalid: Boolean = composer.m(selectedHomeOption) or composer.m(option)
        var onClick: Any? = composer.H()
        if (invalid || onClick === j.a_4.a()) {
          // Clicking writes this row's label into the shared state. For example, clicking
          // "payment" stores "payment", so on the next pass only the second row's `isSelected` is
          // true.
          onClick = { selectedHomeOption.value = option }
          composer.B(onClick)
        }
        composer.Q()
        RadioButtonsComponent.Default(
            null,
            isSelected,
            null,
            false,
            onClick as () -> Unit,
            composer,
            262144,
            13,
        )
        // These five calls close the row in the same reverse order used for the column. Leaving
        // one out would upset the pairing for the next row in the loop.
        composer.Q()
        composer.Q()
        composer.e()
        composer.Q()
        composer.Q()
      }
      composer.Q()
      // A single row after the loop, built the same way as the option rows.
      val disabledRowModifier: androidx.compose.ui.h = g1.n(androidx.compose.ui.h.O, 0.0f, 1, null)
      val disabledRowArrangement: androidx.compose.foundation.layout.e.e_2 = androidx.compose.foundation.layout.e.a
          .n(
          androidx.compose.ui.unit.h.i(DesignSystemTheme
                  .spacings(composer, 8)
              .standard()))
      val disabledRowAlignment: androidx.compose.ui.b.c = androidx.compose.ui.b.a_4.i()
      composer.G(693286680)
      val disabledRowMeasurePolicy: androidx.compose.ui.layout.k0 =
          b1.a(disabledRowArrangement, disabledRowAlignment, composer, 48)
      composer.G(-1323940314)
      val disabledRowDensity: androidx.compose.ui.unit.e = composer.z(x0.e())
      val disabledRowLayoutDirection: androidx.compose.ui.unit.r = composer.z(x0.k())
      val disabledRowViewConfiguration: r2 = composer.z(x0.o())
      val disabledRowNodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
      val disabledRowFactory: Function0<androidx.compose.ui.node.f> = disabledRowNodeCompanion.a()
      val disabledRowMaterialized: Function3<p1<androidx.compose.ui.node.f>, j, Int, Unit> =
          y.b(disabledRowModifier)
      if (composer.w() !is androidx.compose.runtime.f) {
        androidx.compose.runtime.i.c()
      }
      composer.g()
      if (composer.t()) {
        composer.M(disabledRowFactory)
      } else {
        composer.d()
      }
      composer.L()
      val disabledRowUpdater: j = l2.a(composer)
      l2.c(disabledRowUpdater, disabledRowMeasurePolicy, disabledRowNodeCompanion.d())
      l2.c(disabledRowUpdater, disabledRowDensity, disabledRowNodeCompanion.b())
      l2.c(disabledRowUpdater, disabledRowLayoutDirection, disabledRowNodeCompanion.c())
      l2.c(disabledRowUpdater, disabledRowViewConfiguration, disabledRowNodeCompanion.f())
      composer.q()
      disabledRowMaterialized.invoke(p1.a(p1.b(composer)), composer, 0)
      composer.G(2058660585)
      composer.G(-678309503)
      val disabledRowScope: androidx.compose.foundation.layout.e1 = androidx.compose.foundation.layout.e1.a
      j3.c("Disabled Default", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6,
          0, 65534)
      // Unlike the rows above, this passes true as the selection and null where they pass a click
      // handler, so nothing here can change its state. The last two numbers also differ: 265264
      // and 21 instead of 262144 and 13.
      RadioButtonsComponent.Default(null, true, null, false, null, composer, 265264, 21)
      composer.Q()
      composer.Q()
      composer.e()
      composer.Q()
      composer.Q()
      // The second section repeats the first, using `RadioButtonsComponent.Reverse` and
      // `selectedPaymentOption`.
      SectionTitle("RadioButtonsComponent.Reverse", null, null, 0L, composer, 6, 14)
      composer.G(1573333001)
      RadioButtonReverseRows@ for (option_1 in options) {
        val reverseRowBaseModifier: androidx.compose.ui.h = g1.n(androidx.compose.ui.h.O, 0.0f, 1, null)
        // Reverse rows add `DesignSystemTheme.colors(...).background()` through `foundation.g.b`
        // on top of the width modifier, which the Default rows do not do.
        val reverseRowModifier: androidx.compose.ui.h = androidx.compose.foundation.g.b(
            reverseRowBaseModifier,
            DesignSystemTheme.colors(composer, 8).background(),
            null,
            2,
            null,
        )
        val reverseRowArrangement: androidx.compose.foundation.layout.e.e_2 = androidx.compose.foundation.layout.e.a
            .n(
            androidx.compose.ui.unit.h.i(DesignSystemTheme
                    .spacings(composer, 8)
                .standard()))
        val reverseRowAlignment: androidx.compose.ui.b.c = androidx.compose.ui.b.a_4.i()
        composer.G(693286680)
        val reverseRowMeasurePolicy: androidx.compose.ui.layout.k0 =
            b1.a(reverseRowArrangement, reverseRowAlignment, composer, 48)
        composer.G(-1323940314)
        val reverseRowDensity: androidx.compose.ui.unit.e = composer.z(x0.e())
        val reverseRowLayoutDirection: androidx.compose.ui.unit.r = composer.z(x0.k())
        val reverseRowViewConfiguration: r2 = composer.z(x0.o())
        val reverseRowNodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
        val reverseRowFactory: Function0<androidx.compose.ui.node.f> = reverseRowNodeCompanion.a()
        val reverseRowMaterialized: Function3<p1<androidx.compose.ui.node.f>, j, Int, Unit> =
            y.b(reverseRowModifier)
        if (composer.w() !is androidx.compose.runtime.f) {
          androidx.compose.runtime.i.c()
        }
        composer.g()
        if (composer.t()) {
          composer.M(reverseRowFactory)
        } else {
          composer.d()
        }
        composer.L()
        val reverseRowUpdater: j = l2.a(composer)
        l2.c(reverseRowUpdater, reverseRowMeasurePolicy, reverseRowNodeCompanion.d())
        l2.c(reverseRowUpdater, reverseRowDensity, reverseRowNodeCompanion.b())
        l2.c(reverseRowUpdater, reverseRowLayoutDirection, reverseRowNodeCompanion.c())
        l2.c(reverseRowUpdater, reverseRowViewConfiguration, reverseRowNodeCompanion.f())
        composer.q()
        reverseRowMaterialized.invoke(p1.a(p1.b(composer)), composer, 0)
        composer.G(2058660585)
        composer.G(-678309503)
        val reverseRowScope: androidx.compose.foundation.layout.e1 = androidx.compose.foundation.layout.e1.a
        j3.c(option_1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534)
        val isSelected_1: Boolean = selectedPaymentOption.value == option_1
        // Remembered click handler selecting this option
        composer.G(511388516)
        // Same rebuild rule as the Default rows, keyed on the payment state and this option.
        val invalid_1: Boolean = composer.m(selectedPaymentOption) or composer.m(option_1)
        var onClick_1: Any? = composer.H()
        if (invalid_1 || onClick_1 === j.a_4.a()) {
          // Writes only `selectedPaymentOption`, so the Default section's selection is left as it
          // was.
          onClick_1 = { selectedPaymentOption.value = option_1 }
          composer.B(onClick_1)
        }
        composer.Q()
        RadioButtonsComponent.Reverse(
            null,
            isSelected_1,
            null,
            false,
            onClick_1 as () -> Unit,
            composer,
            262144,
            13,
        )
        composer.Q()
        composer.Q()
        composer.e()
        composer.Q()
        composer.Q()
      }
      composer.Q()
      // Built differently from the other rows. The background modifier is wrapped in `u0.k` with
      // the standard spacing as one argument, and the row uses `e.a.f()` in place of the spaced
      // arrangement.
      val reverseDisabledBaseModifier: androidx.compose.ui.h = g1.n(androidx.compose.ui.h.O, 0.0f, 1, null)
      val reverseDisabledModifier: androidx.compose.ui.h = u0.k(
          androidx.compose.foundation.g.b(
              reverseDisabledBaseModifier,
              DesignSystemTheme.colors(composer, 8).background(),
              null,
              2,
              null,
          ),
          0.0f,
          androidx.compose.ui.unit.h.i(DesignSystemTheme.spacings(composer, 8).standard()),
          1,
          null,
      )
      val reverseDisabledAlignment: androidx.compose.ui.b.c = androidx.compose.ui.b.a_4.i()
      composer.G(693286680)
      val reverseDisabledMeasurePolicy: androidx.compose.ui.layout.k0 =
          b1.a(androidx.compose.foundation.layout.e.a.f(), reverseDisabledAlignment, composer, 48)
      composer.G(-1323940314)
      val reverseDisabledDensity: androidx.compose.ui.unit.e = composer.z(x0.e())
      val reverseDisabledLayoutDirection: androidx.compose.ui.unit.r = composer.z(x0.k())
      val reverseDisabledViewConfiguration: r2 = composer.z(x0.o())
      val reverseDisabledNodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
      val reverseDisabledFactory: Function0<androidx.compose.ui.node.f> = reverseDisabledNodeCompanion.a()
      val reverseDisabledMaterialized: Function3<p1<androidx.compose.ui.node.f>, j, Int, Unit> =
          y.b(reverseDisabledModifier)
      if (composer.w() !is androidx.compose.runtime.f) {
        androidx.compose.runtime.i.c()
      }
      composer.g()
      if (composer.t()) {
        composer.M(reverseDisabledFactory)
      } else {
        composer.d()
      }
      composer.L()
      val reverseDisabledUpdater: j = l2.a(composer)
      l2.c(reverseDisabledUpdater, reverseDisabledMeasurePolicy, reverseDisabledNodeCompanion.d())
      l2.c(reverseDisabledUpdater, reverseDisabledDensity, reverseDisabledNodeCompanion.b())
      l2.c(reverseDisabledUpdater, reverseDisabledLayoutDirection, reverseDisabledNodeCompanion.c())
      l2.c(reverseDisabledUpdater, reverseDisabledViewConfiguration, reverseDisabledNodeCompanion.f())
      composer.q()
      reverseDisabledMaterialized.invoke(p1.a(p1.b(composer)), composer, 0)
      composer.G(2058660585)
      composer.G(-678309503)
      val reverseDisabledScope: androidx.compose.foundation.layout.e1 = androidx.compose.foundation.layout.e1.a
      j3.c("Disabled Default", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6,
          0, 65534)
      // Selected and with a null handler, like the Default row with no handler, but drawn with
      // `Reverse`.
      RadioButtonsComponent.Reverse(null, true, null, false, null, composer, 265264, 21)
      composer.Q()
      composer.Q()
      composer.e()
      composer.Q()
      composer.Q()
      // Closes the last row and then the column, in reverse order of how they were opened.
      composer.Q()
      composer.Q()
      composer.e()
      composer.Q()
      composer.Q()
      if (l.O()) {
        l.Y()
      }
    } else {
      // Reached only when the mask check at the top of the lambda is true.
      composer.i()
    }
  } as Function3<w0, j, Int, Unit>

  /**
   * Passed as the top bar's scope content. Between the trace calls its body draws nothing.
   */
  public val `lambda-2`: Function3<TopBarScope, j, Int, Unit> = androidx.compose.runtime.internal.c.c(
      -1672272016, false) { it: TopBarScope, composer: j, changed: Int ->
    if (!((changed and 0x51) == 16 && composer.b())) {
      if (l.O()) {
        l.Z(
            -1672272016,
            changed,
            -1,
            "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemRadioButtonSampleScreenKt.lambda-2.<anonymous> (DesignSystemRadioButtonSampleScreen.kt:120)",
        )
      }
      if (l.O()) {
        l.Y()
      }
    } else {
      composer.i()
    }
  } as Function3<TopBarScope, j, Int, Unit>

  /**
   * Calls `SampleScreenTopBar.TopBar` with `lambda-2`, with the value from
   * `androidx.navigation.compose.j.e` called on an empty array, and with the flag 454.
   */
  public val `lambda-3`: Function2<j, Int, Unit> = androidx.compose.runtime.internal.c.c(
      -2029872212, false) { composer: j, changed: Int ->
    if (!((changed and 0xb) == 2 && composer.b())) {
      if (l.O()) {
        l.Z(
            -2029872212,
            changed,
            -1,
            "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemRadioButtonSampleScreenKt.lambda-3.<anonymous> (DesignSystemRadioButtonSampleScreen.kt:118)",
        )
      }
      // `lambda-2` is read from this object's field, so it must be set up before this lambda is
      // called.
      SampleScreenTopBar.TopBar(
          `lambda-2`,
          androidx.navigation.compose.j.e(
              arrayOf<androidx.navigation.b0<*>>(),
              composer,
              8,
          ),
          composer,
          454,
      )
      if (l.O()) {
        l.Y()
      }
    } else {
      composer.i()
    }
  } as Function2<j, Int, Unit>
}
