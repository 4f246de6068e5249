/*
 * Supplies the view holder by taking a main-thread executor from its provider and passing it to
 * the module's provideViewHolder. The static helper rejects a null result. create builds the
 * factory itself, and each get asks the module again, so whether one holder is shared between the
 * fragment and the view depends on how this factory is scoped.
 */
package net.norvemex.mescomptes.account.future;

import dagger.internal.Factory;

import javax.inject.Provider;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class ViewHolderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<FutureView>> {
  public final FutureOperationsModule module;

  public final Provider<MainThreadExecutor> activityProvider;

  public ViewHolderFactory(FutureOperationsModule module,
      Provider<MainThreadExecutor> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<FutureView> get() {
    return createViewHolder(module,activityProvider.get());
  }

  public static ViewHolderFactory create(FutureOperationsModule module,
      Provider<MainThreadExecutor> activityProvider) {
    return new ViewHolderFactory(module, activityProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<FutureView> createViewHolder(FutureOperationsModule instance,
      MainThreadExecutor mainThreadExecutor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewHolder(mainThreadExecutor));
  }
}
