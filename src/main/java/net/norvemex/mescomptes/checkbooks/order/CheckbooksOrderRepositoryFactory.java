/*
 * Lazily produces the save-callback ValueHolder. create() only stores references, and each get()
 * fetches the main-thread executor then and asks the module for a decorator bound to it. The
 * component wraps this factory in DoubleCheck, so the decorator it shares is built once. A null
 * result from the module throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class CheckbooksOrderRepositoryFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderSaveCallback>> {
  public final CheckbooksOrderModule module;

  public final Provider<MainThreadExecutor> sharedServiceProvider;

  public CheckbooksOrderRepositoryFactory(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    this.module = module;
    this.sharedServiceProvider = sharedServiceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderSaveCallback> get() {
    return provideRepository(module, sharedServiceProvider.get());
  }

  public static CheckbooksOrderRepositoryFactory create(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    return new CheckbooksOrderRepositoryFactory(module, sharedServiceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CheckbooksOrderSaveCallback> provideRepository(CheckbooksOrderModule instance,
      MainThreadExecutor sharedServiceProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSaveCallbackDecorator(sharedServiceProvider));
  }
}
