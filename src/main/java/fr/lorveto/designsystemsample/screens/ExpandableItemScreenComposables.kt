/*
 * Builds an expandable-item sample screen from eight composable lambdas stored as reassignable
 * fields of one singleton, with getters for the first seven. Control enters through lambda7, which
 * builds a lazy list whose builder hands lambda6 to c0.a. lambda6 then lays out headings, spacers,
 * five ExpandableItemComponent calls and two ExpandableCardsComponent.Primary calls, passing
 * lambda1 to lambda5 as the content of five of them. lambda1 to lambda5 have the same body apart
 * from their keys and location strings: each emits a column of three "test content" texts. Lambdas
 * read one another through the object's fields only when their bodies run, so reassigning lambda1
 * to lambda6 changes what later runs of lambda6 or lambda7 show.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.c0
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.expandbleitems.ExpandableCardsComponent
import fr.lorveto.designsystem.components.expandbleitems.ExpandableItemComponent
import fr.lorveto.designsystemsample.utils.TitleText

/**
 * The fields are initialised in declaration order when the object is first used; lambda6 and
 * lambda7 name other fields only inside their bodies, so that order does not limit which lambda
 * may refer to which.
 */
object ExpandableItemScreenComposables {
    // Expanded content of the sample items: a column with three lines of text
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        864349402,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.b()) {
                // Reached only when i and 11 equals 2 and composer.b() returns true. 11 is binary
                // 1011, so bits 0, 1 and 3 of i are tested and bit 2 is ignored: i = 2 and i = 6
                // both give 2 and can take this path, while i = 3 gives 3 and cannot. Because &&
                // short-circuits, composer.b() is not called at all when the mask test fails. On
                // this path the column, its three texts and every other call below are skipped.
                composer.i()
            } else {
                // ComposerKt.O() guards both this Z call and the Y call at the end of the branch,
                // so the two run together as long as O gives the same answer both times.
                if (ComposerKt.O()) {
                    // The first argument repeats the key 864349402 given to
                    // composableLambdaInstance above as a separate literal, so editing one key
                    // leaves the other as it was unless both are changed.
                    ComposerKt.Z(
                        864349402,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-1.<anonymous> (DesignSystemExpandableItemScreen.kt:51)"
                    )
                }

                // First of four G calls, with the distinct keys -483455358, -1323940314,
                // 2058660585 and -1163856341. The closing run Q, Q, e, Q, Q after the texts
                // mirrors these openings in reverse, with e standing where g stands, so a G or g
                // added or removed needs its counterpart at the mirrored place.
                composer.G(-483455358)
                // Modifier.Companion adds nothing of its own; it is the only modifier this column
                // gets and goes only to LayoutKt.b below.
                val modifier = Modifier.Companion
                // The policy from ColumnKt.a, built from Arrangement.g() and
                // Alignment.Companion.k(), reaches the node only through the first Updater.c call
                // below.
                val measurePolicy =
                    ColumnKt.a(Arrangement.g(), Alignment.Companion.k(), composer, 0)
                composer.G(-1323940314)
                // Three values are read through composer.z in turn and cast to Density,
                // LayoutDirection and ViewConfiguration; a value of any other type would stop this
                // body with a ClassCastException at its cast.
                val localDensity = CompositionLocalsKt.e()
                val density = composer.z(localDensity) as Density
                val localLayoutDirection = CompositionLocalsKt.k()
                val layoutDirection =
                    composer.z(localLayoutDirection) as LayoutDirection
                val localViewConfiguration = CompositionLocalsKt.o()
                val viewConfiguration =
                    composer.z(localViewConfiguration) as ViewConfiguration

                // Companion members a, d, b, c and f are used here: a supplies nodeFactory, and d,
                // b, c and f are each paired with one value in the Updater.c calls below.
                val uiNode = ComposeUiNode.Companion
                val nodeFactory = uiNode.a()
                // The result of LayoutKt.b is invoked as a function once, after the four Updater.c
                // calls and the q call.
                val materializer =
                    LayoutKt.b(modifier)

                // ComposablesKt.c is called only when composer.w() returns something that is not
                // an Applier; otherwise control goes straight on to g.
                if (composer.w() !is Applier<*>) {
                    ComposablesKt.c()
                }

                composer.g()
                // nodeFactory reaches the composer only on the t() true path, through M; on the
                // other path d is called and the factory is not passed.
                if (composer.t()) {
                    composer.M(nodeFactory)
                } else {
                    composer.d()
                }
                // L comes after the M-or-d choice and before Updater.a(composer) is taken, and q
                // follows the four Updater.c calls; this order holds in each of the five column
                // lambdas.
                composer.L()

                val updater = Updater.a(composer)

                // The line order pairs values with members: measurePolicy with d(), density with
                // b(), layoutDirection with c(), viewConfiguration with f(). Moving a value to
                // another line would pass it along with a member paired with a value of a
                // different type.
                Updater.c(updater, measurePolicy, uiNode.d())
                Updater.c(updater, density, uiNode.b())
                Updater.c(updater, layoutDirection, uiNode.c())
                Updater.c(updater, viewConfiguration, uiNode.f())
                composer.q()

                // The composer is wrapped first by SkippableUpdater.b and then by
                // SkippableUpdater.a before going to the materializer, with the same composer and
                // 0 as the other two arguments.
                materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)

                composer.G(2058660585)

                composer.G(-1163856341)

                val columnScope = ColumnScopeInstance
                // The three TextKt.c calls are identical. The string is the only argument before
                // composer that is not null, zero or false, and each call ends with 6, 0, 65534,
                // so changing one line of text only needs that first argument edited.
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                // Closes in reverse order of the openings: Q for -1163856341, Q for 2058660585, e
                // for g, then Q for -1323940314 and finally Q for -483455358.
                composer.Q()
                composer.Q()
                composer.e()
                composer.Q()
                composer.Q()
                // Y ends the branch after all five closing calls, so a call added after this if
                // would run outside the Z and Y pair.
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Same body as lambda1 apart from key -1259215037 and its location string; lambda6 passes it
     * as the content of the second Default item, the one with the long title.
     */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1259215037,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.b()) {
                // Same skip rule as lambda1: i and 11 must equal 2, for example with i = 2, and
                // composer.b() must then return true.
                composer.i()
            } else {
                if (ComposerKt.O()) {
                    // -1259215037 here equals the key passed to composableLambdaInstance for this
                    // field; the two literals are separate.
                    ComposerKt.Z(
                        -1259215037,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-2.<anonymous> (DesignSystemExpandableItemScreen.kt:64)"
                    )
                }

                // Opens the same G, G, g, G, G structure as lambda1, which the Q, Q, e, Q, Q run
                // near the end of this body mirrors.
                composer.G(-483455358)
                val modifier = Modifier.Companion
                val measurePolicy =
                    ColumnKt.a(Arrangement.g(), Alignment.Companion.k(), composer, 0)
                composer.G(-1323940314)
                val localDensity = CompositionLocalsKt.e()
                val density = composer.z(localDensity) as Density
                val localLayoutDirection = CompositionLocalsKt.k()
                val layoutDirection =
                    composer.z(localLayoutDirection) as LayoutDirection
                val localViewConfiguration = CompositionLocalsKt.o()
                val viewConfiguration =
                    composer.z(localViewConfiguration) as ViewConfiguration

                val uiNode = ComposeUiNode.Companion
                val nodeFactory = uiNode.a()
                val materializer =
                    LayoutKt.b(modifier)

                if (composer.w() !is Applier<*>) {
                    ComposablesKt.c()
                }

                composer.g()
                if (composer.t()) {
                    composer.M(nodeFactory)
                } else {
                    composer.d()
                }
                composer.L()

                val updater = Updater.a(composer)

                Updater.c(updater, measurePolicy, uiNode.d())
                Updater.c(updater, density, uiNode.b())
                Updater.c(updater, layoutDirection, uiNode.c())
                Updater.c(updater, viewConfiguration, uiNode.f())
                composer.q()

                materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)

                composer.G(2058660585)

                composer.G(-1163856341)

                val columnScope = ColumnScopeInstance
                // The three texts match lambda1's, so the short-title and long-title Default items
                // show the same expanded content.
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                // Reverse-order closing, matching the openings at the start of this body.
                composer.Q()
                composer.Q()
                composer.e()
                composer.Q()
                composer.Q()
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Copy of lambda1 with key -527981802; lambda6 hands it to the first Variant item, titled
     * "Variant Expandable Item".
     */
    @JvmField
    var lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -527981802,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.b()) {
                // Skip path taken only when i and 11 equals 2 and composer.b() is true; all
                // rendering below is then bypassed.
                composer.i()
            } else {
                if (ComposerKt.O()) {
                    // -527981802 here equals this field's key in composableLambdaInstance.
                    ComposerKt.Z(
                        -527981802,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-3.<anonymous> (DesignSystemExpandableItemScreen.kt:86)"
                    )
                }

                composer.G(-483455358)
                val modifier = Modifier.Companion
                val measurePolicy =
                    ColumnKt.a(Arrangement.g(), Alignment.Companion.k(), composer, 0)
                composer.G(-1323940314)
                val localDensity = CompositionLocalsKt.e()
                val density = composer.z(localDensity) as Density
                val localLayoutDirection = CompositionLocalsKt.k()
                val layoutDirection =
                    composer.z(localLayoutDirection) as LayoutDirection
                val localViewConfiguration = CompositionLocalsKt.o()
                val viewConfiguration =
                    composer.z(localViewConfiguration) as ViewConfiguration

                val uiNode = ComposeUiNode.Companion
                val nodeFactory = uiNode.a()
                val materializer =
                    LayoutKt.b(modifier)

                if (composer.w() !is Applier<*>) {
                    ComposablesKt.c()
                }

                composer.g()
                if (composer.t()) {
                    composer.M(nodeFactory)
                } else {
                    composer.d()
                }
                composer.L()

                val updater = Updater.a(composer)

                Updater.c(updater, measurePolicy, uiNode.d())
                Updater.c(updater, density, uiNode.b())
                Updater.c(updater, layoutDirection, uiNode.c())
                Updater.c(updater, viewConfiguration, uiNode.f())
                composer.q()

                materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)

                composer.G(2058660585)

                composer.G(-1163856341)

                val columnScope = ColumnScopeInstance
                // The same three texts again, so Variant items expand to the same content as
                // Default items.
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                // Closing run in reverse order of this body's openings.
                composer.Q()
                composer.Q()
                composer.e()
                composer.Q()
                composer.Q()
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Copy of lambda1 with key 740294271; lambda6 passes it to the second Variant item, the one
     * with the long title.
     */
    @JvmField
    var lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        740294271,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.b()) {
                // Same mask test as lambda1: for example i = 6 gives 6 and 11 = 2 and can skip
                // here, while i = 3 gives 3 and always renders.
                composer.i()
            } else {
                if (ComposerKt.O()) {
                    // 740294271 here equals this field's key in composableLambdaInstance.
                    ComposerKt.Z(
                        740294271,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-4.<anonymous> (DesignSystemExpandableItemScreen.kt:99)"
                    )
                }

                composer.G(-483455358)
                val modifier = Modifier.Companion
                val measurePolicy =
                    ColumnKt.a(Arrangement.g(), Alignment.Companion.k(), composer, 0)
                composer.G(-1323940314)
                val localDensity = CompositionLocalsKt.e()
                val density = composer.z(localDensity) as Density
                val localLayoutDirection = CompositionLocalsKt.k()
                val layoutDirection =
                    composer.z(localLayoutDirection) as LayoutDirection
                val localViewConfiguration = CompositionLocalsKt.o()
                val viewConfiguration =
                    composer.z(localViewConfiguration) as ViewConfiguration

                val uiNode = ComposeUiNode.Companion
                val nodeFactory = uiNode.a()
                val materializer =
                    LayoutKt.b(modifier)

                if (composer.w() !is Applier<*>) {
                    ComposablesKt.c()
                }

                composer.g()
                if (composer.t()) {
                    composer.M(nodeFactory)
                } else {
                    composer.d()
                }
                composer.L()

                val updater = Updater.a(composer)

                Updater.c(updater, measurePolicy, uiNode.d())
                Updater.c(updater, density, uiNode.b())
                Updater.c(updater, layoutDirection, uiNode.c())
                Updater.c(updater, viewConfiguration, uiNode.f())
                composer.q()

                materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)

                composer.G(2058660585)

                composer.G(-1163856341)

                val columnScope = ColumnScopeInstance
                // Three identical texts, as in the other content lambdas.
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                // Closing run in reverse order of this body's openings.
                composer.Q()
                composer.Q()
                composer.e()
                composer.Q()
                composer.Q()
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Copy of lambda1 with key 1887418169; lambda6 passes it to the first
     * ExpandableCardsComponent.Primary call, not to an ExpandableItemComponent.
     */
    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1887418169,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.b()) {
                // Skip path taken only when i and 11 equals 2 and composer.b() returns true.
                composer.i()
            } else {
                if (ComposerKt.O()) {
                    // 1887418169 here equals this field's key in composableLambdaInstance.
                    ComposerKt.Z(
                        1887418169,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-5.<anonymous> (DesignSystemExpandableItemScreen.kt:114)"
                    )
                }

                composer.G(-483455358)
                val modifier = Modifier.Companion
                val measurePolicy =
                    ColumnKt.a(Arrangement.g(), Alignment.Companion.k(), composer, 0)
                composer.G(-1323940314)
                val localDensity = CompositionLocalsKt.e()
                val density = composer.z(localDensity) as Density
                val localLayoutDirection = CompositionLocalsKt.k()
                val layoutDirection =
                    composer.z(localLayoutDirection) as LayoutDirection
                val localViewConfiguration = CompositionLocalsKt.o()
                val viewConfiguration =
                    composer.z(localViewConfiguration) as ViewConfiguration

                val uiNode = ComposeUiNode.Companion
                val nodeFactory = uiNode.a()
                val materializer =
                    LayoutKt.b(modifier)

                if (composer.w() !is Applier<*>) {
                    ComposablesKt.c()
                }

                composer.g()
                if (composer.t()) {
                    composer.M(nodeFactory)
                } else {
                    composer.d()
                }
                composer.L()

                val updater = Updater.a(composer)

                Updater.c(updater, measurePolicy, uiNode.d())
                Updater.c(updater, density, uiNode.b())
                Updater.c(updater, layoutDirection, uiNode.c())
                Updater.c(updater, viewConfiguration, uiNode.f())
                composer.q()

                materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)

                composer.G(2058660585)

                composer.G(-1163856341)

                val columnScope = ColumnScopeInstance
                // The same three texts serve as the card's content.
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                TextKt.c(
                    "test content",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    65534
                )
                // Closing run in reverse order of this body's openings.
                composer.Q()
                composer.Q()
                composer.e()
                composer.Q()
                composer.Q()
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    // List item showing the expandable item and expandable card samples
    @JvmField
    var lambda6: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -339238738,
        false,
        { lazyItemScope: LazyItemScope, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.b()) {
                // Mask 81 is binary 1010001, so bits 0, 4 and 6 of i are tested. i = 16 and i = 18
                // both give 16 and can skip here when composer.b() is true, while i = 17 gives 17
                // and always renders.
                composer.i()
            } else {
                if (ComposerKt.O()) {
                    // -339238738 here equals this field's key in composableLambdaInstance.
                    ComposerKt.Z(
                        -339238738,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-6.<anonymous> (DesignSystemExpandableItemScreen.kt:45)"
                    )
                }

                // Each heading is a TitleText call with the same trailing 6 and 14; there are
                // three, before the Default, Variant and Primary groups.
                TitleText("ExpandableItemComponent.Default", null, null, 0L, composer, 6, 14)

                // Every gap is SizeKt.o on Modifier.Companion with Dp.i(20f), handed to SpacerKt.a
                // with 6; nine such spacers appear in this body, each built as a fresh modifier.
                val modifier =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                SpacerKt.a(modifier, composer, 6)

                // Each item modifier comes from PaddingKt.k with Dp.i(16f), 0f, 2 and null. The
                // five ExpandableItemComponent calls each build their own identical copy, so a
                // change of spacing has to be made in all five.
                val modifier2 = PaddingKt.k(
                    Modifier.Companion,
                    Dp.i(16f),
                    0.toFloat(),
                    2,
                    null
                )

                // Second argument of every item call; it is true here and for every item except
                // the third Default, which gets false.
                val extentableItemActivated2 = true

                // The content lambda1 is read from the field at the time this body runs. The title
                // is short, and the trailing 134242742 and 232 are shared with the second Default
                // call and with both Variant calls, all four of which pass a content lambda.
                ExpandableItemComponent.Default(
                    modifier2,
                    extentableItemActivated2,
                    ExpandableItemScreenComposables.lambda1,
                    null,
                    "Default Expandable Item",
                    null,
                    null,
                    false,
                    composer,
                    134242742,
                    232
                )

                val modifier3 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                // Same 20f spacer between the first and second Default items.
                SpacerKt.a(modifier3, composer, 6)

                val modifier4 = PaddingKt.k(
                    Modifier.Companion,
                    Dp.i(16f),
                    0.toFloat(),
                    2,
                    null
                )

                val extentableItemActivated3 = true

                // Differs from the first Default call only in its content, lambda2, and its long
                // title string.
                ExpandableItemComponent.Default(
                    modifier4,
                    extentableItemActivated3,
                    ExpandableItemScreenComposables.lambda2,
                    null,
                    "Lorem ipsum dolor sit amet. Sed aspernatur obcaecati et eveniet consequatur vel ipsam rerum. Est iste numquam et placeat ipsam ut unde libero et sapiente nihil hic veritatis possimus ut fugit voluptas aut omnis quibusdam",
                    null,
                    null,
                    false,
                    composer,
                    134242742,
                    232
                )

                val modifier5 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                // Spacer before the third Default item.
                SpacerKt.a(modifier5, composer, 6)

                val modifier6 = PaddingKt.k(
                    Modifier.Companion,
                    Dp.i(16f),
                    0.toFloat(),
                    2,
                    null
                )

                // The only false flag on the screen, used for the Default item that also gets no
                // content lambda.
                val extentableItemActivated4 = false

                // Null replaces the content lambda, and the trailing integers become 146825270 and
                // 108 instead of the 134242742 and 232 used by the two Default calls with content.
                // The integers change together with the argument list, so a copied call keeps the
                // pair of the call it was copied from.
                ExpandableItemComponent.Default(
                    modifier6,
                    extentableItemActivated4,
                    null,
                    null,
                    "Default Expandable Item",
                    null,
                    null,
                    false,
                    composer,
                    146825270,
                    108
                )

                val modifier7 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                // Spacer after the last Default item, placed before the Variant heading.
                SpacerKt.a(modifier7, composer, 6)

                // Unlike the Default heading, which a spacer follows, this heading sits directly
                // above its first item.
                TitleText("ExpandableItemComponent.Variant", null, null, 0L, composer, 6, 14)

                val modifier8 = PaddingKt.k(
                    Modifier.Companion,
                    Dp.i(16f),
                    0.toFloat(),
                    2,
                    null
                )

                val extentableItemActivated5 = true

                // Variant takes the same values as Default, but its false literal sits one place
                // earlier, at the seventh position, with null eighth. Default has null seventh and
                // false eighth. The content here is lambda3.
                ExpandableItemComponent.Variant(
                    modifier8,
                    extentableItemActivated5,
                    ExpandableItemScreenComposables.lambda3,
                    null,
                    "Variant Expandable Item",
                    null,
                    false,
                    null,
                    composer,
                    134242742,
                    232
                )

                val modifier9 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                // Spacer between the two Variant items.
                SpacerKt.a(modifier9, composer, 6)

                val modifier10 = PaddingKt.k(
                    Modifier.Companion,
                    Dp.i(16f),
                    0.toFloat(),
                    2,
                    null
                )

                val extentableItemActivated6 = true

                // Long-title Variant with lambda4 as content; apart from these two values it
                // matches the previous Variant call.
                ExpandableItemComponent.Variant(
                    modifier10,
                    extentableItemActivated6,
                    ExpandableItemScreenComposables.lambda4,
                    null,
                    "Lorem ipsum dolor sit amet. Sed aspernatur obcaecati et eveniet consequatur vel ipsam rerum. Est iste numquam et placeat ipsam ut unde libero et sapiente nihil hic veritatis possimus ut fugit voluptas aut omnis quibusdam",
                    null,
                    false,
                    null,
                    composer,
                    134242742,
                    232
                )

                val modifier11 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                // Spacer that ends the Variant group.
                SpacerKt.a(modifier11, composer, 6)

                // This heading is followed by a spacer before the first card, like the Default
                // heading and unlike the Variant one.
                TitleText(
                    "ExpandableCardsComponent.Primary",
                    null,
                    null,
                    0L,
                    composer,
                    6,
                    14
                )

                val modifier12 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                SpacerKt.a(modifier12, composer, 6)

                // modifier13 is simply null, and the second card passes a literal null, so neither
                // card gets the padded modifier the items get.
                val modifier13 = null
                // First card: true, lambda5 as content, null, the title "Expandable Card", false
                // and null, with trailing 16802224 and 105.
                ExpandableCardsComponent.Primary(
                    modifier13,
                    true,
                    ExpandableItemScreenComposables.lambda5,
                    null,
                    "Expandable Card",
                    false,
                    null,
                    composer,
                    16802224,
                    105
                )

                val modifier14 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                // Spacer between the two cards.
                SpacerKt.a(
                    modifier14, composer,
                    6
                )
                // Same title, flag and false as the first card but null content, with trailing
                // 16998448 and 77 in place of 16802224 and 105.
                ExpandableCardsComponent.Primary(
                    null,
                    true,
                    null,
                    null,
                    "Expandable Card",
                    false,
                    null,
                    composer,
                    16998448,
                    77
                )

                val modifier15 =
                    SizeKt.o(
                        Modifier.Companion,
                        Dp.i(20f)
                    )
                // Last spacer, after the second card, so the body ends with a 20f gap.
                SpacerKt.a(
                    modifier15, composer,
                    6
                )

                // Same O() guard as before Z, closing the pair opened at the start of this body.
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    // Screen body: a lazy column holding the sample item
    @JvmField
    var lambda7: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        -1396342078,
        false,
        { itm: PaddingValues, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.b()) {
                // Same 81 mask as lambda6: bits 0, 4 and 6 are tested, and only a result of 16
                // with composer.b() true skips the list.
                composer.i()
            } else {
                if (ComposerKt.O()) {
                    // -1396342078 here equals this field's key in composableLambdaInstance.
                    ComposerKt.Z(
                        -1396342078,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-7.<anonymous> (DesignSystemExpandableItemScreen.kt:39)"
                    )
                }

                // SizeKt.l is given Modifier.Companion, 0f, 1 and null, and this is the only
                // modifier passed to LazyDslKt.a.
                val modifier = SizeKt.l(Modifier.Companion, 0.toFloat(), 1, null)

                // 16f goes through Dp.i into Arrangement.n, and the result is passed as the fifth
                // argument of LazyDslKt.a.
                val verticalArrangement = Arrangement.n(Dp.i(16f))

                // Alignment.Companion.g() is passed as the sixth argument, next to the
                // arrangement.
                val alignment = Alignment.Companion.g()

                // The builder lambda makes a single c0.a call with lambda6, 3 and null, reading
                // lambda6 from the field each time the builder runs, so every sample on screen
                // reaches the list only through that call. The trailing 100884486 and 206 belong
                // to this argument pattern.
                LazyDslKt.a(
                    modifier,
                    null,
                    null,
                    false,
                    verticalArrangement,
                    alignment,
                    null,
                    false,
                    { lazyColumn: LazyListScope ->
                        c0.a(
                            lazyColumn,
                            null,
                            null,
                            ExpandableItemScreenComposables.lambda6,
                            3,
                            null
                        )
                    },
                    composer,
                    100884486,
                    206
                )

                // Y closes the Z pair opened at the start of this body, after LazyDslKt.a returns.
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }
    ) as Function3<PaddingValues, Composer, Int, Unit>

    // Empty top bar slot
    @JvmField
    var lambda8: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(
        69435494,
        false,
        { itm: StatusBarData, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.b()) {
                // Same 81 mask rule as lambda6 and lambda7 decides whether this body is skipped.
                composer.i()
            } else {
                if (ComposerKt.O()) {
                    // Only the Z and Y calls run in this body, so this slot emits no UI; 69435494
                    // here equals this field's key.
                    ComposerKt.Z(
                        69435494,
                        i,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons\$DesignSystemExpandableItemScreenKt.lambda-8.<anonymous> (DesignSystemExpandableItemScreen.kt:142)"
                    )
                }

                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        },
    ) as Function3<StatusBarData, Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = lambda1

    fun getLambda2(): Function2<Composer, Int, Unit> = lambda2

    fun getLambda3(): Function2<Composer, Int, Unit> = lambda3

    fun getLambda4(): Function2<Composer, Int, Unit> = lambda4

    fun getLambda5(): Function2<Composer, Int, Unit> = lambda5

    /**
     * Returns whatever lambda6 holds now, which is also the value the list builder in lambda7
     * reads.
     */
    fun getLambda6(): Function3<LazyItemScope, Composer, Int, Unit> = lambda6

    /**
     * Returns lambda7, the lambda that builds the lazy list and so leads to lambda6 and from there
     * to lambda1 through lambda5.
     */
    fun getLambda7(): Function3<PaddingValues, Composer, Int, Unit> = lambda7
}
