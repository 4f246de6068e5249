/*
 * Supplies the LivretASouscriptionRepository to the dependency graph by calling an injected
 * LivretAInitSouscriptionRepositoryFactory instance rather than a static singleton, so the creator
 * is itself a dependency.
 */
package fr.lorveto.livreta.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.livreta.common.repository.LivretASouscriptionMapper;
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository;
import fr.lorveto.livreta.common.repository.LivretASubscriptionParamsFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class LivretaCommonFacadeFactory implements Factory<LivretASouscriptionRepository> {
    /**
     * The first parameter is the object the call is made on; the other eight, covering mapping,
     * subscription parameters and media headers, are passed on. Because the creator arrives as a
     * parameter, a null livretAInitSouscriptionRepositoryFactory throws a NullPointerException
     * before any repository is built.
     */
    public static LivretASouscriptionRepository provide(LivretAInitSouscriptionRepositoryFactory livretAInitSouscriptionRepositoryFactory, DataSourceFactory dataSourceFactory, String baseUrl, boolean isMocked, LivretASouscriptionMapper livretASouscriptionMapper, LivretASubscriptionParamsFactory livretASubscriptionParamsFactory, MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager, ErrorReporter errorReporter) {
        // Nine arguments are forwarded in the creator's exact order. Preconditions.checkNotNullFromProvides rejects a
        // null result.
        return Preconditions.checkNotNullFromProvides(livretAInitSouscriptionRepositoryFactory.createInitSouscriptionRepository(dataSourceFactory, baseUrl, isMocked, livretASouscriptionMapper, livretASubscriptionParamsFactory, mediaHeaderGenerator, cacheManager, errorReporter));
    }

    @Override
    public LivretASouscriptionRepository get() {
        throw null;
    }
}
