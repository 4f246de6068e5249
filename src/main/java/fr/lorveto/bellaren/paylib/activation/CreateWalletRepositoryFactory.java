/*
 * Static provider method that hands creation of the CreateWalletRepository to an
 * ActivationDataSourceFactory. It forwards the caching flag, cache manager, data source factory,
 * error reporter, header generator and URL unchanged.
 */
package fr.lorveto.bellaren.paylib.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.CreateWalletRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CreateWalletRepositoryFactory {
  public static CreateWalletRepository create(ActivationDataSourceFactory factory,
      boolean enableCaching, CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter themeGetter, MediaHeaderGenerator mediaHeaderGenerator, String url) {
    // A null result from the factory makes checkNotNullFromProvides throw, so a null repository is
    // never handed back.
    return Preconditions.checkNotNullFromProvides(factory
        .createCreateWalletRepository(enableCaching, cacheManager, dataSourceFactory, themeGetter,
            mediaHeaderGenerator, url));
  }
}
