/*
 * Supplies the deprecated PaymentCallback returned by PaylibWrapper.getLegacyApi on each get(); no
 * null check is applied, so a null callback is passed on unchanged.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.api.PaymentCallback;

import dagger.internal.Factory;

public final class PaymentCallbackFactory implements Factory<PaymentCallback> {
  public final PaylibWrapper module;

  public PaymentCallbackFactory(PaylibWrapper module) {
    this.module = module;
  }

  @Override
  public PaymentCallback get() {
    return providePaymentCallback(module);
  }

  public static PaymentCallbackFactory create(PaylibWrapper module) {
    return new PaymentCallbackFactory(module);
  }

  public static PaymentCallback providePaymentCallback(PaylibWrapper instance) {
    return instance.getLegacyApi();
  }
}
