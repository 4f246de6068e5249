/*
 * Supplies the holder for the screen's view by calling the module's provideViewDecorator with the
 * main-thread executor from its provider. The static create only constructs the factory. Each get
 * asks the module for a new holder, and a null from the module throws.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView>> {

  public final AddSupportModule module;

  public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

  public ViewDecoratorFactory(AddSupportModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    this.module = module;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> get() {
    // A fresh executor is requested from the provider on every call.
    return provideViewDecorator(module, mainThreadExecutorProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> provideViewDecorator(AddSupportModule instance,
      MainThreadExecutor mainThreadExecutor) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(mainThreadExecutor));
  }

  public static ViewDecoratorFactory create(AddSupportModule module,
      Provider<MainThreadExecutor> mainThreadExecutorProvider) {
    return new ViewDecoratorFactory(module, mainThreadExecutorProvider);
  }
}
