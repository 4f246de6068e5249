package net.norvemex.mescomptes.newmc.payment

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import fr.lorveto.designsystem.components.bars.top.StatusBarData
import fr.lorveto.designsystem.foundation.GYTheme

/**
 * Holds the composable lambdas used by the check screen as single shared instances, so
 * recomposition reuses the same objects instead of allocating new ones.
 */
internal object CheckScreenSingletons {
    val lambda1: Function3<PaddingValues, Composer, Int, Unit> = composableLambdaInstance(
        /* key = */ -671548410,
        /* tracked = */ false
    ) { _: PaddingValues, composer: Composer, themeKey: Int ->
        if ((themeKey and 81) == 16) {
            // Masking the change flags with 81 and comparing to 16 means no input changed; only
            // then may the body be skipped when the composer allows it.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }
        // Trace calls are paired: every traceEventStart here must reach the matching traceEventEnd
        // below, or the trace nesting breaks.
        if (isTraceInProgress()) {
            traceEventStart(
                -671548410,
                themeKey,
                -1,
                "net.norvemex.mescomptes.newmc.payment.ComposableSingletons\$CheckScreenKt.lambda-1.<anonymous> (CheckScreen.kt:58)"
            )
        }

        CheckScreenContent(
            composer,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }


    /**
     * Item used as a vertical gap in a lazy list; its height comes from the theme spacing, so it
     * changes with the theme rather than a fixed value.
     */
    val lambda2: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        /* key = */ -1886775834,
        /* tracked = */ false
    ) { _: LazyItemScope, composer: Composer, themeKey: Int ->
        if ((themeKey and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1886775834,
                themeKey,
                -1,
                "net.norvemex.mescomptes.newmc.payment.ComposableSingletons\$CheckScreenKt.lambda-2.<anonymous> (CheckScreen.kt:81)"
            )
        }
        Spacer(
            modifier = g1.o(
                Modifier,
                Dp(GYTheme.getSpacing(composer, 8).getItemSpacing())
            ),
            composer, 0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }


    /**
     * Status bar callback that draws nothing; it exists only to satisfy the setStatusBarColor
     * parameter of CheckScreen.
     */
    val lambda3: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(
        /* key = */ 1145470495,
        /* tracked = */ false
    ) { _: StatusBarData, composer: Composer, changed: Int ->
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1145470495,
                changed,
                -1,
                "net.norvemex.mescomptes.newmc.payment.ComposableSingletons\$CheckScreenKt.lambda-3.<anonymous> (CheckScreen.kt:182)"
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }


    /**
     * For a plain two-argument lambda the skip test uses mask 11 compared to 2, not the 81/16 pair
     * used by the three-argument lambdas above.
     */
    @JvmField
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        /* key = */ 1355102555,
        /* tracked = */ false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1355102555,
                    changed,
                    -1,
                    "net.norvemex.mescomptes.newmc.payment.ComposableSingletons\$CheckScreenKt.lambda-4.<anonymous> (CheckScreen.kt:179)"
                )
            }
            // The navigation controller is created with no navigators and there is no close
            // action, so this call depends on nothing outside the composition.
            CheckScreen(
                navController = rememberNavController(
                    emptyArray<Navigator<*>>(),
                    composer,
                    8
                ),
                closeAction = null,
                setStatusBarColor = lambda3,
                composer,
                392,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }


}
