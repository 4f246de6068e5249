/*
 * Stateless Dagger factory for PhoneNumberUtil that defers each get() to
 * ServiceModule.providePhoneNumberUtil and rejects a null result with NullPointerException.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;

public final class PhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  public static final class InstanceHolder {
    /**
     * Created once, when create() first loads InstanceHolder; class initialisation runs only once.
     */
    public static final PhoneNumberUtilFactory INSTANCE = new PhoneNumberUtilFactory();

    public static PhoneNumberUtilFactory getInstance() {
      return INSTANCE;
    }
  }

  public static PhoneNumberUtilFactory create() {
    return InstanceHolder.getInstance();
  }

  public static PhoneNumberUtil providePhoneNumberUtil() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceModule.providePhoneNumberUtil());
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil();
  }
}
