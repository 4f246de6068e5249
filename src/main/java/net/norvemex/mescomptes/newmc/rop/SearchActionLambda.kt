/*
 * No-op click handler object for the header's search button.
 */
package net.norvemex.mescomptes.newmc.rop

internal object SearchActionLambda : Function0<Unit> {
  public fun onClick(): Unit {
    // Does nothing.
  }

  public override operator fun invoke(): Unit = onClick()
}
