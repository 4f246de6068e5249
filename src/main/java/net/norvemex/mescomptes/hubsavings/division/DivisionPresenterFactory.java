/*
 * Static bridge that asks SavingHubModule to wrap DivisionActionsImpl with an executor, throwing
 * NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.hubsavings.division;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import java.util.concurrent.Executor;

public final class DivisionPresenterFactory {
  public static DivisionActions providePresenter(SavingHubModule instance, Executor executor,
      DivisionActionsImpl wrapper) {
    return checkNotNullFromProvides(instance.provideController(executor, wrapper));
  }
}
