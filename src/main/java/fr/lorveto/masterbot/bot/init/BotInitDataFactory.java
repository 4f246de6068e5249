/*
 * Provides the MasterbotInitRepository for injection by passing six dependencies, among them the
 * mock flag and ApplicationName, to an injected MasterbotInitRepositoryFactory.
 */
package fr.lorveto.masterbot.bot.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.masterbot.bot.init.data.MasterbotInitRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class BotInitDataFactory implements Factory<MasterbotInitRepository> {
    public static MasterbotInitRepository provide(MasterbotInitRepositoryFactory masterbotInitRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean isMocked, CacheManager cacheManager, ErrorReporter errorReporter, ApplicationName applicationName) {
        // The argument order is data source factory, base URL, mock flag, cache, error reporter,
        // application name, which matches the conversation init and end factories.
        // checkNotNullFromProvides rejects a null repository.
        return Preconditions.checkNotNullFromProvides(masterbotInitRepositoryFactory.createRepository(dataSourceFactory, baseUrl, isMocked, cacheManager, errorReporter, applicationName));
    }

    @Override
    public MasterbotInitRepository get() {
        throw null;
    }
}
