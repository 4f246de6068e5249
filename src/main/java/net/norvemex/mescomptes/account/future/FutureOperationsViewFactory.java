/*
 * Supplies the view by taking the view holder from its provider and returning what the module's
 * provideView extracts from it, failing if that is null.
 */
package net.norvemex.mescomptes.account.future;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FutureOperationsViewFactory implements Factory<FutureView> {
  private final FutureOperationsModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<FutureView>> activityProvider;

  public FutureOperationsViewFactory(FutureOperationsModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<FutureView>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FutureView get() {
    return provide(module,activityProvider.get());
  }

  public static FutureView provide(FutureOperationsModule instance,
      com.elnovex.executordecorator.ValueHolder<FutureView> executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(executor));
  }
}
