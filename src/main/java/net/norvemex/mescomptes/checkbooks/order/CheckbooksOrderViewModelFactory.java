/*
 * Lazily produces the form-view ValueHolder. create() stores references only, and get() fetches
 * the main-thread executor and calls the module's providePresenterDecorator. The component's
 * DoubleCheck wrapper makes one holder per component, which the presenter and the activity's form
 * view field then share. A null result throws NullPointerException.
 */
package net.norvemex.mescomptes.checkbooks.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class CheckbooksOrderViewModelFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderInitView>> {
  public final CheckbooksOrderModule module;

  public final Provider<MainThreadExecutor> sharedServiceProvider;

  public CheckbooksOrderViewModelFactory(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    this.module = module;
    this.sharedServiceProvider = sharedServiceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderInitView> get() {
    return provideFetcher(module, sharedServiceProvider.get());
  }

  public static CheckbooksOrderViewModelFactory create(CheckbooksOrderModule module,
      Provider<MainThreadExecutor> sharedServiceProvider) {
    return new CheckbooksOrderViewModelFactory(module, sharedServiceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CheckbooksOrderInitView> provideFetcher(CheckbooksOrderModule instance,
      MainThreadExecutor sharedServiceProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePresenterDecorator(sharedServiceProvider));
  }
}
