/*
 * Supplies libphonenumber's PhoneNumberUtil from SosCardModule.createPhoneNumberUtil with no other
 * inputs. ProblemeIdentifieInteractorFactory consumes this type.
 */
package fr.lorveto.soscard;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;

public final class PhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final SosCardModule module;

  public PhoneNumberUtilFactory(SosCardModule module) {
    this.module = module;
  }

  /**
   * A null from the module throws a NullPointerException.
   */
  public static PhoneNumberUtil providePhoneNumberUtil(SosCardModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPhoneNumberUtil());
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil(module);
  }
}
