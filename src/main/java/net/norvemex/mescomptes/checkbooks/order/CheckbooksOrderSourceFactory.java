/*
 * Unwraps the validation-callback ValueHolder into the callback the presenter receives, delegating
 * to the module and rejecting a null result with NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckbooksOrderSourceFactory {
  public static CheckbooksOrderValidationCallback provideSource(CheckbooksOrderModule instance,
      com.elnovex.executordecorator.ValueHolder<CheckbooksOrderValidationCallback> sourceProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideValidationCallback(sourceProvider));
  }
}
