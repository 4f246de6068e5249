/*
 * Dagger factory that supplies the executor-bound HubSavingsView holder by passing a
 * MainThreadExecutor to AccountSpecificationsPresenterModule.createMutableDecorator. get fetches
 * the executor and asks the module again on every call, and this factory caches nothing.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.hubsavings.HubSavingsView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutorHubSavingsViewFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<HubSavingsView>> {
  public final AccountSpecificationsPresenterModule module;

  public final Provider<MainThreadExecutor> executorProvider;

  public ExecutorHubSavingsViewFactory(AccountSpecificationsPresenterModule module,
      Provider<MainThreadExecutor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  public static ExecutorHubSavingsViewFactory create(AccountSpecificationsPresenterModule module,
      Provider<MainThreadExecutor> executorProvider) {
    return new ExecutorHubSavingsViewFactory(module, executorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<HubSavingsView> provideDecoratedView(
      AccountSpecificationsPresenterModule instance, MainThreadExecutor executor) {
    // A null holder raises NullPointerException. HubSavingsViewFactory.provideHubSavingsView takes
    // a holder of this same type and unwraps it into the view.
    return Preconditions.checkNotNullFromProvides(instance.createMutableDecorator(executor));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<HubSavingsView> get() {
    return provideDecoratedView(module, executorProvider.get());
  }
}
