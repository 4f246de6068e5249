/*
 * Asks the module for a navigator built from an Executor and a presenter. The component passes a
 * newly built presenter on each call, and a null result throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class RemoteOrderExecutorFactory {
  public static CheckbooksOrderNavigator provideRemoteExecutor(CheckbooksOrderModule instance,
      Executor executorProvider, CheckbooksOrderPresenter errorHandlerProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideNavigator(executorProvider, errorHandlerProvider));
  }
}
