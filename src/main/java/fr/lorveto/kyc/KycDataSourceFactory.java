package fr.lorveto.kyc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.repository.JsonGetCollectIdResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class KycDataSourceFactory {
    /**
     * The data source is built by KycRepositoryFactory from the shared DataSourceFactory, then
     * checked with Preconditions.checkNotNullFromProvides.
     */
    public static DataSource<String, JsonGetCollectIdResponse> provideDataSource(KycRepositoryFactory factory, DataSourceFactory dataSourceFactory) {
        return Preconditions.checkNotNullFromProvides(factory.createDataSource(dataSourceFactory));
    }
}
