/*
 * Supplies a PhoneNumberFragmentView that the module builds around the given presenter, and throws
 * if the module returns null.
 */
package fr.lorveto.android.common.phonenumber.newcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCodeLoaderFactory {
  public static PhoneNumberFragmentView provideLoader(NewCodeModule newCodeModule,
      PhoneNumberPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(newCodeModule.provideLoader(presenter));
  }
}
