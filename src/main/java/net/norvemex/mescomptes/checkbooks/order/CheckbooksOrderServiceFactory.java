/*
 * Unwraps the UI-listener ValueHolder into the CheckbooksOrderUiListener that the presenter
 * receives, delegating to the module and rejecting a null result with NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckbooksOrderServiceFactory {
  public static CheckbooksOrderUiListener provideService(CheckbooksOrderModule instance,
      com.elnovex.executordecorator.ValueHolder<CheckbooksOrderUiListener> notificationInteractorProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUiListener(notificationInteractorProvider));
  }
}
