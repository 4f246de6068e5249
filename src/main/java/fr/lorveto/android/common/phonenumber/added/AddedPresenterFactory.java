/*
 * Provides the AddedLoader through the given AddedPhoneNumberModule instance, which wraps the
 * presenter so that load runs on the executor; a null result throws.
 */
package fr.lorveto.android.common.phonenumber.added;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AddedPresenterFactory {
  public static AddedLoader providePresenter(AddedPhoneNumberModule addedPhoneNumberModule,
      Executor executor, PhoneNumberInfoPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(
        addedPhoneNumberModule.providePresenter(executor, presenter));
  }
}
