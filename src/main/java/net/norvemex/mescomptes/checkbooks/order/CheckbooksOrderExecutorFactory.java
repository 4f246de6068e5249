/*
 * Asks the module for an error handler built from an Executor and a presenter. The component
 * supplies a new presenter on each call, and a null result throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class CheckbooksOrderExecutorFactory {
  public static CheckbooksOrderErrorHandler provideExecutor(CheckbooksOrderModule instance,
      Executor executorProvider, CheckbooksOrderPresenter errorHandlerProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideErrorHandler(executorProvider, errorHandlerProvider));
  }
}
