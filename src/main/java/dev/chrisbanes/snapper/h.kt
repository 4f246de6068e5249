/*
 * Declares abstract class h, whose eight abstract methods subclasses must supply; c maps a
 * velocity, decay spec and maximum fling distance to an Int.
 */
package dev.chrisbanes.snapper

import androidx.compose.animation.core.DecayAnimationSpec

abstract class h {
    abstract fun f(): Int

    abstract fun g(): Int

    abstract fun e(): i?

    abstract fun h(): Int

    abstract fun d(index: Int): Int

    abstract fun c(
        velocity: Float,
        decayAnimationSpec: DecayAnimationSpec<Float>,
        maximumFlingDistance: Float,
    ): Int

    abstract fun a(): Boolean

    abstract fun b(): Boolean
}
