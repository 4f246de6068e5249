/*
 * Dagger factory for ProfileDisplayModelMapper that calls the mapper's constructor directly with
 * Resources and an AvatarPlaceholderPresenter, with no module and no null check. Here create
 * builds the factory itself, while newInstance builds the mapper. get() resolves both providers
 * and passes them to newInstance, so each get() yields a new mapper.
 */
package fr.lorveto.android.common.profile;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<ProfileDisplayModelMapper> {
  public final Provider<Resources> resourcesProvider;

  /**
   * Supplies the AvatarPlaceholderPresenter passed as the mapper's second constructor argument.
   */
  public final Provider<AvatarPlaceholderPresenter> accountSituationModuleProvider;

  public ProfileViewModelFactory(Provider<Resources> resourcesProvider,
      Provider<AvatarPlaceholderPresenter> accountSituationModuleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountSituationModuleProvider = accountSituationModuleProvider;
  }

  public static ProfileViewModelFactory create(Provider<Resources> resourcesProvider,
      Provider<AvatarPlaceholderPresenter> accountSituationModuleProvider) {
    return new ProfileViewModelFactory(resourcesProvider, accountSituationModuleProvider);
  }

  public static ProfileDisplayModelMapper newInstance(Resources resources,
      AvatarPlaceholderPresenter accountSituationModule) {
    return new ProfileDisplayModelMapper(resources, accountSituationModule);
  }

  @Override
  public ProfileDisplayModelMapper get() {
    return newInstance(resourcesProvider.get(), accountSituationModuleProvider.get());
  }
}
