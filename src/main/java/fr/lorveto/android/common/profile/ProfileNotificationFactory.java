/*
 * Dagger factory that supplies a ProfileNotificationRepository by calling
 * ProfileModule.provideProfileNotificationRepository with a DataSourceFactory, a CacheManager and
 * an ErrorReporter. get() fetches one value from each of the three providers on every call and
 * passes them, with the module, to the static create, so every request reaches the module again.
 */
package fr.lorveto.android.common.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

/**
 * Holds only providers, so a dependency is first resolved when get() runs.
 */
public final class ProfileNotificationFactory implements Factory<ProfileNotificationRepository> {
  public final ProfileModule module;

  public final Provider<DataSourceFactory> dataSourceFactoryProvider;

  public final Provider<CacheManager> cacheManagerProvider;

  public final Provider<ErrorReporter> errorReporterProvider;

  public ProfileNotificationFactory(ProfileModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static ProfileNotificationRepository create(ProfileModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // The result goes through Preconditions.checkNotNullFromProvides, the same as in the sibling factories.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileNotificationRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public ProfileNotificationRepository get() {
    // Provider values are fetched in create's parameter order. No result is cached here, so two
    // get() calls make two module calls.
    return create(module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }
}
