/*
 * Dagger factory that supplies a ValueHolder of ConfirmationView made by the module's
 * createViewDecorator around the main-thread executor. An instance keeps the module and a Provider
 * of that executor. get resolves the executor and passes both to the static provideDecorator,
 * which rejects a null result with NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ConfirmationDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> {
  public final ConfirmationModule module;

  public final Provider<MainThreadExecutor> providerProvider;

  public ConfirmationDecoratorFactory(ConfirmationModule module,
      Provider<MainThreadExecutor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<ConfirmationView> get() {
    // Each get asks the Provider again and calls the module again, so sharing one holder depends
    // on how this factory is scoped.
    return provideDecorator(module, providerProvider.get());
  }

  public static ConfirmationDecoratorFactory create(ConfirmationModule module,
      Provider<MainThreadExecutor> providerProvider) {
    return new ConfirmationDecoratorFactory(module, providerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<ConfirmationView> provideDecorator(ConfirmationModule module,
      MainThreadExecutor provider) {
    return Preconditions.checkNotNullFromProvides(module.createViewDecorator(provider));
  }
}
