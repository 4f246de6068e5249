/*
 * Asks the module for a result callback built from an Executor and a presenter. The component
 * passes a newly built presenter on each call, and a null result throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class CheckbooksOrderEventFactory {
  public static CheckbooksOrderResultCallback provideEvents(CheckbooksOrderModule instance,
      Executor executorProvider, CheckbooksOrderPresenter errorHandlerProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideResultCallback(executorProvider, errorHandlerProvider));
  }
}
