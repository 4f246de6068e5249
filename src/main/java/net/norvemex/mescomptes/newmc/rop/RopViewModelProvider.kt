package net.norvemex.mescomptes.newmc.rop

import fr.lorveto.rop.RopHeaderViewModel

/**
 * Provides the ROP header view model.
 */
public interface RopViewModelProvider {
  /**
   * Each call returns the view model for the ROP header; RopScreen builds its own component per
   * screen to reach it.
   */
  public fun headerViewModel(): RopHeaderViewModel
}
