/*
 * Dagger factory that yields the UserListView by handing the injected ValueHolder to
 * UserListModule.provideView, which returns the holder's getDecorated result. create builds the
 * factory, and proxyProvideView calls the module with a holder already in hand.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserListViewFactory implements Factory<UserListView> {
  private final UserListModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<UserListView>> viewWrapperProvider;

  public UserListViewFactory(UserListModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<UserListView>> viewWrapperProvider) {
    this.module = module;
    this.viewWrapperProvider = viewWrapperProvider;
  }

  @Override
  public UserListView get() {
    // The holder is fetched from its provider on every get, so whether the same view comes back
    // depends on how that provider is scoped.
    UserListView provider = module.provideView(viewWrapperProvider.get());
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(provider);
  }

  public static UserListViewFactory create(UserListModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<UserListView>> viewWrapperProvider) {
    return new UserListViewFactory(module, viewWrapperProvider);
  }

  /**
   * Skips the provider: the caller passes the holder directly, with the same null check.
   */
  public static UserListView proxyProvideView(UserListModule instance,
      com.elnovex.executordecorator.ValueHolder<UserListView> view) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(view));
  }
}
