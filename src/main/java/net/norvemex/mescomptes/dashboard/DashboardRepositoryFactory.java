/*
 * Dagger factory for the DashboardRepository, which DashboardModule.createDashboardRepository
 * builds from a network DataSourceFactory, an Android Context, a com.facebook.crypto Crypto and a
 * Jackson ObjectMapper. The repository is one of the inputs of
 * DashboardAggregateInteractorFactory. get() resolves the four providers in order, and the static
 * proxy throws a NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.dashboard;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class DashboardRepositoryFactory implements Factory<DashboardRepository> {
    public final DashboardModule module;
    public final Provider<DataSourceFactory> datasource;
    public final Provider<Context> context;
    /**
     * The Crypto instance is passed unchanged to the module; this factory never calls it.
     */
    public final Provider<com.facebook.crypto.Crypto> crypto;
    public final Provider<ObjectMapper> objectMapper;

    public DashboardRepositoryFactory(DashboardModule module, Provider<DataSourceFactory> datasource, Provider<Context> context, Provider<com.facebook.crypto.Crypto> crypto, Provider<ObjectMapper> objectMapper) {
        this.module = module;
        this.datasource = datasource;
        this.context = context;
        this.crypto = crypto;
        this.objectMapper = objectMapper;
    }

    public static DashboardRepositoryFactory create(DashboardModule module, Provider<DataSourceFactory> datasource, Provider<Context> context, Provider<com.facebook.crypto.Crypto> crypto, Provider<ObjectMapper> objectMapper) {
        return new DashboardRepositoryFactory(module, datasource, context, crypto, objectMapper);
    }

    /**
     * The argument order must follow provideDashboardRepository. The result passes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DashboardRepository proxyProvideDashboardRepository(DashboardModule instance, DataSourceFactory datasource, Context context, com.facebook.crypto.Crypto crypto, ObjectMapper objectMapper) {
        return Preconditions.checkNotNullFromProvides(instance.createDashboardRepository(datasource, context, crypto, objectMapper));
    }

    @Override
    public DashboardRepository get() {
        // Providers are resolved left to right. If the Context provider throws, crypto and
        // objectMapper are never asked and the module is not called.
        return proxyProvideDashboardRepository(this.module, this.datasource.get(), this.context.get(), this.crypto.get(), this.objectMapper.get());
    }
}
