/*
 * No-op click handler passed to RopScreenContent for sample composition.
 */
package net.norvemex.mescomptes.newmc.rop

internal object PreviewOnClickLambda : Function0<Unit> {
  public fun onClick(): Unit {
    // Do nothing in preview.
  }

  public override operator fun invoke(): Unit = onClick()
}
