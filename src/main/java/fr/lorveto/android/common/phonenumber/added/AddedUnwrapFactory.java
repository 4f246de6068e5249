/*
 * Exposes the PhoneNumberInfoView taken from the holder through the module's unwrapPresenter. For
 * an ExecutorAddedView this is the wrapper itself, not the attached view.
 */
package fr.lorveto.android.common.phonenumber.added;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddedUnwrapFactory {
  public static PhoneNumberInfoView unwrapPresenter(AddedPhoneNumberModule addedPhoneNumberModule,
      ValueHolder<PhoneNumberInfoView> presenter) {
    return Preconditions.checkNotNullFromProvides(addedPhoneNumberModule.unwrapPresenter(presenter));
  }
}
