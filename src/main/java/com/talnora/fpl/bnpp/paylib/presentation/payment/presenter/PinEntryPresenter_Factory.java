/*
 * Creates a PinEntryPresenter, which takes no arguments.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.presenter;

import dagger.internal.Factory;

/**
 * Static creation entry point; it holds no state.
 */
public final class PinEntryPresenter_Factory {
  public static PinEntryPresenter newInstance() {
    return new PinEntryPresenter();
  }
}
