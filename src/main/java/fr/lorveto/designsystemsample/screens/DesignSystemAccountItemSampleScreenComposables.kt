/*
 * Holds six prebuilt content lambdas for an account item sample screen. Each one is built once by
 * passing an integer key, false and a body to c.c, then cast to a Function2 or Function3. Every
 * body has the same shape: a test on the changed flags that can route to composer.i(), otherwise
 * the content is emitted between l.Z and l.Y, both guarded by l.O(). Two lambdas draw the same
 * note, two draw the same warning status inside a row built node by node, one accepts
 * StatusBarData but emits nothing, and the last passes that empty lambda to
 * AccountItemSampleScreen.content, the only state the lambdas share.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.runtime.internal.c
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.l2
import androidx.compose.ui.platform.r2
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.components.note.NoteComponent
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystemsample.SampleResources

/**
 * As a Kotlin object, its properties are initialized once, in declaration order, on first access,
 * so every caller receives the same lambda instances.
 */
object DesignSystemAccountItemSampleScreenComposables {
    /**
     * The key given to c.c, -1017214116, is repeated in the l.Z call below; each of the six
     * lambdas uses its own distinct number in both places.
     */
    val noteCardLambda: Function2<j, Int, Unit> = c.c(
        -1017214116,
        false,
        { composer: j, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.b()) {
                // This branch runs only when changed and 0xb gives exactly 2, meaning bit 1 is set
                // while bits 0 and 3 are clear, and composer.b() is true. For example, changed = 2
                // gives 2 and may take this path, while changed = 3 gives 3 and changed = 10 gives
                // 10, both falling through to drawing.
                composer.i()
            } else {
                // l.Z receives the same key, the changed flags, -1 and a string naming a source
                // location; it is only called when l.O() is true, and the l.Y at the end of the
                // branch sits behind the same test, so the two stay paired.
                if (l.O()) {
                    l.Z(
                        -1017214116,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons" +
                            "\$DesignSystemAccountItemSampleScreenKt.lambda-1.<anonymous> " +
                            "(DesignSystemAccountItemSampleScreen.kt:59)"
                    )
                }
                // Draws a note with SampleResources.noteIcon, a French title asking how to reduce
                // one's carbon footprint and a body pointing to the carbon footprint section; the
                // nulls, 2124800 and 0x25 are passed through unchanged alongside the composer.
                NoteComponent.defaultNote(
                    null,
                    SampleResources.noteIcon,
                    null,
                    "Comment réduire mon empreinte carbone ?",
                    "Rendez-vous dans la rubrique Empreinte Carbone " +
                        "pour découvrir les écogestes et réduire votre empreinte.",
                    null,
                    composer,
                    2124800,
                    0x25
                )
                if (l.O()) {
                    l.Y()
                }
            }
        }
    ) as Function2<j, Int, Unit>

    /**
     * Same body as noteCardLambda, differing only in its key 1195201821 and the location string,
     * so both render identical notes; editing the text of one does not change the other.
     */
    val noteCardAltLambda: Function2<j, Int, Unit> = c.c(
        1195201821,
        false,
        { composer: j, changed: Int ->
            if ((changed and 0xb) == 2 && composer.b()) {
                composer.i()
            } else {
                if (l.O()) {
                    l.Z(
                        1195201821,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons" +
                            "\$DesignSystemAccountItemSampleScreenKt.lambda-2.<anonymous> " +
                            "(DesignSystemAccountItemSampleScreen.kt:84)"
                    )
                }
                NoteComponent.defaultNote(
                    null,
                    SampleResources.noteIcon,
                    null,
                    "Comment réduire mon empreinte carbone ?",
                    "Rendez-vous dans la rubrique Empreinte Carbone " +
                        "pour découvrir les écogestes et réduire votre empreinte.",
                    null,
                    composer,
                    2124800,
                    0x25
                )
                if (l.O()) {
                    l.Y()
                }
            }
        }
    ) as Function2<j, Int, Unit>

    /**
     * Emits a row holding one warning status and builds the layout node by hand. Four composer.G
     * groups are opened and later closed by four composer.Q calls in reverse order, with the node
     * itself bracketed by composer.g and composer.e.
     */
    val secretCodeStatusLambda: Function2<j, Int, Unit> = c.c(
        -887349538,
        false,
        { composer: j, changed: Int ->
            if ((changed and 0xb) == 2 && composer.b()) {
                composer.i()
            } else {
                if (l.O()) {
                    l.Z(
                        -887349538,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons" +
                            "\$DesignSystemAccountItemSampleScreenKt.lambda-3.<anonymous> " +
                            "(DesignSystemAccountItemSampleScreen.kt:99)"
                    )
                }
                // Inlined row layout holding a single status item
                composer.G(693286680)
                // The value h.O serves as the modifier; it is turned into the materializer further
                // down, so a modifier change belongs here.
                val modifier: androidx.compose.ui.h.a = androidx.compose.ui.h.O
                // The measure policy comes from b1.a given e.a.f(), b.a_4.l() and the composer; it
                // is later written onto the node through l2.c with nodeCompanion.d().
                val measurePolicy: androidx.compose.ui.layout.k0 = androidx.compose.foundation.layout.b1.a(
                    androidx.compose.foundation.layout.e.a.f(),
                    androidx.compose.ui.b.a_4.l(),
                    composer,
                    0
                )
                composer.G(-1323940314)
                // The three values read through composer.z are fetched before the node is opened
                // and are only written into it after composer.L().
                val density: androidx.compose.ui.unit.e = composer.z(androidx.compose.ui.platform.x0.e())
                val layoutDirection: androidx.compose.ui.unit.r = composer.z(androidx.compose.ui.platform.x0.k())
                val viewConfiguration: r2 = composer.z(androidx.compose.ui.platform.x0.o())
                val nodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
                val nodeFactory: Function0<androidx.compose.ui.node.f> = nodeCompanion.a()
                val materializer: Function3<androidx.compose.runtime.p1<androidx.compose.ui.node.f>, j, Int, Unit> =
                    androidx.compose.ui.layout.y.b(modifier)
                // When composer.w() is not an androidx.compose.runtime.f, i.c() is called before
                // the node is opened.
                if (composer.w() !is androidx.compose.runtime.f<*>) {
                    androidx.compose.runtime.i.c()
                }
                composer.g()
                // composer.t() decides whether nodeFactory is handed to composer.M or composer.d()
                // is called instead, so the factory is used only on the first branch.
                if (composer.t()) {
                    composer.M(nodeFactory)
                } else {
                    composer.d()
                }
                composer.L()
                // The updater from l2.a receives four l2.c writes, each pairing one value with a
                // different nodeCompanion member: measurePolicy with d(), density with b(),
                // layoutDirection with c() and viewConfiguration with f().
                val updater: j = l2.a(composer)
                l2.c(updater, measurePolicy, nodeCompanion.d())
                l2.c(updater, density, nodeCompanion.b())
                l2.c(updater, layoutDirection, nodeCompanion.c())
                l2.c(updater, viewConfiguration, nodeCompanion.f())
                composer.q()
                // The materializer runs only after composer.q() closes the update block, receiving
                // the composer wrapped by p1.b and then p1.a.
                materializer.invoke(
                    androidx.compose.runtime.p1.a(androidx.compose.runtime.p1.b(composer)),
                    composer,
                    0
                )
                // Two further groups open here; the first two composer.Q calls after the status
                // close them, before composer.e().
                composer.G(2058660585)
                composer.G(-678309503)
                val rowScope = androidx.compose.foundation.layout.e1.a
                // Shows the French text "Code secret incorrect" with StatusType.WARNING; the
                // nulls, 35888 and 0x5 are passed through unchanged.
                StatusComponent.primaryDefault(
                    null,
                    "Code secret incorrect",
                    null,
                    StatusType.WARNING,
                    composer,
                    35888,
                    0x5
                )
                // Closing mirrors the opening: the two inner groups, then the node through
                // composer.e(), then the two outer groups; removing any of these calls leaves the
                // four G calls and the Q calls unequal.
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
    ) as Function2<j, Int, Unit>

    /**
     * A second copy of secretCodeStatusLambda with key 1325066399 and its own location string; the
     * two bodies have to be edited separately to stay alike.
     */
    val secretCodeStatusPreviewLambda: Function2<j, Int, Unit> = c.c(
        1325066399,
        false,
        { composer: j, changed: Int ->
            if ((changed and 0xb) == 2 && composer.b()) {
                composer.i()
            } else {
                if (l.O()) {
                    l.Z(
                        1325066399,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons" +
                            "\$DesignSystemAccountItemSampleScreenKt.lambda-4.<anonymous> " +
                            "(DesignSystemAccountItemSampleScreen.kt:119)"
                    )
                }
                // Inlined row layout holding a single status item
                composer.G(693286680)
                val modifier: androidx.compose.ui.h.a = androidx.compose.ui.h.O
                val measurePolicy: androidx.compose.ui.layout.k0 = androidx.compose.foundation.layout.b1.a(
                    androidx.compose.foundation.layout.e.a.f(),
                    androidx.compose.ui.b.a_4.l(),
                    composer,
                    0
                )
                composer.G(-1323940314)
                val density: androidx.compose.ui.unit.e = composer.z(androidx.compose.ui.platform.x0.e())
                val layoutDirection: androidx.compose.ui.unit.r = composer.z(androidx.compose.ui.platform.x0.k())
                val viewConfiguration: r2 = composer.z(androidx.compose.ui.platform.x0.o())
                val nodeCompanion: androidx.compose.ui.node.f.a = androidx.compose.ui.node.f.S
                val nodeFactory: Function0<androidx.compose.ui.node.f> = nodeCompanion.a()
                val materializer: Function3<androidx.compose.runtime.p1<androidx.compose.ui.node.f>, j, Int, Unit> =
                    androidx.compose.ui.layout.y.b(modifier)
                if (composer.w() !is androidx.compose.runtime.f<*>) {
                    androidx.compose.runtime.i.c()
                }
                composer.g()
                if (composer.t()) {
                    composer.M(nodeFactory)
                } else {
                    composer.d()
                }
                composer.L()
                val updater: j = l2.a(composer)
                l2.c(updater, measurePolicy, nodeCompanion.d())
                l2.c(updater, density, nodeCompanion.b())
                l2.c(updater, layoutDirection, nodeCompanion.c())
                l2.c(updater, viewConfiguration, nodeCompanion.f())
                composer.q()
                materializer.invoke(
                    androidx.compose.runtime.p1.a(androidx.compose.runtime.p1.b(composer)),
                    composer,
                    0
                )
                composer.G(2058660585)
                composer.G(-678309503)
                val rowScope = androidx.compose.foundation.layout.e1.a
                StatusComponent.primaryDefault(
                    null,
                    "Code secret incorrect",
                    null,
                    StatusType.WARNING,
                    composer,
                    35888,
                    0x5
                )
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
    ) as Function2<j, Int, Unit>

    /**
     * Accepts a StatusBarData and ignores it; its own key -1988859393 is again repeated in l.Z.
     */
    val topBarLambda: Function3<StatusBarData, j, Int, Unit> = c.c(
        -1988859393,
        false,
        { _: StatusBarData, composer: j, changed: Int ->
            if ((changed and 0x51) == 16 && composer.b()) {
                // Here the flags are masked with 0x51 and must equal 16, so bit 4 is set while
                // bits 0 and 6 are clear; changed = 16 gives 16 and may take this path, while
                // changed = 17 gives 17 and falls through.
                composer.i()
            } else {
                if (l.O()) {
                    l.Z(
                        -1988859393,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons" +
                            "\$DesignSystemAccountItemSampleScreenKt.lambda-5.<anonymous> " +
                            "(DesignSystemAccountItemSampleScreen.kt:177)"
                    )
                }
                // Nothing is emitted between l.Z and l.Y, so this slot body produces no content.
                if (l.O()) {
                    l.Y()
                }
            }
        }
    ) as Function3<StatusBarData, j, Int, Unit>

    /**
     * topBarLambda is read when this lambda runs, not when it is created, and it is declared
     * earlier in the object, so it is already initialized by then.
     */
    val navigationHostLambda: Function2<j, Int, Unit> = c.c(
        -1372729533,
        false,
        { composer: j, changed: Int ->
            if ((changed and 0xb) == 2 && composer.b()) {
                composer.i()
            } else {
                if (l.O()) {
                    l.Z(
                        -1372729533,
                        changed,
                        -1,
                        "fr.lorveto.designsystemsample.screens.ComposableSingletons" +
                            "\$DesignSystemAccountItemSampleScreenKt.lambda-6.<anonymous> " +
                            "(DesignSystemAccountItemSampleScreen.kt:175)"
                    )
                }
                // AccountItemSampleScreen.content receives topBarLambda, the value
                // androidx.navigation.compose.j.e returns for an empty array of
                // androidx.navigation.b0 with 0x8, the composer and 454.
                AccountItemSampleScreen.content(
                    topBarLambda,
                    androidx.navigation.compose.j.e(arrayOf<androidx.navigation.b0<*>>(), composer, 0x8),
                    composer,
                    454
                )
                if (l.O()) {
                    l.Y()
                }
            }
        }
    ) as Function2<j, Int, Unit>
}
