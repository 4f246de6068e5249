/*
 * Dagger factory that builds the ValueHolder wrapping UserListView by passing a MainThreadExecutor
 * to UserListModule.provideViewWrapper. The module creates a new MainThreadViewWrapper on each
 * call. create builds the factory, and proxyProvideViewWrapper calls the module with an executor
 * in hand.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class UserListViewWrapperFactory implements Factory<com.elnovex.executordecorator.ValueHolder<UserListView>> {
  private final UserListModule module;

  /**
   * Despite its name, this provider supplies the MainThreadExecutor, not an interactor.
   */
  private final Provider<MainThreadExecutor> interactorProvider;

  public UserListViewWrapperFactory(UserListModule module, Provider<MainThreadExecutor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<UserListView> get() {
    // Each get builds a fresh wrapper, so a view attached to one wrapper is not seen by another.
    com.elnovex.executordecorator.ValueHolder<UserListView> provider = module.provideViewWrapper(interactorProvider.get());
    // Turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(provider);
  }

  public static UserListViewWrapperFactory create(UserListModule module, Provider<MainThreadExecutor> interactorProvider) {
    return new UserListViewWrapperFactory(module, interactorProvider);
  }

  /**
   * The caller supplies the executor directly, and the same null check applies.
   */
  public static com.elnovex.executordecorator.ValueHolder<UserListView> proxyProvideViewWrapper(UserListModule instance, MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewWrapper(mainThreadExecutor));
  }
}
