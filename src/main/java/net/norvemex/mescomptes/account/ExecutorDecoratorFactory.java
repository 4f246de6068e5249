/*
 * Supplies a ValueHolder of AccountView by passing a MainThreadExecutor to the AccountModule's
 * provideExecutorDecorator. Its output type is exactly the input that AccountFactory takes, so a
 * holder made here can be unwrapped there into the AccountView.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AccountView>> {
  public final AccountModule module;

  public final Provider<MainThreadExecutor> executorProvider;

  public ExecutorDecoratorFactory(AccountModule module, Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AccountView> get() {
    return provideExecutorDecorator(module, executorProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<AccountView> provideExecutorDecorator(AccountModule module,
      MainThreadExecutor executor) {
    // A null holder from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideExecutorDecorator(executor));
  }

  public static ExecutorDecoratorFactory create(AccountModule module,
      Provider<MainThreadExecutor> executorProvider) {
    return new ExecutorDecoratorFactory(module, executorProvider);
  }
}
