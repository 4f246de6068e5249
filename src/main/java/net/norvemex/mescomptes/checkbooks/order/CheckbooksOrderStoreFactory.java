/*
 * Lazily produces the validation-callback ValueHolder. create() only stores references, and get()
 * reads the main-thread executor at call time before the module builds a decorator bound to it.
 * Wrapped in DoubleCheck by the component, it runs once, and that one holder is shared by the
 * presenter and the activity. A null result throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class CheckbooksOrderStoreFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderValidationCallback>> {
  public final CheckbooksOrderModule module;

  public final Provider<MainThreadExecutor> sharedServiceProvider;

  public CheckbooksOrderStoreFactory(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    this.module = module;
    this.sharedServiceProvider = sharedServiceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderValidationCallback> get() {
    return provideStore(module, sharedServiceProvider.get());
  }

  public static CheckbooksOrderStoreFactory create(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    return new CheckbooksOrderStoreFactory(module, sharedServiceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CheckbooksOrderValidationCallback> provideStore(CheckbooksOrderModule instance,
      MainThreadExecutor sharedServiceProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideValidationCallbackDecorator(sharedServiceProvider));
  }
}
