/*
 * No-op click handler object usable wherever a () -> Unit is expected.
 */
package net.norvemex.mescomptes.newmc.rop

internal object MoreActionLambda : Function0<Unit> {
  public fun onClick(): Unit {
    // Does nothing.
  }

  public override operator fun invoke(): Unit = onClick()
}
