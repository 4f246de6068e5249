/*
 * Dagger factory that returns a new PhoneNumberFormatter on each get() call, with no module or
 * dependencies.
 */
package fr.lorveto.android.common.formatter;

import dagger.internal.Factory;

public final class PhoneNumberFormatterFactory implements Factory<PhoneNumberFormatter> {
  @Override
  public PhoneNumberFormatter get() {
    return providePhoneNumberFormatter();
  }

  public static PhoneNumberFormatter providePhoneNumberFormatter() {
    return new PhoneNumberFormatter();
  }
}
