/*
 * Returns the PhoneNumberView inside the holder through the module. For ExecutorNewCodeView that
 * is the wrapper itself, and it is null-checked before being provided.
 */
package fr.lorveto.android.common.phonenumber.newcode;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewCodeUnwrapFactory {
  public static PhoneNumberView unwrapPresenter(NewCodeModule newCodeModule,
      ValueHolder<PhoneNumberView> presenter) {
    return Preconditions.checkNotNullFromProvides(newCodeModule.unwrapPresenter(presenter));
  }
}
