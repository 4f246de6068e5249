/*
 * Lazily produces the UI-listener ValueHolder. create() only stores the module and the executor
 * provider, and get() reads the main-thread executor at call time and asks the module for a
 * decorator bound to it. Because the component wraps this factory in DoubleCheck, get() runs at
 * most once per component. A null decorator from the module throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class CheckbooksOrderPresenterFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderUiListener>> {
  public final CheckbooksOrderModule module;

  public final Provider<MainThreadExecutor> sharedServiceProvider;

  public CheckbooksOrderPresenterFactory(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    this.module = module;
    this.sharedServiceProvider = sharedServiceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderUiListener> get() {
    return provideService(module, sharedServiceProvider.get());
  }

  public static CheckbooksOrderPresenterFactory create(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    return new CheckbooksOrderPresenterFactory(module, sharedServiceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CheckbooksOrderUiListener> provideService(CheckbooksOrderModule instance,
      MainThreadExecutor sharedServiceProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUiListenerDecorator(sharedServiceProvider));
  }
}
