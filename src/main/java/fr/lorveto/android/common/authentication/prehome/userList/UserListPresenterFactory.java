/*
 * Dagger factory that builds a UserListPresenter by pulling every dependency from its Provider and
 * passing them to UserListModule.providePresenter. The create method constructs the factory.
 * proxyProvidePresenter skips the providers and calls the module with ready values.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class UserListPresenterFactory implements Factory<UserListPresenter> {
  private final UserListModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<UserInteractor> interactorProvider;

  /**
   * Despite the field name, it supplies the UserListView itself, which UserListViewFactory has
   * already unwrapped from the holder.
   */
  private final Provider<UserListView> viewWrapperProvider;

  private final Provider<ProfileDisplayModelMapper> profileProvider;

  private final Provider<DateFormatter> formatterProvider;

  public UserListPresenterFactory(
      UserListModule module,
      Provider<Executor> executorProvider,
      Provider<UserInteractor> interactorProvider,
      Provider<UserListView> viewWrapperProvider,
      Provider<ProfileDisplayModelMapper> profileProvider,
      Provider<DateFormatter> formatterProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.interactorProvider = interactorProvider;
    this.viewWrapperProvider = viewWrapperProvider;
    this.profileProvider = profileProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public UserListPresenter get() {
    // Every get asks each provider again, and the module builds a new presenter, so two get calls
    // yield two presenters with separate selected-user state.
    UserListPresenter provider = module.providePresenter(executorProvider.get(), interactorProvider.get(), viewWrapperProvider.get(), profileProvider.get(), formatterProvider.get());
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returned null.
    return Preconditions.checkNotNullFromProvides(provider);
  }

  public static UserListPresenterFactory create(UserListModule module, Provider<Executor> executorProvider, Provider<UserInteractor> interactorProvider, Provider<UserListView> viewWrapperProvider, Provider<ProfileDisplayModelMapper> profileProvider, Provider<DateFormatter> formatterProvider) {
    return new UserListPresenterFactory(module, executorProvider, interactorProvider, viewWrapperProvider, profileProvider, formatterProvider);
  }

  /**
   * Same null check as get, but the caller supplies the instances directly instead of through
   * providers.
   */
  public static UserListPresenter proxyProvidePresenter(UserListModule instance, Executor executor, UserInteractor userInteractor, UserListView view, ProfileDisplayModelMapper profile, DateFormatter formatter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(executor, userInteractor, view, profile, formatter));
  }
}
