/*
 * Builds an e, inside composition, from an h, a decay spec, a snap spec and a snapIndex function,
 * and keeps it across recompositions.
 */
@file:JvmName("g")

package dev.chrisbanes.snapper

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * snapIndex is a remember key, so a lambda that is not equal to the previous one yields a new e.
 */
@Composable
fun a(
    layoutInfo: h,
    decayAnimationSpec: DecayAnimationSpec<Float> = rememberSplineBasedDecay(),
    snapAnimationSpec: androidx.compose.animation.core.j<Float> = f.a_4.b(),
    snapIndex: (h, Int, Int) -> Int,
): e {
    // We remember the fling behaviour, recreating it if any provided params change
    return remember(layoutInfo, decayAnimationSpec, snapAnimationSpec, snapIndex) {
        e(layoutInfo, decayAnimationSpec, snapAnimationSpec, snapIndex)
    }
}
