package com.talnora.fpl.bnpp.paylib.presentation.base;

/**
 * Host able to show or hide a progress indicator for its fragments.
 */

public interface PaylibHost {

  /**
   * Show progress of host
   */
  void showHostProgress();

  /**
   * Hide progress of host
   */
  void hideHostProgress();
}
