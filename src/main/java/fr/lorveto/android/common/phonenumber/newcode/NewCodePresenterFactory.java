/*
 * Provides the new-code PhoneNumberPresenter through the module instance, which returns an
 * ExecutorNewCodeLoader around a fresh PhoneNumberPresenterImpl. Every call therefore yields a new
 * pair, and checkNotNullFromProvides turns a null return into a NullPointerException.
 */
package fr.lorveto.android.common.phonenumber.newcode;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper;

public final class NewCodePresenterFactory {
  public static PhoneNumberPresenter createPresenter(NewCodeModule newCodeModule,
      Executor executor, PhoneNumberView phoneNumberView,
      PhoneNumberInteractor interactor, PhoneNumberMapper mapper,
      ErrorProvider errorProvider) {
    return Preconditions.checkNotNullFromProvides(
        newCodeModule.providePresenter(executor, phoneNumberView, interactor, mapper, errorProvider));
  }
}
