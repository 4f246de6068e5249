/*
 * Creates a PaymentAckPresenter from a given preferences store.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.presenter;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;

import dagger.internal.Factory;

/**
 * Static creation entry point; it holds no state.
 */
public final class PaymentAckPresenter_Factory {
  public static PaymentAckPresenter newInstance(PreferencesStore paymentData) {
    return new PaymentAckPresenter(paymentData);
  }
}
